/*
 * Creates the binding for the dkplayer_standard_controller layout, by inflating it or by wrapping
 * an existing view. It exposes no child views; callers reach the root through ViewDataBinding. The
 * overloads without a component argument pass DataBindingUtil's default component to the ones that
 * take one, and those call inflateInternal or ViewDataBinding.bind with this layout id.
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

public abstract class DkplayerStandardControllerBinding extends ViewDataBinding {
  /**
   * No view parameters, because the layout maps no child ids.
   */
  protected DkplayerStandardControllerBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static DkplayerStandardControllerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DkplayerStandardControllerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout id and returns its binding; attachToRoot controls
    // whether the view joins root.
    return ViewDataBinding.<DkplayerStandardControllerBinding>inflateInternal(inflater, R.layout.dkplayer_standard_controller, root, attachToRoot, component);
  }

  @NonNull
  public static DkplayerStandardControllerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DkplayerStandardControllerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attach, so the root comes back detached.
    return ViewDataBinding.<DkplayerStandardControllerBinding>inflateInternal(inflater, R.layout.dkplayer_standard_controller, null, false, component);
  }

  public static DkplayerStandardControllerBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DkplayerStandardControllerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects a view inflated from dkplayer_standard_controller.
    return (DkplayerStandardControllerBinding)bind(component, view, R.layout.dkplayer_standard_controller);
  }
}
