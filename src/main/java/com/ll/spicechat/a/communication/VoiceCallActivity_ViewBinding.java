/*
 * Binds the voice call screen's views to VoiceCallActivity fields and connects six click targets
 * to activity methods, then clears them on unbind. After the parent binding runs on the same
 * target and root, each id is looked up under that root, stored on the activity or only given a
 * listener. Clickable views are also kept in private fields so unbind can later detach their
 * listeners. The constructor must come before unbind, and unbind may run only once.
 */
package com.ll.spicechat.a.communication;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ll.spicechat.R;
import com.ll.spicechat.a.communication.view.LoggerRecyclerView;
import com.ll.spicechat.im.emoji.EmoticonPickerView;

public class VoiceCallActivity_ViewBinding extends CallActivity_ViewBinding {
  /**
   * Non-null from construction until unbind; unbind uses null here to refuse a repeated call.
   */
  private VoiceCallActivity target;

  /**
   * References kept for unbind; remote_video_view_container and both biaoqing ids get no field on
   * the activity, so these are the only handles for removing their listeners.
   */
  private View giftBtnView;
  private View messageBtnView;
  private View remoteViewContainerView;
  private View sendTextView;
  private View biaoqingView;
  private View biaoqing1View;

  public VoiceCallActivity_ViewBinding(VoiceCallActivity target) {
    // Searches from the window's decor view, so the content view has to be in place before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public VoiceCallActivity_ViewBinding(final VoiceCallActivity target, View source) {
    // Parent binding first; its unbind is called last, keeping setup and teardown in reverse
    // order.
    super(target, source);

    this.target = target;

    // Any required lookup throws IllegalStateException naming the field when the id is absent or
    // the view type does not match.
    target.tipTv = Utils.findRequiredViewAsType(source, R.id.tip_text, "field 'tipTv'", TextView.class);
    target.tipTv1 = Utils.findRequiredViewAsType(source, R.id.tip_text_1, "field 'tipTv1'", TextView.class);
    target.mLogView = Utils.findRequiredViewAsType(source, R.id.logger_view, "field 'mLogView'", LoggerRecyclerView.class);
    target.callTime = Utils.findRequiredViewAsType(source, R.id.call_time, "field 'callTime'", TextView.class);
    target.messageEditText = Utils.findRequiredViewAsType(source, R.id.chat_edt, "field 'messageEditText'", EditText.class);
    target.emoticonPickerView = Utils.findRequiredViewAsType(source, R.id.emoj_tab_view, "field 'emoticonPickerView'", EmoticonPickerView.class);
    target.editLayout = Utils.findRequiredViewAsType(source, R.id.edit_layout, "field 'editLayout'", LinearLayout.class);
    target.emojiLayout = Utils.findRequiredViewAsType(source, R.id.emoji_layout, "field 'emojiLayout'", LinearLayout.class);
    target.followBtn = Utils.findRequiredViewAsType(source, R.id.follow_btn, "field 'followBtn'", TextView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
    // The vipView field is filled from the vip_img id on this screen.
    target.vipView = Utils.findRequiredViewAsType(source, R.id.vip_img, "field 'vipView'", ImageView.class);
    target.userPhoto = Utils.findRequiredViewAsType(source, R.id.user_photo, "field 'userPhoto'", ImageView.class);
    View view;
    // Looked up once and reused for both the cast field and the click listener.
    view = Utils.findRequiredView(source, R.id.gift_btn, "field 'giftBtn' and method 'giftAction'");
    target.giftBtn = Utils.castView(view, R.id.gift_btn, "field 'giftBtn'", ImageView.class);
    giftBtnView = view;
    // Debounced, so a quick second tap is ignored while the first click is being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.giftAction();
      }
    });
    target.fastGiftBtn = Utils.findRequiredViewAsType(source, R.id.fast_gift_btn, "field 'fastGiftBtn'", ImageView.class);
    target.sanjiaoxing = Utils.findRequiredViewAsType(source, R.id.sanjiaoxing, "field 'sanjiaoxing'", ImageView.class);
    target.speechTips = Utils.findRequiredViewAsType(source, R.id.speech_tips, "field 'speechTips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.message_btn, "method 'messageAction'");
    messageBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.messageAction();
      }
    });
    // Only a click handler here; the activity gets no field for this container.
    view = Utils.findRequiredView(source, R.id.remote_video_view_container, "method 'outside'");
    remoteViewContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.outside();
      }
    });
    view = Utils.findRequiredView(source, R.id.send_text, "method 'sendEmoji'");
    sendTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendEmoji();
      }
    });
    view = Utils.findRequiredView(source, R.id.biaoqing, "method 'biaoqing'");
    biaoqingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.biaoqing();
      }
    });
    // Both biaoqing ids call the same biaoqing() handler.
    view = Utils.findRequiredView(source, R.id.biaoqing1, "method 'biaoqing'");
    biaoqing1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.biaoqing();
      }
    });
  }

  @Override
  public void unbind() {
    VoiceCallActivity target = this.target;
    // A second unbind call fails here, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets, so the binding counts as spent even if a later step throws.
    this.target = null;

    target.tipTv = null;
    target.tipTv1 = null;
    target.mLogView = null;
    target.callTime = null;
    target.messageEditText = null;
    target.emoticonPickerView = null;
    target.editLayout = null;
    target.emojiLayout = null;
    target.followBtn = null;
    target.userName = null;
    target.vipView = null;
    target.userPhoto = null;
    target.giftBtn = null;
    target.fastGiftBtn = null;
    target.sanjiaoxing = null;
    target.speechTips = null;

    // Detaching each listener releases its hold on the activity through the captured target.
    giftBtnView.setOnClickListener(null);
    giftBtnView = null;
    messageBtnView.setOnClickListener(null);
    messageBtnView = null;
    remoteViewContainerView.setOnClickListener(null);
    remoteViewContainerView = null;
    sendTextView.setOnClickListener(null);
    sendTextView = null;
    biaoqingView.setOnClickListener(null);
    biaoqingView = null;
    biaoqing1View.setOnClickListener(null);
    biaoqing1View = null;

    // Parent teardown runs after this class's own, mirroring the constructor.
    super.unbind();
  }
}
