/*
 * Binds MainActivity's @BindView fields to views found by ID in the given root, and wires the
 * three @OnClick handlers through DebouncingOnClickListener. The single-argument constructor uses
 * the window's decor view as that root. Each clicked view is kept in a field so unbind can detach
 * its listener. unbind nulls every field and listener and throws if called a second time.
 */
package com.ll.spicechat.business.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ll.spicechat.R;
import com.ll.spicechat.widget.CustomFragmentTabHost;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View topLayoutView;
  private View bottomLayoutView;
  private View testView;

  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    target.mTabHost = Utils.findRequiredViewAsType(source, android.R.id.tabhost, "field 'mTabHost'", CustomFragmentTabHost.class);
    target.maskLayout = Utils.findRequiredViewAsType(source, R.id.mask_layout, "field 'maskLayout'", LinearLayout.class);
    // One lookup serves both the topLayout field and its click handler, so the view is fetched
    // once and then cast.
    view = Utils.findRequiredView(source, R.id.top_layout, "field 'topLayout' and method 'topLayout'");
    target.topLayout = Utils.castView(view, R.id.top_layout, "field 'topLayout'", RelativeLayout.class);
    topLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.topLayout();
      }
    });
    target.itemPhoto = Utils.findRequiredViewAsType(source, R.id.item_photo, "field 'itemPhoto'", ImageView.class);
    target.tipsText = Utils.findRequiredViewAsType(source, R.id.tips, "field 'tipsText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bottom_layout, "method 'bottomClick'");
    bottomLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.bottomClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.test, "method 'test'");
    testView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.test();
      }
    });
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // target being null marks bindings that were already cleared, so a second unbind fails fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabHost = null;
    target.maskLayout = null;
    target.topLayout = null;
    target.itemPhoto = null;
    target.tipsText = null;

    topLayoutView.setOnClickListener(null);
    topLayoutView = null;
    bottomLayoutView.setOnClickListener(null);
    bottomLayoutView = null;
    testView.setOnClickListener(null);
    testView = null;
  }
}
