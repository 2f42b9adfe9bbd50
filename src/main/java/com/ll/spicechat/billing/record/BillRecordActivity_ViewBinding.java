/*
 * Binds BillRecordActivity's layout, back button, tab layout and pager views to its fields, and
 * attaches a debounced click on back that calls onViewClicked. The back view is also kept
 * privately so unbind can detach its listener after nulling the fields. Unbind clears the target
 * first, which makes a repeated call throw.
 */
package com.ll.spicechat.billing.record;

import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.ll.spicechat.R;

public class BillRecordActivity_ViewBinding implements Unbinder {
  private BillRecordActivity target;

  private View view7f080090;

  public BillRecordActivity_ViewBinding(BillRecordActivity target) {
    // Looks up the views under the window's decor view, so the content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public BillRecordActivity_ViewBinding(final BillRecordActivity target, View source) {
    this.target = target;

    View view;
    target.layout = Utils.findRequiredView(source, R.id.layout, "field 'layout'");
    // Back is stored as an ImageView field, and its click calls onViewClicked, which takes no
    // arguments.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    view7f080090 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    BillRecordActivity target = this.target;
    // The target is null after the first unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout = null;
    target.back = null;
    target.tabLayout = null;
    target.viewPager = null;

    // Removing the listener drops the handler that refers to the target.
    view7f080090.setOnClickListener(null);
    view7f080090 = null;
  }
}
