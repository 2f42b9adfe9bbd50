/*
 * Types the views of act_vip_record_list: a plain View, the list, and a nested binding for the
 * included toolbar layout. It provides the usual inflate and bind factories keyed by that layout
 * id. The constructor links the toolbar binding to this one, so from then on the pair behaves as a
 * parent binding with a child.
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

public abstract class ActVipRecordListBinding extends ViewDataBinding {
  @NonNull
  public final View layout;

  @NonNull
  public final BaseRecyclerView recyclerView;

  /**
   * This is a binding object rather than a view; the toolbar's root view is reached through its
   * getRoot().
   */
  @NonNull
  public final ViewToolbarLlBinding toolbar;

  protected ActVipRecordListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View layout, BaseRecyclerView recyclerView, ViewToolbarLlBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layout = layout;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    // Marks this binding as the toolbar's container, so the toolbar's rebind requests are routed
    // through this one. The field must be assigned before this call.
    setContainedBinding(this.toolbar);
  }

  @NonNull
  public static ActVipRecordListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActVipRecordListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActVipRecordListBinding>inflateInternal(inflater, R.layout.act_vip_record_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActVipRecordListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActVipRecordListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActVipRecordListBinding>inflateInternal(inflater, R.layout.act_vip_record_list, null, false, component);
  }

  public static ActVipRecordListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActVipRecordListBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id decides which concrete binding is built for the view, so the view must come
    // from act_vip_record_list.
    return (ActVipRecordListBinding)bind(component, view, R.layout.act_vip_record_list);
  }
}
