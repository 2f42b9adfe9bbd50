/*
 * ButterKnife binding for HomeFragment. The constructor finds each required view in the inflated
 * layout, casts it and assigns it to the fragment's fields, then wires the search and refresh
 * views to homeSearch and refreshHome through debouncing click listeners. unbind reverses this by
 * clearing the fields and the listeners.
 */
package com.ll.spicechat.business.home;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.ll.spicechat.R;
import com.ll.spicechat.widget.HornScrollTextView;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  /**
   * Click views are kept so that unbind can detach their listeners.
   */
  private View homeSearchView;

  private View refreshHomeView;

  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with the quoted field description if the id is missing or has
    // another type, so the layout and the fields must agree.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.layout = Utils.findRequiredView(source, R.id.layout, "field 'layout'");
    target.scrollTextView = Utils.findRequiredViewAsType(source, R.id.scroll_text, "field 'scrollTextView'", HornScrollTextView.class);
    target.refreshHomeText = Utils.findRequiredViewAsType(source, R.id.refresh_home_text, "field 'refreshHomeText'", LinearLayout.class);
    target.llRefreshHome = Utils.findRequiredViewAsType(source, R.id.ll_refresh_home, "field 'llRefreshHome'", LinearLayout.class);
    target.llEmptyInternet = Utils.findRequiredViewAsType(source, R.id.ll_empty_internet, "field 'llEmptyInternet'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.img_home_search, "method 'homeSearch'");
    homeSearchView = view;
    // Forwards a click to the fragment; DebouncingOnClickListener drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.homeSearch();
      }
    });
    view = Utils.findRequiredView(source, R.id.refresh_home, "method 'refreshHome'");
    refreshHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.refreshHome();
      }
    });
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // Nulling target first makes a second unbind throw instead of clearing an already detached
    // fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
    target.layout = null;
    target.scrollTextView = null;
    target.refreshHomeText = null;
    target.llRefreshHome = null;
    target.llEmptyInternet = null;

    // Listeners are removed so the views stop referencing the fragment.
    homeSearchView.setOnClickListener(null);
    homeSearchView = null;
    refreshHomeView.setOnClickListener(null);
    refreshHomeView = null;
  }
}
