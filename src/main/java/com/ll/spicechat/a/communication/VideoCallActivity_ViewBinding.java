/*
 * Binds the video call screen's views to VideoCallActivity fields and wires its click targets to
 * activity methods, then undoes all of it on unbind. The constructor first lets the parent binding
 * run on the same target and root, then looks up each view by id under that root and assigns or
 * casts it. Clickable views are also kept in private fields here so unbind can detach their
 * listeners. Construction must come before unbind, and unbind may run only once.
 */
package com.ll.spicechat.a.communication;

import android.view.TextureView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ll.spicechat.R;
import com.ll.spicechat.a.communication.view.LoggerRecyclerView;
import com.ll.spicechat.faceunity.ui.BeautyControlView;
import com.ll.spicechat.im.emoji.EmoticonPickerView;

public class VideoCallActivity_ViewBinding extends CallActivity_ViewBinding {
  /**
   * Set in the constructor and nulled by unbind; a null value here is how a second unbind call is
   * detected.
   */
  private VideoCallActivity target;

  /**
   * Kept only so unbind can remove the click listeners; views bound by method alone, such as the
   * two biaoqing views, have no field on the activity to reach them through.
   */
  private View remoteViewContainerView;
  private View giftBtnView;
  private View biaoqingView;
  private View biaoqing1View;
  private View messageBtnView;
  private View sendTextView;

  public VideoCallActivity_ViewBinding(VideoCallActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  public VideoCallActivity_ViewBinding(final VideoCallActivity target, View source) {
    // The parent binding is built first with the same target and root, and its unbind runs last,
    // so setup and teardown nest.
    super(target, source);

    this.target = target;

    // Each findRequiredViewAsType call throws IllegalStateException if the id is missing under
    // source or the view has a different type; the quoted description names the field in that
    // error.
    target.tipTv = Utils.findRequiredViewAsType(source, R.id.tip_text, "field 'tipTv'", TextView.class);
    target.tipTv1 = Utils.findRequiredViewAsType(source, R.id.tip_text_1, "field 'tipTv1'", TextView.class);
    View view;
    // Looked up once as a plain View and then cast, so the same instance serves as both the field
    // value and the click source; the description names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.remote_video_view_container, "field 'mRemoteViewContainer' and method 'outside'");
    target.mRemoteViewContainer = Utils.castView(view, R.id.remote_video_view_container, "field 'mRemoteViewContainer'", FrameLayout.class);
    remoteViewContainerView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier click is still being
    // handled, so a double tap calls outside() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.outside();
      }
    });
    target.mLocalView = Utils.findRequiredViewAsType(source, R.id.local_video_view_container, "field 'mLocalView'", TextureView.class);
    target.mLocalViewContainer = Utils.findRequiredViewAsType(source, R.id.local_video_view_layout, "field 'mLocalViewContainer'", RelativeLayout.class);
    target.controlView = Utils.findRequiredViewAsType(source, R.id.fu_beauty_control, "field 'controlView'", BeautyControlView.class);
    target.mLogView = Utils.findRequiredViewAsType(source, R.id.logger_view, "field 'mLogView'", LoggerRecyclerView.class);
    target.callTime = Utils.findRequiredViewAsType(source, R.id.call_time, "field 'callTime'", TextView.class);
    target.messageEditText = Utils.findRequiredViewAsType(source, R.id.chat_edt, "field 'messageEditText'", EditText.class);
    target.emoticonPickerView = Utils.findRequiredViewAsType(source, R.id.emoj_tab_view, "field 'emoticonPickerView'", EmoticonPickerView.class);
    target.editLayout = Utils.findRequiredViewAsType(source, R.id.edit_layout, "field 'editLayout'", LinearLayout.class);
    target.emojiLayout = Utils.findRequiredViewAsType(source, R.id.emoji_layout, "field 'emojiLayout'", LinearLayout.class);
    target.followBtn = Utils.findRequiredViewAsType(source, R.id.follow_btn, "field 'followBtn'", TextView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
    target.userPhoto = Utils.findRequiredViewAsType(source, R.id.user_photo, "field 'userPhoto'", ImageView.class);
    target.vipView = Utils.findRequiredViewAsType(source, R.id.vip_view, "field 'vipView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.gift_btn, "field 'giftBtn' and method 'giftAction'");
    target.giftBtn = Utils.castView(view, R.id.gift_btn, "field 'giftBtn'", ImageView.class);
    giftBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.giftAction();
      }
    });
    target.fastGiftBtn = Utils.findRequiredViewAsType(source, R.id.fast_gift_btn, "field 'fastGiftBtn'", ImageView.class);
    target.fuzzyBtn = Utils.findRequiredViewAsType(source, R.id.fuzzy_btn, "field 'fuzzyBtn'", ImageView.class);
    target.beautyBtn = Utils.findRequiredViewAsType(source, R.id.beauty_btn, "field 'beautyBtn'", ImageView.class);
    target.maskView = Utils.findRequiredViewAsType(source, R.id.mask, "field 'maskView'", RelativeLayout.class);
    // Bound without a type check, so any view kind with this id is accepted.
    target.localMaskView = Utils.findRequiredView(source, R.id.local_mask, "field 'localMaskView'");
    target.userLayout = Utils.findRequiredViewAsType(source, R.id.user_layout, "field 'userLayout'", RelativeLayout.class);
    target.sanjiaoxing = Utils.findRequiredViewAsType(source, R.id.sanjiaoxing, "field 'sanjiaoxing'", ImageView.class);
    target.speechTips = Utils.findRequiredViewAsType(source, R.id.speech_tips, "field 'speechTips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.biaoqing, "method 'biaoqing'");
    biaoqingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.biaoqing();
      }
    });
    // A second id routes to the same biaoqing() handler, so either view triggers it.
    view = Utils.findRequiredView(source, R.id.biaoqing1, "method 'biaoqing'");
    biaoqing1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.biaoqing();
      }
    });
    view = Utils.findRequiredView(source, R.id.message_btn, "method 'messageAction'");
    messageBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.messageAction();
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
  }

  @Override
  public void unbind() {
    VideoCallActivity target = this.target;
    // Calling unbind a second time lands here, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a failure part way still leaves the binding marked as used.
    this.target = null;

    target.tipTv = null;
    target.tipTv1 = null;
    target.mRemoteViewContainer = null;
    target.mLocalView = null;
    target.mLocalViewContainer = null;
    target.controlView = null;
    target.mLogView = null;
    target.callTime = null;
    target.messageEditText = null;
    target.emoticonPickerView = null;
    target.editLayout = null;
    target.emojiLayout = null;
    target.followBtn = null;
    target.userName = null;
    target.userPhoto = null;
    target.vipView = null;
    target.giftBtn = null;
    target.fastGiftBtn = null;
    target.fuzzyBtn = null;
    target.beautyBtn = null;
    target.maskView = null;
    target.localMaskView = null;
    target.userLayout = null;
    target.sanjiaoxing = null;
    target.speechTips = null;

    // Removing the listener drops the anonymous listener, which holds the activity through the
    // captured target; each view is then forgotten.
    remoteViewContainerView.setOnClickListener(null);
    remoteViewContainerView = null;
    giftBtnView.setOnClickListener(null);
    giftBtnView = null;
    biaoqingView.setOnClickListener(null);
    biaoqingView = null;
    biaoqing1View.setOnClickListener(null);
    biaoqing1View = null;
    messageBtnView.setOnClickListener(null);
    messageBtnView = null;
    sendTextView.setOnClickListener(null);
    sendTextView = null;

    // Parent teardown runs after this class's own, mirroring the order of construction.
    super.unbind();
  }
}
