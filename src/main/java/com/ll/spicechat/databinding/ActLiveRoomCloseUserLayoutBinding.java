/*
 * Exposes the eight identified views of act_live_room_close_user_layout as final typed fields,
 * among them a BaseRecyclerView and a SimpleDraweeView. The inflate overloads inflate that layout
 * through ViewDataBinding.inflateInternal, and the bind overloads wrap a view already inflated
 * from it. Each overload without a component argument forwards
 * DataBindingUtil.getDefaultComponent() to the deprecated overload that takes one.
 * ActLiveRoomCloseUserLayoutBindingImpl locates the views and fills the fields once through the
 * protected constructor.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.ll.spicechat.R;
import com.ll.spicechat.base.adapter.BaseRecyclerView;

public abstract class ActLiveRoomCloseUserLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView followText;

  @NonNull
  public final TextView lookNum;

  @NonNull
  public final TextView newBatch;

  @NonNull
  public final BaseRecyclerView recyclerView;

  @NonNull
  public final TextView userFollow;

  @NonNull
  public final TextView userName;

  @NonNull
  public final SimpleDraweeView userPortrait;

  /**
   * Stores the views found in the inflated tree; _localFieldCount is the number of observable
   * fields ViewDataBinding will track for this binding.
   */
  protected ActLiveRoomCloseUserLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView close, TextView followText, TextView lookNum, TextView newBatch, BaseRecyclerView recyclerView, TextView userFollow, TextView userName, SimpleDraweeView userPortrait) {
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
    this.followText = followText;
    this.lookNum = lookNum;
    this.newBatch = newBatch;
    this.recyclerView = recyclerView;
    this.userFollow = userFollow;
    this.userName = userName;
    this.userPortrait = userPortrait;
  }

  @NonNull
  public static ActLiveRoomCloseUserLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, root only provides layout parameters and the returned hierarchy is
    // not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActLiveRoomCloseUserLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActLiveRoomCloseUserLayoutBinding>inflateInternal(inflater, R.layout.act_live_room_close_user_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ActLiveRoomCloseUserLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActLiveRoomCloseUserLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with false leaves the inflated root detached and without container layout
    // parameters.
    return ViewDataBinding.<ActLiveRoomCloseUserLayoutBinding>inflateInternal(inflater, R.layout.act_live_room_close_user_layout, null, false, component);
  }

  public static ActLiveRoomCloseUserLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActLiveRoomCloseUserLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding by the layout id; the cast is only valid for a view inflated from
    // act_live_room_close_user_layout.
    return (ActLiveRoomCloseUserLayoutBinding)bind(component, view, R.layout.act_live_room_close_user_layout);
  }
}
