/*
 * Typed access to the four views of the popup_live_translate layout: two text views, each with a
 * check ImageView. The inflate and bind overloads create or wrap the view tree, and the
 * non-deprecated forms pass the default binding component through to the @Deprecated ones, which
 * call ViewDataBinding.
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

import com.ll.spicechat.R;

public abstract class PopupLiveTranslateBinding extends ViewDataBinding {
  @NonNull
  public final ImageView speechCheckView;

  @NonNull
  public final TextView speechView;

  @NonNull
  public final ImageView textCheckView;

  @NonNull
  public final TextView textView;

  /**
   * The parameters are in alphabetical order of field name. Two ImageViews and two TextViews share
   * types, so swapped arguments would compile yet attach the wrong views.
   */
  protected PopupLiveTranslateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView speechCheckView, TextView speechView, ImageView textCheckView, TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.speechCheckView = speechCheckView;
    this.speechView = speechView;
    this.textCheckView = textCheckView;
    this.textView = textView;
  }

  /**
   * A non-null root supplies the layout params; attachToRoot true also adds the tree to it.
   */
  @NonNull
  public static PopupLiveTranslateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

 @Deprecated
  @NonNull
  public static PopupLiveTranslateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.popup_live_translate through inflateInternal, using the given component.
    return ViewDataBinding.<PopupLiveTranslateBinding>inflateInternal(inflater, R.layout.popup_live_translate, root, attachToRoot, component);
  }

  @NonNull
  public static PopupLiveTranslateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

 @Deprecated
  @NonNull
  public static PopupLiveTranslateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must place the root view itself.
    return ViewDataBinding.<PopupLiveTranslateBinding>inflateInternal(inflater, R.layout.popup_live_translate, null, false, component);
  }

  public static PopupLiveTranslateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

 /**
  * The cast depends on popup_live_translate resolving to a binding of this class.
  */
 @Deprecated
  public static PopupLiveTranslateBinding bind(@NonNull View view, @Nullable Object component) {
    return (PopupLiveTranslateBinding)bind(component, view, R.layout.popup_live_translate);
  }
}
