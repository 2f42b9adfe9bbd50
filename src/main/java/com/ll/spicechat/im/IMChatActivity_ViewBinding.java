/*
 * Wires IMChatActivity's view fields and click handlers to views found under a root view, and
 * undoes that wiring in unbind. The one-argument constructor uses the activity window's decor view
 * as the root. The two-argument constructor assigns each target field through ButterKnife's Utils
 * lookups and attaches a DebouncingOnClickListener that forwards to a no-argument method on the
 * activity. Each view that gets a listener is also kept in a private field so unbind can detach
 * it. unbind may run only once, because a second call throws.
 */
package com.ll.spicechat.im;

import android.view.View;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ll.spicechat.R;
import com.ll.spicechat.base.adapter.BaseRecyclerView;
import com.ll.spicechat.im.emoji.EmoticonPickerView;

public class IMChatActivity_ViewBinding implements Unbinder {
    /**
     * Set to null at the start of unbind; a null here means the bindings are already cleared.
     */
    private IMChatActivity target;

    /**
     * Each view that received a click listener is held here so unbind can remove the listener;
     * views bound only to a target field need no copy.
     */
    private View view7f0803b9;
    private View view7f0803ba;
    private View view7f080113;
    private View view7f08010b;
    private View view7f08010e;
    private View view7f080090;
    private View view7f080111;
    private View view7f0800c7;
    private View view7f08010f;
    private View view7f08010c;
    private View view7f08040e;

    public IMChatActivity_ViewBinding(IMChatActivity target) {
        // Searches the whole window, so the activity's layout must already be inflated;
        // findRequiredView throws when an id is missing.
        this(target, target.getWindow().getDecorView());
    }

    public IMChatActivity_ViewBinding(final IMChatActivity target, View source) {
        this.target = target;

        // The quoted text only describes the binding in the exception message thrown when the view
        // is absent.
        target.layout = Utils.findRequiredView(source, R.id.layout, "field 'layout'");
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", BaseRecyclerView.class);
        target.messageEditText = Utils.findRequiredViewAsType(source, R.id.chat_edt, "field 'messageEditText'", EditText.class);
        target.emoticonPickerView = Utils.findRequiredViewAsType(source, R.id.emoj_tab_view, "field 'emoticonPickerView'", EmoticonPickerView.class);
        target.recordBtn = Utils.findRequiredViewAsType(source, R.id.record_btn, "field 'recordBtn'", ImageView.class);
        target.recordLayout = Utils.findRequiredViewAsType(source, R.id.record_layout, "field 'recordLayout'", RelativeLayout.class);
        target.recordTimeTv = Utils.findRequiredViewAsType(source, R.id.record_time, "field 'recordTimeTv'", Chronometer.class);
        target.recordLengthTv = Utils.findRequiredViewAsType(source, R.id.record_length, "field 'recordLengthTv'", TextView.class);
        // A view that is both a field and a click target is looked up once, then castView checks
        // its type before it is stored on the target.
        view7f0803b9 =  Utils.findRequiredView(source, R.id.record_confirm, "field 'recordConfirm' and method 'confirmAudio'");
        target.recordConfirm = Utils.castView(view7f0803b9, R.id.record_confirm, "field 'recordConfirm'", ImageView.class);
        // The debouncing listener filters out repeated rapid taps before doClick forwards to the
        // activity method.
        view7f0803b9.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.confirmAudio();
            }
        });
        view7f0803ba =  Utils.findRequiredView(source, R.id.record_delete, "field 'recordDelete' and method 'deleteAudio'");
        target.recordDelete = Utils.castView(view7f0803ba, R.id.record_delete, "field 'recordDelete'", ImageView.class);
        view7f0803ba.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.deleteAudio();
            }
        });
        target.recordTip = Utils.findRequiredViewAsType(source, R.id.record_tip, "field 'recordTip'", TextView.class);
        target.menuLayout = Utils.findRequiredViewAsType(source, R.id.menu_layout, "field 'menuLayout'", LinearLayout.class);
        target.draweeView = Utils.findRequiredViewAsType(source, R.id.big_gif, "field 'draweeView'", RelativeLayout.class);
        view7f080113 =  Utils.findRequiredView(source, R.id.chat_video, "field 'chatVideoImg' and method 'callVideo'");
        target.chatVideoImg = Utils.castView(view7f080113, R.id.chat_video, "field 'chatVideoImg'", ImageView.class);
        view7f080113.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.callVideo();
            }
        });
        view7f08010b =  Utils.findRequiredView(source, R.id.chat_call_phone, "field 'chatVoiceImg' and method 'callPhone'");
        target.chatVoiceImg = Utils.castView(view7f08010b, R.id.chat_call_phone, "field 'chatVoiceImg'", ImageView.class);
        view7f08010b.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.callPhone();
            }
        });
        target.emojiLayout = Utils.findRequiredViewAsType(source, R.id.emoji_layout, "field 'emojiLayout'", LinearLayout.class);
        view7f08010e =  Utils.findRequiredView(source, R.id.chat_gift, "field 'chatGiftImg' and method 'chooseGift'");
        target.chatGiftImg = Utils.castView(view7f08010e, R.id.chat_gift, "field 'chatGiftImg'", ImageView.class);
        view7f08010e.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.chooseGift();
            }
        });
        target.tipTv = Utils.findRequiredViewAsType(source, R.id.tip_text, "field 'tipTv'", TextView.class);
        // The back, record, emoji, image, camera and send views only carry click handlers, so no
        // target field is assigned for them.
        view7f080090 =  Utils.findRequiredView(source, R.id.back, "method 'back'");
        view7f080090.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back();
            }
        });
        view7f080111 =  Utils.findRequiredView(source, R.id.chat_record, "method 'record'");
        view7f080111.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.record();
            }
        });
        view7f0800c7 =  Utils.findRequiredView(source, R.id.biaoqing, "method 'biaoqing'");
        view7f0800c7.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.biaoqing();
            }
        });
        view7f08010f =  Utils.findRequiredView(source, R.id.chat_image, "method 'chooseImg'");
        view7f08010f.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.chooseImg();
            }
        });
        view7f08010c =  Utils.findRequiredView(source, R.id.chat_camera, "method 'chatCamera'");
        view7f08010c.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.chatCamera();
            }
        });
        view7f08040e =  Utils.findRequiredView(source, R.id.send_text, "method 'emojiSend'");
        view7f08040e.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.emojiSend();
            }
        });
    }

    @Override
    public void unbind() {
        IMChatActivity target = this.target;
        // Clearing this.target before anything else makes a repeated unbind fail fast rather than
        // clear an activity twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity's view fields releases its references to views that no longer
        // belong to it.
        target.layout = null;
        target.title = null;
        target.recyclerView = null;
        target.messageEditText = null;
        target.emoticonPickerView = null;
        target.recordBtn = null;
        target.recordLayout = null;
        target.recordTimeTv = null;
        target.recordLengthTv = null;
        target.recordConfirm = null;
        target.recordDelete = null;
        target.recordTip = null;
        target.menuLayout = null;
        target.draweeView = null;
        target.chatVideoImg = null;
        target.chatVoiceImg = null;
        target.emojiLayout = null;
        target.chatGiftImg = null;
        target.tipTv = null;

        // Each listener is an anonymous class that holds the activity, so removing it breaks the
        // view-to-activity reference before the stored view is dropped.
        view7f0803b9.setOnClickListener(null);
        view7f0803b9 = null;
        view7f0803ba.setOnClickListener(null);
        view7f0803ba = null;
        view7f080113.setOnClickListener(null);
        view7f080113 = null;
        view7f08010b.setOnClickListener(null);
        view7f08010b = null;
        view7f08010e.setOnClickListener(null);
        view7f08010e = null;
        view7f080090.setOnClickListener(null);
        view7f080090 = null;
        view7f080111.setOnClickListener(null);
        view7f080111 = null;
        view7f0800c7.setOnClickListener(null);
        view7f0800c7 = null;
        view7f08010f.setOnClickListener(null);
        view7f08010f = null;
        view7f08010c.setOnClickListener(null);
        view7f08010c = null;
        view7f08040e.setOnClickListener(null);
        view7f08040e = null;
    }
}
