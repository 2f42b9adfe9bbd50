/*
 * Provides typed access to the four text views of the anchor_operation_popup layout, and creates
 * that binding either by inflating the layout or by wrapping a view tree that is already inflated.
 * Every factory overload ends in one of two library calls, inflateInternal or
 * ViewDataBinding.bind, with this layout's id. The overloads without a component argument fill in
 * DataBindingUtil's default component. The library picks the concrete subclass at run time, and
 * the constructor receives the views that subclass found by id.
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

public abstract class AnchorOperationPopupBinding extends ViewDataBinding {
  /**
   * Each view field is final and is assigned exactly once in the constructor, from the views the
   * subclass located in the inflated tree.
   */
  @NonNull
  public final TextView userFlip;

  @NonNull
  public final TextView userManagement;

  @NonNull
  public final TextView userMessage;

  @NonNull
  public final TextView userSkin;

  /**
   * _localFieldCount goes to ViewDataBinding, which sizes its tracking of observable fields from
   * it; the implementation passes 0.
   */
  protected AnchorOperationPopupBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView userFlip, TextView userManagement, TextView userMessage, TextView userSkin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.userFlip = userFlip;
    this.userManagement = userManagement;
    this.userMessage = userMessage;
    this.userSkin = userSkin;
  }

  @NonNull
  public static AnchorOperationPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates to the four-argument overload with whatever default component DataBindingUtil
    // currently holds.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AnchorOperationPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout id and returns the generated binding for it;
    // attachToRoot decides whether the new view is added to root.
    return ViewDataBinding.<AnchorOperationPopupBinding>inflateInternal(inflater, R.layout.anchor_operation_popup, root, attachToRoot, component);
  }

  @NonNull
  public static AnchorOperationPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AnchorOperationPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and false, the inflated root stays detached, and no parent supplies its
    // layout params.
    return ViewDataBinding.<AnchorOperationPopupBinding>inflateInternal(inflater, R.layout.anchor_operation_popup, null, false, component);
  }

  public static AnchorOperationPopupBinding bind(@NonNull View view) {
    // Wraps an existing view tree instead of inflating a new one, again with the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AnchorOperationPopupBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from anchor_operation_popup.
    return (AnchorOperationPopupBinding)bind(component, view, R.layout.anchor_operation_popup);
  }
}
