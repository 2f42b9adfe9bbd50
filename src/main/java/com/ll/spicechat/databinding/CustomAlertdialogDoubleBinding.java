/*
 * Creates the binding for the custom_alertdialog_double layout, either by inflating it or by
 * wrapping an existing view. No child views are exposed, so the binding gives access only to its
 * root through ViewDataBinding. Each overload reaches inflateInternal or ViewDataBinding.bind with
 * this layout id, and the short forms supply DataBindingUtil's default component.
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

public abstract class CustomAlertdialogDoubleBinding extends ViewDataBinding {
  /**
   * Takes no view arguments, because the layout has no id-mapped views to expose.
   */
  protected CustomAlertdialogDoubleBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static CustomAlertdialogDoubleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses DataBindingUtil's default component and the same parent and attach arguments.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomAlertdialogDoubleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its generated binding; when attachToRoot is
    // true, the new view is added to root.
    return ViewDataBinding.<CustomAlertdialogDoubleBinding>inflateInternal(inflater, R.layout.custom_alertdialog_double, root, attachToRoot, component);
  }

  @NonNull
  public static CustomAlertdialogDoubleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomAlertdialogDoubleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with false leaves the inflated root detached.
    return ViewDataBinding.<CustomAlertdialogDoubleBinding>inflateInternal(inflater, R.layout.custom_alertdialog_double, null, false, component);
  }

  public static CustomAlertdialogDoubleBinding bind(@NonNull View view) {
    // Binds to a tree that is already inflated rather than creating one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomAlertdialogDoubleBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast only holds for a view inflated from custom_alertdialog_double.
    return (CustomAlertdialogDoubleBinding)bind(component, view, R.layout.custom_alertdialog_double);
  }
}
