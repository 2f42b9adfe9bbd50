/*
 * Gives typed access to the live_frag layout, exposing a ViewPager and a HornScrollTextView. All
 * inflate and bind calls route through the overloads that take a binding component. The subclass
 * constructor passes in both views, already found in the tree, so the final fields are set before
 * the object is used.
 */
package com.ll.spicechat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.ll.spicechat.R;
import com.ll.spicechat.widget.HornScrollTextView;

public abstract class LiveFragBinding extends ViewDataBinding {
  @NonNull
  public final ViewPager myViewPager;

  @NonNull
  public final HornScrollTextView scrollText;

  /**
   * The argument order is pager then text view, and the subclass follows this order when casting
   * its mapped views.
   */
  protected LiveFragBinding(Object _bindingComponent, View _root, int _localFieldCount, ViewPager myViewPager, HornScrollTextView scrollText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.myViewPager = myViewPager;
    this.scrollText = scrollText;
  }

  @NonNull
  public static LiveFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LiveFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Returns the binding typed by the generic argument. Passing a root lets it resolve the XML
    // root's layout parameters even when the tree is not attached.
    return ViewDataBinding.<LiveFragBinding>inflateInternal(inflater, R.layout.live_frag, root, attachToRoot, component);
  }

  @NonNull
  public static LiveFragBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LiveFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LiveFragBinding>inflateInternal(inflater, R.layout.live_frag, null, false, component);
  }

  public static LiveFragBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LiveFragBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes live_frag produced the view.
    return (LiveFragBinding)bind(component, view, R.layout.live_frag);
  }
}
