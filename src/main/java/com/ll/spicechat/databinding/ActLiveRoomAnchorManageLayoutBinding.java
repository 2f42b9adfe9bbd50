/*
 * Data-binding base for act_live_room_anchor_manage_layout, exposing its tab layout, empty view
 * and pager as final fields. Each static inflate and bind overload without a component passes
 * DataBindingUtil's default component to its deprecated sibling. The sibling goes through
 * ViewDataBinding with this layout's id, which builds the concrete binding.
 */
package com.ll.spicechat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.ll.spicechat.R;

public abstract class ActLiveRoomAnchorManageLayoutBinding extends ViewDataBinding {
  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final View viewEmpty;

  @NonNull
  public final ViewPager viewPager;

  protected ActLiveRoomAnchorManageLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, SlidingTabLayout tabLayout, View viewEmpty, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.viewEmpty = viewEmpty;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActLiveRoomAnchorManageLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActLiveRoomAnchorManageLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActLiveRoomAnchorManageLayoutBinding>inflateInternal(inflater, R.layout.act_live_room_anchor_manage_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ActLiveRoomAnchorManageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActLiveRoomAnchorManageLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller adds the root itself.
    return ViewDataBinding.<ActLiveRoomAnchorManageLayoutBinding>inflateInternal(inflater, R.layout.act_live_room_anchor_manage_layout, null, false, component);
  }

  public static ActLiveRoomAnchorManageLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActLiveRoomAnchorManageLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of this layout for the cast to hold.
    return (ActLiveRoomAnchorManageLayoutBinding)bind(component, view, R.layout.act_live_room_anchor_manage_layout);
  }
}
