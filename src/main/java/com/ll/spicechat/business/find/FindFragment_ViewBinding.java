/*
 * Binds the discovery screen's tab strip, pager, container and the two top-bar views by id, and
 * wires the publish and dropdown clicks to the fragment's methods. Both clicks go through a
 * debouncing listener, and unbind clears the fields and detaches those listeners.
 */
package com.ll.spicechat.business.find;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.ll.spicechat.R;

public class FindFragment_ViewBinding implements Unbinder {
  private FindFragment target;

  private View imgTopView;

  private View tvTopView;

  public FindFragment_ViewBinding(final FindFragment target, View source) {
    this.target = target;

    View view;
    // These lookups are required: a missing id throws at bind time instead of leaving a null
    // field.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
    // One lookup serves as both the field and the click target; the view is kept so unbind can
    // detach its listener.
    view = Utils.findRequiredView(source, R.id.img_top, "field 'imgTop' and method 'pushDynamic'");
    target.imgTop = Utils.castView(view, R.id.img_top, "field 'imgTop'", ImageView.class);
    imgTopView = view;
    // The debouncing listener drops rapid repeat clicks, so one tap cannot start the publish
    // screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pushDynamic();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_top, "field 'tvTop' and method 'tvTop'");
    target.tvTop = Utils.castView(view, R.id.tv_top, "field 'tvTop'", TextView.class);
    tvTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so the popup can anchor below it.
        target.tvTop(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FindFragment target = this.target;
    // A second unbind fails loudly instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
    target.layout = null;
    target.imgTop = null;
    target.tvTop = null;

    // Detaching the listeners drops their references to the fragment, so the released views no
    // longer hold it.
    imgTopView.setOnClickListener(null);
    imgTopView = null;
    tvTopView.setOnClickListener(null);
    tvTopView = null;
  }
}
