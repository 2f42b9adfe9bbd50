/*
 * Wires PlayerActivity's annotated fields and click methods to views found under a given root, and
 * undoes that wiring in unbind. The one-argument constructor uses the activity window's decor view
 * as the root. Each required view lookup throws if its id is absent.
 */
package com.ll.spicechat.mediaplayer;

import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ll.spicechat.R;

public class PlayerActivity_ViewBinding implements Unbinder {
  private PlayerActivity target;

  /**
   * Holds the back view so unbind can remove its click listener.
   */
  private View view2131230864;

  /**
   * Holds the ok view, which has no activity field, only a click handler.
   */
  private View view2131231556;

  public PlayerActivity_ViewBinding(PlayerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PlayerActivity_ViewBinding(final PlayerActivity target, View source) {
    this.target = target;

    View view;
    target.mVideoSurface = Utils.findRequiredViewAsType(source, R.id.surfaceView, "field 'mVideoSurface'", SurfaceView.class);
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'back'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    view2131230864 = view;
    // The debouncing listener drops clicks that arrive before the main thread has run once after
    // the previous one, so a rapid double tap calls back only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.layout = Utils.findRequiredView(source, R.id.layout, "field 'layout'");
    target.okLayout = Utils.findRequiredViewAsType(source, R.id.ok_layout, "field 'okLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ok, "method 'ok'");
    view2131231556 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ok();
      }
    });
  }

  @Override
  public void unbind() {
    PlayerActivity target = this.target;
    // A second unbind throws, since target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVideoSurface = null;
    target.back = null;
    target.layout = null;
    target.okLayout = null;

    view2131230864.setOnClickListener(null);
    view2131230864 = null;
    view2131231556.setOnClickListener(null);
    view2131231556 = null;
  }
}
