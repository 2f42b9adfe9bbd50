/*
 * Connects VideoAct's layout to its fields: it looks up the video view and close button and routes
 * close clicks to VideoAct.close(). The unbind method reverses all of this, and it may run only
 * once.
 */
package com.ll.spicechat.business.main.video;

import android.view.View;
import android.widget.ImageView;
import android.widget.VideoView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ll.spicechat.R;

public class VideoAct_ViewBinding implements Unbinder {
  private VideoAct target;

  private View view7f080127;

  @UiThread
  public VideoAct_ViewBinding(VideoAct target) {
    // Uses the activity's decor view as the root to search for the bound views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoAct_ViewBinding(final VideoAct target, View source) {
    this.target = target;

    View view;
    target.mVideoView = Utils.findRequiredViewAsType(source, R.id.surfaceView, "field 'mVideoView'", VideoView.class);
    // R.id.close is both stored in a field and wired to a click handler, so the view is also kept
    // here for unbind.
    view = Utils.findRequiredView(source, R.id.close, "field 'close' and method 'close'");
    target.close = Utils.castView(view, R.id.close, "field 'close'", ImageView.class);
    view7f080127 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
  }

  @Override
  public void unbind() {
    VideoAct target = this.target;
    // A second unbind call throws, because target is cleared on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVideoView = null;
    target.close = null;

    view7f080127.setOnClickListener(null);
    view7f080127 = null;
  }
}
