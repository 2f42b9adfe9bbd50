/*
 * Exposes the eight identified views of act_live_room_layout as final typed fields, including a
 * TextureView, an EditText, a RelativeLayout container and a BeautyControlView. The inflate
 * overloads inflate that layout through ViewDataBinding.inflateInternal, and the bind overloads
 * wrap a view already inflated from it. Each overload lacking a component argument passes
 * DataBindingUtil.getDefaultComponent() to the deprecated overload that takes one.
 * ActLiveRoomLayoutBindingImpl resolves the views and assigns the fields once through the
 * protected constructor.
 */
package com.ll.spicechat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.TextureView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ll.spicechat.R;
import com.ll.spicechat.faceunity.ui.BeautyControlView;

public abstract class ActLiveRoomLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView beautifySkin;

  @NonNull
  public final ImageView cameraFlip;

  @NonNull
  public final BeautyControlView fuBeautyControl;

  @NonNull
  public final ImageView liveClose;

  @NonNull
  public final EditText liveRoomName;

  @NonNull
  public final RelativeLayout remoteVideoViewContainer;

  @NonNull
  public final TextView startLiveButton;

  @NonNull
  public final TextureView sv;

  /**
   * Keeps the views located in the inflated tree; _localFieldCount tells ViewDataBinding how many
   * observable fields this binding follows.
   */
  protected ActLiveRoomLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView beautifySkin, ImageView cameraFlip, BeautyControlView fuBeautyControl, ImageView liveClose, EditText liveRoomName, RelativeLayout remoteVideoViewContainer, TextView startLiveButton, TextureView sv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.beautifySkin = beautifySkin;
    this.cameraFlip = cameraFlip;
    this.fuBeautyControl = fuBeautyControl;
    this.liveClose = liveClose;
    this.liveRoomName = liveRoomName;
    this.remoteVideoViewContainer = remoteVideoViewContainer;
    this.startLiveButton = startLiveButton;
    this.sv = sv;
  }

  @NonNull
  public static ActLiveRoomLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // If attachToRoot is false, root only contributes layout parameters and the returned view is
    // not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActLiveRoomLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActLiveRoomLayoutBinding>inflateInternal(inflater, R.layout.act_live_room_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ActLiveRoomLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActLiveRoomLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so the root view stays detached and has no container layout
    // parameters.
    return ViewDataBinding.<ActLiveRoomLayoutBinding>inflateInternal(inflater, R.layout.act_live_room_layout, null, false, component);
  }

  public static ActLiveRoomLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActLiveRoomLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding from the layout id; the cast assumes view came from
    // act_live_room_layout.
    return (ActLiveRoomLayoutBinding)bind(component, view, R.layout.act_live_room_layout);
  }
}
