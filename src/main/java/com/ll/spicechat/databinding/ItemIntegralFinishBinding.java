/*
 * Creates the binding for the item_integral_finish layout, either by inflating it or by wrapping
 * an existing view. No child views are exposed; only the root is reachable, through
 * ViewDataBinding. The overloads without a component fill in DataBindingUtil's default component,
 * and the rest call inflateInternal or ViewDataBinding.bind with this layout id.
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

public abstract class ItemIntegralFinishBinding extends ViewDataBinding {
  /**
   * No view parameters, because the layout maps no child ids.
   */
  protected ItemIntegralFinishBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemIntegralFinishBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemIntegralFinishBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout id and returns the matching binding; attachToRoot decides whether the
    // view is added to root.
    return ViewDataBinding.<ItemIntegralFinishBinding>inflateInternal(inflater, R.layout.item_integral_finish, root, attachToRoot, component);
  }

  @NonNull
  public static ItemIntegralFinishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemIntegralFinishBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false return a detached root.
    return ViewDataBinding.<ItemIntegralFinishBinding>inflateInternal(inflater, R.layout.item_integral_finish, null, false, component);
  }

  public static ItemIntegralFinishBinding bind(@NonNull View view) {
    // Binds to a tree that is already inflated instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemIntegralFinishBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from item_integral_finish.
    return (ItemIntegralFinishBinding)bind(component, view, R.layout.item_integral_finish);
  }
}
