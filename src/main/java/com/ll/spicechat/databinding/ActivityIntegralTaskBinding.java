/*
 * Exposes the views of activity_integral_task as final typed fields; toolbar is the binding of the
 * included view_toolbar_ll layout, not a View. Each inflate overload without a component argument
 * passes DataBindingUtil.getDefaultComponent() to the one that takes it, which inflates the layout
 * through ViewDataBinding.inflateInternal. The bind overloads wrap a view already inflated from
 * the layout. ActivityIntegralTaskBindingImpl locates the views and passes them to the protected
 * constructor.
 */
package com.ll.spicechat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ll.spicechat.R;
import com.ll.spicechat.base.adapter.BaseRecyclerView;

public abstract class ActivityIntegralTaskBinding extends ViewDataBinding {
  @NonNull
  public final View layout;

  @NonNull
  public final TextView moneyView;

  @NonNull
  public final BaseRecyclerView recyclerView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final ViewToolbarLlBinding toolbar;

  /**
   * The included toolbar binding arrives already created, so it can be linked to this binding
   * before the constructor returns.
   */
  protected ActivityIntegralTaskBinding(Object _bindingComponent, View _root, int _localFieldCount, View layout, TextView moneyView, BaseRecyclerView recyclerView, TextView titleView, ViewToolbarLlBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layout = layout;
    this.moneyView = moneyView;
    this.recyclerView = recyclerView;
    this.titleView = titleView;
    this.toolbar = toolbar;
    // Registers this binding as the toolbar's container, so rebinds that the toolbar requests are
    // scheduled through this binding.
    setContainedBinding(this.toolbar);
  }

  @NonNull
  public static ActivityIntegralTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityIntegralTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the hierarchy is not added
    // to it.
    return ViewDataBinding.<ActivityIntegralTaskBinding>inflateInternal(inflater, R.layout.activity_integral_task, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityIntegralTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityIntegralTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent leaves the inflated root detached, without container layout parameters.
    return ViewDataBinding.<ActivityIntegralTaskBinding>inflateInternal(inflater, R.layout.activity_integral_task, null, false, component);
  }

  public static ActivityIntegralTaskBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityIntegralTaskBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only when view was inflated from activity_integral_task.
    return (ActivityIntegralTaskBinding)bind(component, view, R.layout.activity_integral_task);
  }
}
