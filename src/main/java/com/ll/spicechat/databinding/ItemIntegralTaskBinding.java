/*
 * Creates the binding for the item_integral_task layout, by inflating it or by wrapping an
 * existing view. It exposes no child views, only the root through ViewDataBinding. Overloads
 * without a component supply DataBindingUtil's default one, and the others call inflateInternal or
 * ViewDataBinding.bind with this layout id.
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

public abstract class ItemIntegralTaskBinding extends ViewDataBinding {
  /**
   * Takes no views, because the layout maps no child ids.
   */
  protected ItemIntegralTaskBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemIntegralTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemIntegralTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding; attachToRoot decides whether
    // the view joins root.
    return ViewDataBinding.<ItemIntegralTaskBinding>inflateInternal(inflater, R.layout.item_integral_task, root, attachToRoot, component);
  }

  @NonNull
  public static ItemIntegralTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemIntegralTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and false, the returned root is detached.
    return ViewDataBinding.<ItemIntegralTaskBinding>inflateInternal(inflater, R.layout.item_integral_task, null, false, component);
  }

  public static ItemIntegralTaskBinding bind(@NonNull View view) {
    // Wraps an already inflated tree, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemIntegralTaskBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast only holds for a view inflated from item_integral_task.
    return (ItemIntegralTaskBinding)bind(component, view, R.layout.item_integral_task);
  }
}
