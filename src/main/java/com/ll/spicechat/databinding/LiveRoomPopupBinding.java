/*
 * Gives typed access to the live_room_popup layout, exposing a text button, two close images and a
 * picture. The static inflate and bind overloads pass R.layout.live_room_popup to ViewDataBinding,
 * defaulting the component through DataBindingUtil. The concrete subclass supplies the four views
 * it found, so each final field is set at construction.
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

import com.ll.spicechat.R;

public abstract class LiveRoomPopupBinding extends ViewDataBinding {
  @NonNull
  public final TextView btn;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ImageView closeBottom;

  @NonNull
  public final ImageView img;

  /**
   * The parameter order is btn, close, closeBottom, img, and the subclass must pass its mapped
   * views in that same order. Three of them share the ImageView type, so a swap would still
   * compile.
   */
  protected LiveRoomPopupBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btn, ImageView close, ImageView closeBottom, ImageView img) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btn = btn;
    this.close = close;
    this.closeBottom = closeBottom;
    this.img = img;
  }

  @NonNull
  public static LiveRoomPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LiveRoomPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Passing root resolves the XML root's layout parameters, and attachToRoot decides whether the
    // tree is added to it.
    return ViewDataBinding.<LiveRoomPopupBinding>inflateInternal(inflater, R.layout.live_room_popup, root, attachToRoot, component);
  }

  @NonNull
  public static LiveRoomPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LiveRoomPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Builds a detached tree with no parent.
    return ViewDataBinding.<LiveRoomPopupBinding>inflateInternal(inflater, R.layout.live_room_popup, null, false, component);
  }

  public static LiveRoomPopupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LiveRoomPopupBinding bind(@NonNull View view, @Nullable Object component) {
    return (LiveRoomPopupBinding)bind(component, view, R.layout.live_room_popup);
  }
}
