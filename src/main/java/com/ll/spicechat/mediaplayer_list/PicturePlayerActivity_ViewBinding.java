/*
 * Binds PicturePlayerActivity's viewPager and relativeLayout fields to views in the layout and
 * sends debounced clicks on the back view to the activity's back method. unbind nulls those
 * fields, detaches the listener, and may run only once.
 */
package com.ll.spicechat.mediaplayer_list;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ll.spicechat.R;

public class PicturePlayerActivity_ViewBinding implements Unbinder {
  private PicturePlayerActivity target;

  /**
   * Kept so unbind can detach the back view's listener.
   */
  private View view2131230864;

  public PicturePlayerActivity_ViewBinding(PicturePlayerActivity target) {
    // For an activity, views are searched under its window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public PicturePlayerActivity_ViewBinding(final PicturePlayerActivity target, View source) {
    this.target = target;

    View view;
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.big_gif, "field 'relativeLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'back'");
    view2131230864 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    PicturePlayerActivity target = this.target;
    // A second call throws because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.relativeLayout = null;

    view2131230864.setOnClickListener(null);
    view2131230864 = null;
  }
}
