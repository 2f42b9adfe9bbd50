/*
 * Exposes the views of one chat-message row in the item_live_room_message layout: the content
 * container, two text views for content, the name view, the speech and vip image views and the
 * translate view. It creates the binding either by inflating the layout or by wrapping an existing
 * view. The overloads without a component use DataBindingUtil's default component, and the rest
 * call inflateInternal or ViewDataBinding.bind with this layout id. The constructor receives views
 * that the subclass found by id, in alphabetical field order.
 */
package com.ll.spicechat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ll.spicechat.R;

public abstract class ItemLiveRoomMessageBinding extends ViewDataBinding {
  /**
   * Every view field is final and is set once in the constructor; speechView and vipView are
   * ImageViews, and the others except contentLayout are TextViews.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView contentTransView;

  @NonNull
  public final TextView contentView;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final ImageView speechView;

  @NonNull
  public final TextView translateView;

  @NonNull
  public final ImageView vipView;

  /**
   * Parameter order must match the subclass's super call, because the views are passed by
   * position; swapping two TextView parameters would still compile but would bind the wrong views.
   */
  protected ItemLiveRoomMessageBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout contentLayout, TextView contentTransView, TextView contentView, TextView nameView, ImageView speechView, TextView translateView, ImageView vipView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.contentTransView = contentTransView;
    this.contentView = contentView;
    this.nameView = nameView;
    this.speechView = speechView;
    this.translateView = translateView;
    this.vipView = vipView;
  }

  @NonNull
  public static ItemLiveRoomMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLiveRoomMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the row layout and returns its binding; attachToRoot decides
    // whether the view joins root.
    return ViewDataBinding.<ItemLiveRoomMessageBinding>inflateInternal(inflater, R.layout.item_live_room_message, root, attachToRoot, component);
  }

  @NonNull
  public static ItemLiveRoomMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLiveRoomMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and false, the row comes back detached, which lets a list container
    // attach it later.
    return ViewDataBinding.<ItemLiveRoomMessageBinding>inflateInternal(inflater, R.layout.item_live_room_message, null, false, component);
  }

  public static ItemLiveRoomMessageBinding bind(@NonNull View view) {
    // Wraps a row view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLiveRoomMessageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from item_live_room_message.
    return (ItemLiveRoomMessageBinding)bind(component, view, R.layout.item_live_room_message);
  }
}
