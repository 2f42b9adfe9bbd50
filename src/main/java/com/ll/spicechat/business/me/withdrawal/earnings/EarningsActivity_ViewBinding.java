/*
 * Binds EarningsActivity's fields to views under a root view and wires the menu and back views to
 * onViewClicked. It passes the clicked view so the activity can switch on its id. unbind clears
 * every field and listener in turn and may be called only once.
 */
package com.ll.spicechat.business.me.withdrawal.earnings;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.ll.spicechat.R;

public class EarningsActivity_ViewBinding implements Unbinder {
  private EarningsActivity target;

  private View view7f09017f;

  private View view7f090379;

  public EarningsActivity_ViewBinding(EarningsActivity target) {
    // Roots the lookup at the window's decor view, which holds the content view set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  public EarningsActivity_ViewBinding(final EarningsActivity target, View source) {
    this.target = target;

    View view;
    target.layout = Utils.findRequiredView(source, R.id.layout, "field 'layout'");
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // The menu view is both a field and a click source, so it is looked up once, cast to TextView
    // and kept for unbind.
    view = Utils.findRequiredView(source, R.id.menu, "field 'menu' and method 'onViewClicked'");
    target.menu = Utils.castView(view, R.id.menu, "field 'menu'", TextView.class);
    view7f090379 = view;
    // DebouncingOnClickListener drops a click that arrives while another click's handling is still
    // pending, so a fast double tap opens only one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    view7f09017f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EarningsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout = null;
    target.title = null;
    target.menu = null;
    target.tabLayout = null;
    target.viewPager = null;

    view7f090379.setOnClickListener(null);
    view7f090379 = null;
    view7f09017f.setOnClickListener(null);
    view7f09017f = null;
  }
}
