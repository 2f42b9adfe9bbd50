/*
 * Connects the do-not-disturb screen's fields to its layout views and sends clicks on the video,
 * voice and back views to that screen's handlers. Each required view must exist in the given
 * source view, or binding fails. unbind clears the fields, detaches the listeners and may run only
 * once.
 */
package com.ll.spicechat.business.me.disturb;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ll.spicechat.R;

public class DisturbActivity_ViewBinding implements Unbinder {
  private DisturbActivity target;

  private View videoClick;

  private View voiceClick;

  private View backClick;

  /**
   * Binds against the activity's decor view, so the layout must already be set when this runs.
   */
  public DisturbActivity_ViewBinding(DisturbActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DisturbActivity_ViewBinding(final DisturbActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.layout = Utils.findRequiredView(source, R.id.layout, "field 'layout'");
    // One lookup serves both the video field and its click handler. The same view is kept in
    // videoClick, so unbind can later detach its listener.
    view = Utils.findRequiredView(source, R.id.video, "field 'video' and method 'setVideo'");
    target.video = Utils.castView(view, R.id.video, "field 'video'", ImageView.class);
    videoClick = view;
    // DebouncingOnClickListener drops clicks that arrive too close together, which limits how
    // often a tap can start a request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setVideo();
      }
    });
    view = Utils.findRequiredView(source, R.id.voice, "field 'voice' and method 'setVoice'");
    target.voice = Utils.castView(view, R.id.voice, "field 'voice'", ImageView.class);
    voiceClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setVoice();
      }
    });
    target.videoTip = Utils.findRequiredViewAsType(source, R.id.video_tip, "field 'videoTip'", TextView.class);
    target.voiceTip = Utils.findRequiredViewAsType(source, R.id.voice_tip, "field 'voiceTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'back'");
    backClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    DisturbActivity target = this.target;
    // A second call throws, because target is already null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.layout = null;
    target.video = null;
    target.voice = null;
    target.videoTip = null;
    target.voiceTip = null;

    // Listeners are removed so the views no longer hold references back to the activity.
    videoClick.setOnClickListener(null);
    videoClick = null;
    voiceClick.setOnClickListener(null);
    voiceClick = null;
    backClick.setOnClickListener(null);
    backClick = null;
  }
}
