/*
 * Binds the six views of StarAndLiveFragment from an inflated view tree by id and clears them on
 * unbind. The constructor looks up each view with findRequiredViewAsType. That call fails when a
 * view is missing or has another type. unbind may run only once per binding.
 */
package com.ll.spicechat.business.find.star;

import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.ll.spicechat.R;

public class StarAndLiveFragment_ViewBinding implements Unbinder {
  private StarAndLiveFragment target;

  public StarAndLiveFragment_ViewBinding(StarAndLiveFragment target, View source) {
    this.target = target;

    // Each description string names the field and appears in the error raised if the lookup fails.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SlidingTabLayout.class);
    target.searchLive = Utils.findRequiredViewAsType(source, R.id.search_live, "field 'searchLive'", ImageView.class);
    target.liveBroadcast = Utils.findRequiredViewAsType(source, R.id.live_broadcast, "field 'liveBroadcast'", ImageView.class);
    target.giftBox = Utils.findRequiredViewAsType(source, R.id.gift_box, "field 'giftBox'", ImageView.class);
    target.giftBoxClose = Utils.findRequiredViewAsType(source, R.id.gift_box_close, "field 'giftBoxClose'", ImageView.class);
  }

  @Override
  public void unbind() {
    StarAndLiveFragment target = this.target;
    // target is nulled below, so a second unbind reaches this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.tabLayout = null;
    target.searchLive = null;
    target.liveBroadcast = null;
    target.giftBox = null;
    target.giftBoxClose = null;
  }
}
