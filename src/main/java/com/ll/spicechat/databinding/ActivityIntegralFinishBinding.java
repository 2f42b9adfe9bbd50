/*
 * Types the views of activity_integral_finish in the same shape as the VIP record list binding: a
 * plain View, the list, and a nested binding for an included toolbar layout. Its inflate and bind
 * overloads all resolve to this one layout id. The protected constructor receives the already cast
 * views from the layout's concrete subclass and wires the toolbar binding as a child of this one.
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

public abstract class ActivityIntegralFinishBinding extends ViewDataBinding {
  @NonNull
  public final View layout;

  @NonNull
  public final BaseRecyclerView recyclerView;

  /**
   * Holds a binding, not a view; calls that need the toolbar's view go through its getRoot().
   */
  @NonNull
  public final ViewToolbarLlBinding toolbar;

  protected ActivityIntegralFinishBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View layout, BaseRecyclerView recyclerView,
      ViewToolbarLlBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layout = layout;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    // This call must follow the toolbar assignment. After it, the toolbar binding routes its
    // rebind requests through this binding instead of scheduling its own.
    setContainedBinding(this.toolbar);
  }

  @NonNull
  public static ActivityIntegralFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default component registered with DataBindingUtil, which may be null when
    // none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityIntegralFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityIntegralFinishBinding>inflateInternal(inflater, R.layout.activity_integral_finish, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityIntegralFinishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityIntegralFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflating without a parent leaves the root's parent-dependent layout attributes unapplied
    // until it is attached.
    return ViewDataBinding.<ActivityIntegralFinishBinding>inflateInternal(inflater, R.layout.activity_integral_finish, null, false, component);
  }

  public static ActivityIntegralFinishBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityIntegralFinishBinding bind(@NonNull View view, @Nullable Object component) {
    // Only succeeds for a view inflated from activity_integral_finish, because the layout id
    // selects the binding class and its view mapping.
    return (ActivityIntegralFinishBinding)bind(component, view, R.layout.activity_integral_finish);
  }
}
