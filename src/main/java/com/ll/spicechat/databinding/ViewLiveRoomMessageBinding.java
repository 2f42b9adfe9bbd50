/*
 * Gives typed access to the view_live_room_message layout: a LinearLayout named giftAnimLayout and
 * two RecyclerViews. The inflate and bind overloads pass R.layout.view_live_room_message to
 * ViewDataBinding with DataBindingUtil's default component. A subclass constructor supplies the
 * three views it located.
 */
package com.ll.spicechat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ll.spicechat.R;

public abstract class ViewLiveRoomMessageBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout giftAnimLayout;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final RecyclerView speechRecyclerview;

  /**
   * recyclerview and speechRecyclerview share a type, so only their position here keeps them
   * apart, and a swapped argument would still compile.
   */
  protected ViewLiveRoomMessageBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout giftAnimLayout, RecyclerView recyclerview, RecyclerView speechRecyclerview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.giftAnimLayout = giftAnimLayout;
    this.recyclerview = recyclerview;
    this.speechRecyclerview = speechRecyclerview;
  }

  @NonNull
  public static ViewLiveRoomMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewLiveRoomMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Returns the typed binding, and root resolves layout parameters even when attachToRoot is
    // false.
    return ViewDataBinding.<ViewLiveRoomMessageBinding>inflateInternal(inflater, R.layout.view_live_room_message, root, attachToRoot, component);
  }

  @NonNull
  public static ViewLiveRoomMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewLiveRoomMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached, with no parent.
    return ViewDataBinding.<ViewLiveRoomMessageBinding>inflateInternal(inflater, R.layout.view_live_room_message, null, false, component);
  }

  public static ViewLiveRoomMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewLiveRoomMessageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view_live_room_message produced this view.
    return (ViewLiveRoomMessageBinding)bind(component, view, R.layout.view_live_room_message);
  }
}
