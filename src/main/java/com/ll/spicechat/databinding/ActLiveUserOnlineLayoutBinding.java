/*
 * Gives typed access to the three identified views of the act_live_user_online_layout resource,
 * plus static factories that produce a binding either by inflating that layout or by wrapping a
 * view that is already inflated. Every inflate overload ends in ViewDataBinding.inflateInternal
 * and every bind overload ends in the superclass bind, each keyed by the same layout id. The
 * concrete subclass registered for that layout then fills the final fields through the protected
 * constructor.
 */
package com.ll.spicechat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ll.spicechat.R;
import com.ll.spicechat.base.adapter.BaseRecyclerView;

public abstract class ActLiveUserOnlineLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView liveOnlineUser;

  @NonNull
  public final LinearLayout liveUserFinish;

  @NonNull
  public final BaseRecyclerView recyclerView;

  /**
   * _localFieldCount goes straight to ViewDataBinding, where it sizes the table of observed
   * fields. Each view argument must already be cast to the exact type of its field.
   */
  protected ActLiveUserOnlineLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView liveOnlineUser, LinearLayout liveUserFinish, BaseRecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.liveOnlineUser = liveOnlineUser;
    this.liveUserFinish = liveUserFinish;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static ActLiveUserOnlineLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActLiveUserOnlineLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters, and the returned root view is
    // left unattached.
    return ViewDataBinding.<ActLiveUserOnlineLayoutBinding>inflateInternal(inflater, R.layout.act_live_user_online_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ActLiveUserOnlineLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActLiveUserOnlineLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the root view gets no parent layout parameters until it is added
    // somewhere.
    return ViewDataBinding.<ActLiveUserOnlineLayoutBinding>inflateInternal(inflater, R.layout.act_live_user_online_layout, null, false, component);
  }

  public static ActLiveUserOnlineLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActLiveUserOnlineLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of an inflated act_live_user_online_layout, because the lookup is
    // keyed by that layout id and the result is cast to this type.
    return (ActLiveUserOnlineLayoutBinding)bind(component, view, R.layout.act_live_user_online_layout);
  }
}
