/*
 * Typed access to the four text views of the popup_live_user_manage layout. The static inflate
 * overloads build the layout and the bind overloads wrap an existing tree. The forms without a
 * component use the default component and forward to the @Deprecated ones, which call
 * ViewDataBinding. The subclass fills the four final fields once, through the protected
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

public abstract class PopupLiveUserManageBinding extends ViewDataBinding {
  @NonNull
  public final TextView channel;

  @NonNull
  public final TextView forbiddenSpeech;

  @NonNull
  public final TextView kickOut;

  @NonNull
  public final TextView manage;

  /**
   * All four parameters are TextViews in alphabetical order of field name, so the compiler cannot
   * catch arguments that are out of order.
   */
  protected PopupLiveUserManageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView channel, TextView forbiddenSpeech, TextView kickOut, TextView manage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.channel = channel;
    this.forbiddenSpeech = forbiddenSpeech;
    this.kickOut = kickOut;
    this.manage = manage;
  }

  /**
   * A non-null root supplies the layout params, and attachToRoot true also adds the tree to it.
   */
  @NonNull
  public static PopupLiveUserManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

 @Deprecated
  @NonNull
  public static PopupLiveUserManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.popup_live_user_manage through inflateInternal with the given component.
    return ViewDataBinding.<PopupLiveUserManageBinding>inflateInternal(inflater, R.layout.popup_live_user_manage, root, attachToRoot, component);
  }

  @NonNull
  public static PopupLiveUserManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

 @Deprecated
  @NonNull
  public static PopupLiveUserManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, leaving the caller to attach the root view.
    return ViewDataBinding.<PopupLiveUserManageBinding>inflateInternal(inflater, R.layout.popup_live_user_manage, null, false, component);
  }

  /**
   * Wraps an existing popup_live_user_manage tree using the default binding component.
   */
  public static PopupLiveUserManageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

 @Deprecated
  public static PopupLiveUserManageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on popup_live_user_manage resolving to a binding of this class.
    return (PopupLiveUserManageBinding)bind(component, view, R.layout.popup_live_user_manage);
  }
}
