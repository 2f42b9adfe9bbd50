/*
 * Gives typed access to the live_recommend_frag layout, holding one BaseRecyclerView. Callers
 * either inflate it fresh or bind an existing view. Either way the call reaches a ViewDataBinding
 * helper with R.layout.live_recommend_frag, and the default DataBindingUtil component fills in
 * when none is supplied.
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

public abstract class LiveRecommendFragBinding extends ViewDataBinding {
  @NonNull
  public final BaseRecyclerView recyclerView;

  protected LiveRecommendFragBinding(Object _bindingComponent, View _root, int _localFieldCount, BaseRecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    // Set once, and the field is final, so the view cannot be swapped for the life of the binding.
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static LiveRecommendFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LiveRecommendFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the tree is added to root, and the call still returns this binding
    // rather than root.
    return ViewDataBinding.<LiveRecommendFragBinding>inflateInternal(inflater, R.layout.live_recommend_frag, root, attachToRoot, component);
  }

  @NonNull
  public static LiveRecommendFragBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LiveRecommendFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent and never attaches.
    return ViewDataBinding.<LiveRecommendFragBinding>inflateInternal(inflater, R.layout.live_recommend_frag, null, false, component);
  }

  public static LiveRecommendFragBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LiveRecommendFragBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from live_recommend_frag.
    return (LiveRecommendFragBinding)bind(component, view, R.layout.live_recommend_frag);
  }
}
