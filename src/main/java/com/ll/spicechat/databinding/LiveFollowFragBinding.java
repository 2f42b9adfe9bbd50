/*
 * Gives typed access to the live_follow_frag layout, exposing one BaseRecyclerView as
 * recyclerViewRecommend. The three-argument and one-argument inflate calls and the single-view
 * bind call each delegate to a deprecated overload that also takes a component. Those calls feed
 * in DataBindingUtil's default component.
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
import com.ll.spicechat.base.adapter.BaseRecyclerView;

public abstract class LiveFollowFragBinding extends ViewDataBinding {
  @NonNull
  public final BaseRecyclerView recyclerViewRecommend;

  protected LiveFollowFragBinding(Object _bindingComponent, View _root, int _localFieldCount, BaseRecyclerView recyclerViewRecommend) {
    super(_bindingComponent, _root, _localFieldCount);
    // Stored once, so callers use this final field instead of looking the view up by id.
    this.recyclerViewRecommend = recyclerViewRecommend;
  }

  @NonNull
  public static LiveFollowFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LiveFollowFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Goes through ViewDataBinding.inflateInternal, which returns the binding typed by the generic
    // argument.
    return ViewDataBinding.<LiveFollowFragBinding>inflateInternal(inflater, R.layout.live_follow_frag, root, attachToRoot, component);
  }

  @NonNull
  public static LiveFollowFragBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LiveFollowFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Without a parent, the XML root's layout parameters are not resolved against any container.
    return ViewDataBinding.<LiveFollowFragBinding>inflateInternal(inflater, R.layout.live_follow_frag, null, false, component);
  }

  public static LiveFollowFragBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LiveFollowFragBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from live_follow_frag for the cast to succeed.
    return (LiveFollowFragBinding)bind(component, view, R.layout.live_follow_frag);
  }
}
