/*
 * Gives typed access to the popup_live_contribution layout. Its views are a close image, a ranking
 * background, a SlidingTabLayout with its ViewPager, and an empty image with its text. The inflate
 * and bind overloads route through ViewDataBinding with that layout id, using DataBindingUtil's
 * default component when none is given. The subclass hands all six views to the constructor at
 * once.
 */
package com.ll.spicechat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.ll.spicechat.R;

public abstract class PopupLiveContributionBinding extends ViewDataBinding {
  @NonNull
  public final ImageView empty;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final ImageView finish;

  @NonNull
  public final ImageView rankingBg;

  @NonNull
  public final SlidingTabLayout table;

  @NonNull
  public final ViewPager viewPager;

  /**
   * The six views arrive in alphabetical field order. The three ImageView parameters are told
   * apart only by position, so the caller must keep empty, finish and rankingBg in this order.
   */
  protected PopupLiveContributionBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView empty, TextView emptyText, ImageView finish, ImageView rankingBg, SlidingTabLayout table, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.empty = empty;
    this.emptyText = emptyText;
    this.finish = finish;
    this.rankingBg = rankingBg;
    this.table = table;
    this.viewPager = viewPager;
  }

  @NonNull
  public static PopupLiveContributionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupLiveContributionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Returns the typed binding. Root shapes the layout parameters, and attachToRoot decides
    // whether the tree is added to it.
    return ViewDataBinding.<PopupLiveContributionBinding>inflateInternal(inflater, R.layout.popup_live_contribution, root, attachToRoot, component);
  }

  @NonNull
  public static PopupLiveContributionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupLiveContributionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, and the tree is never attached.
    return ViewDataBinding.<PopupLiveContributionBinding>inflateInternal(inflater, R.layout.popup_live_contribution, null, false, component);
  }

  public static PopupLiveContributionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupLiveContributionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from popup_live_contribution.
    return (PopupLiveContributionBinding)bind(component, view, R.layout.popup_live_contribution);
  }
}
