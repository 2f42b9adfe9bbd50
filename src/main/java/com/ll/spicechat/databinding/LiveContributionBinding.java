/*
 * Gives typed access to the live_contribution layout, whose only exposed view is a
 * BaseRecyclerView. Every inflate and bind overload ends in ViewDataBinding.inflateInternal or
 * bind with that layout id. When no component is passed, DataBindingUtil's default component is
 * used. The concrete subclass finds the view in the tree and hands it to the constructor.
 */
package com.ll.spicechat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ll.spicechat.R;
import com.ll.spicechat.base.adapter.BaseRecyclerView;

public abstract class LiveContributionBinding extends ViewDataBinding {
  @NonNull
  public final BaseRecyclerView recyclerView;

  /**
   * The local field count is forwarded to the base class, and the view reference is stored once
   * and stays final from then on.
   */
  protected LiveContributionBinding(Object _bindingComponent, View _root, int _localFieldCount, BaseRecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static LiveContributionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LiveContributionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the returned tree is not added to root, though root still shapes its
    // layout parameters.
    return ViewDataBinding.<LiveContributionBinding>inflateInternal(inflater, R.layout.live_contribution, root, attachToRoot, component);
  }

  @NonNull
  public static LiveContributionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LiveContributionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LiveContributionBinding>inflateInternal(inflater, R.layout.live_contribution, null, false, component);
  }

  public static LiveContributionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LiveContributionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast trusts that the view was inflated from live_contribution.
    return (LiveContributionBinding)bind(component, view, R.layout.live_contribution);
  }
}
