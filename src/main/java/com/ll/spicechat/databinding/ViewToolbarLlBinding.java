/*
 * Base type of the toolbar binding: it holds the four views of R.layout.view_toolbar_ll (back
 * icon, container, menu text and title text) as public final fields. Its static entry points
 * either inflate that layout or bind a view that is already inflated. The overloads without a
 * component pass DataBindingUtil's default component to the deprecated ones, which do the work
 * through ViewDataBinding.
 */
package com.ll.spicechat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ll.spicechat.R;

public abstract class ViewToolbarLlBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final RelativeLayout containerLayout;

  @NonNull
  public final TextView menu;

  @NonNull
  public final TextView title;

  /**
   * Called by the concrete binding with the views it found; the local field count goes straight to
   * ViewDataBinding.
   */
  protected ViewToolbarLlBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView back, RelativeLayout containerLayout, TextView menu, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.containerLayout = containerLayout;
    this.menu = menu;
    this.title = title;
  }

  @NonNull
  public static ViewToolbarLlBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewToolbarLlBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewToolbarLlBinding>inflateInternal(inflater, R.layout.view_toolbar_ll, root, attachToRoot, component);
  }

  @NonNull
  public static ViewToolbarLlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewToolbarLlBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the root view itself.
    return ViewDataBinding.<ViewToolbarLlBinding>inflateInternal(inflater, R.layout.view_toolbar_ll, null, false, component);
  }

  public static ViewToolbarLlBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewToolbarLlBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding to create for the view, and the result is
    // cast to this type.
    return (ViewToolbarLlBinding)bind(component, view, R.layout.view_toolbar_ll);
  }
}
