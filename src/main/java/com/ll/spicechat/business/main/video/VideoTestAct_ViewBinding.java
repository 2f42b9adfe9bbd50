/*
 * Connects VideoTestAct's layout to its six view fields and routes clicks on the close and hang-up
 * buttons to close() and onHangup(). Both clickable views are kept so unbind can remove their
 * listeners. unbind clears every field and may run only once.
 */
package com.ll.spicechat.business.main.video;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dueeeke.videoplayer.player.VideoView;
import com.ll.spicechat.R;

public class VideoTestAct_ViewBinding implements Unbinder {
  private VideoTestAct target;

  private View view7f080127;

  private View view7f0801f5;

  @UiThread
  public VideoTestAct_ViewBinding(VideoTestAct target) {
    // Searches the activity's decor view for all bound views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoTestAct_ViewBinding(final VideoTestAct target, View source) {
    this.target = target;

    View view;
    // The video field is the third-party player's VideoView, not the platform widget, so the cast
    // checks that type.
    target.videoView = Utils.findRequiredViewAsType(source, R.id.videoPlayer, "field 'videoView'", VideoView.class);
    view = Utils.findRequiredView(source, R.id.close, "field 'close' and method 'close'");
    target.close = Utils.castView(view, R.id.close, "field 'close'", ImageView.class);
    view7f080127 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
    target.userPhoto = Utils.findRequiredViewAsType(source, R.id.user_photo, "field 'userPhoto'", ImageView.class);
    // Hang-up clicks always reach onHangup; whether they do anything is decided there by the popup
    // flag, along with the button's clickable state.
    view = Utils.findRequiredView(source, R.id.hangup_btn, "field 'hangupBtn' and method 'onHangup'");
    target.hangupBtn = Utils.castView(view, R.id.hangup_btn, "field 'hangupBtn'", ImageView.class);
    view7f0801f5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHangup();
      }
    });
    target.callTime = Utils.findRequiredViewAsType(source, R.id.call_time, "field 'callTime'", TextView.class);
    target.tips = Utils.findRequiredViewAsType(source, R.id.tips, "field 'tips'", TextView.class);
  }

  @Override
  public void unbind() {
    VideoTestAct target = this.target;
    // A repeated unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoView = null;
    target.close = null;
    target.userPhoto = null;
    target.hangupBtn = null;
    target.callTime = null;
    target.tips = null;

    // Removes both click listeners so the views no longer hold references back to the activity.
    view7f080127.setOnClickListener(null);
    view7f080127 = null;
    view7f0801f5.setOnClickListener(null);
    view7f0801f5 = null;
  }
}
