/*
 * Exposes the ten identified views of the act_live_room_close_layout layout as final typed fields,
 * so callers reach them directly instead of searching the view tree. Every inflate overload ends
 * in ViewDataBinding.inflateInternal with that layout id, and both bind overloads wrap a view that
 * was already inflated from it. Each overload without a component argument passes
 * DataBindingUtil.getDefaultComponent() to the deprecated overload that takes one.
 * ActLiveRoomCloseLayoutBindingImpl finds the views and fills the fields through the protected
 * constructor.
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

public abstract class ActLiveRoomCloseLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView anchorClose;

  @NonNull
  public final TextView liveDownload;

  @NonNull
  public final TextView liveTime;

  @NonNull
  public final TextView newFansNum;

  @NonNull
  public final TextView personNum;

  @NonNull
  public final TextView rewardPersonNum;

  @NonNull
  public final TextView roomRevenue;

  @NonNull
  public final TextView userId;

  @NonNull
  public final TextView userName;

  @NonNull
  public final SimpleDraweeView userPortrait;

  /**
   * Receives views already located in the inflated tree. _localFieldCount tells ViewDataBinding
   * how many observable fields to track, and each field is set once here and never reassigned.
   */
  protected ActLiveRoomCloseLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView anchorClose, TextView liveDownload, TextView liveTime, TextView newFansNum, TextView personNum, TextView rewardPersonNum, TextView roomRevenue, TextView userId, TextView userName, SimpleDraweeView userPortrait) {
    super(_bindingComponent, _root, _localFieldCount);
    this.anchorClose = anchorClose;
    this.liveDownload = liveDownload;
    this.liveTime = liveTime;
    this.newFansNum = newFansNum;
    this.personNum = personNum;
    this.rewardPersonNum = rewardPersonNum;
    this.roomRevenue = roomRevenue;
    this.userId = userId;
    this.userName = userName;
    this.userPortrait = userPortrait;
  }

  /**
   * When attachToRoot is false, the new hierarchy is not added to root, which then only supplies
   * layout parameters for its top view.
   */
  @NonNull
  public static ActLiveRoomCloseLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActLiveRoomCloseLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActLiveRoomCloseLayoutBinding>inflateInternal(inflater, R.layout.act_live_room_close_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ActLiveRoomCloseLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActLiveRoomCloseLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with a null parent and false, so the top view gets no layout parameters from a
    // container and stays detached.
    return ViewDataBinding.<ActLiveRoomCloseLayoutBinding>inflateInternal(inflater, R.layout.act_live_room_close_layout, null, false, component);
  }

  public static ActLiveRoomCloseLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActLiveRoomCloseLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Uses the layout id to get the binding for view; the cast holds only if view was inflated
    // from act_live_room_close_layout.
    return (ActLiveRoomCloseLayoutBinding)bind(component, view, R.layout.act_live_room_close_layout);
  }
}
