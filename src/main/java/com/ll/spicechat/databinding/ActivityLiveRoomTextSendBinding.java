/*
 * Exposes the two identified views of activity_live_room_text_send, an EditText and a TextView, as
 * final typed fields. Every inflate overload reaches ViewDataBinding.inflateInternal with that
 * layout id, and each overload without a component argument passes
 * DataBindingUtil.getDefaultComponent(). The bind overloads wrap a view already inflated from the
 * layout. ActivityLiveRoomTextSendBindingImpl finds both views and fills the fields through the
 * protected constructor.
 */
package com.ll.spicechat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ll.spicechat.R;

public abstract class ActivityLiveRoomTextSendBinding extends ViewDataBinding {
  @NonNull
  public final EditText edittextView;

  @NonNull
  public final TextView sendView;

  /**
   * Stores the two views found in the inflated tree; _localFieldCount is the number of observable
   * fields ViewDataBinding tracks.
   */
  protected ActivityLiveRoomTextSendBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText edittextView, TextView sendView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edittextView = edittextView;
    this.sendView = sendView;
  }

  @NonNull
  public static ActivityLiveRoomTextSendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the view is not added to
    // it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLiveRoomTextSendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLiveRoomTextSendBinding>inflateInternal(inflater, R.layout.activity_live_room_text_send, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLiveRoomTextSendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLiveRoomTextSendBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the root view comes back detached and without container layout parameters.
    return ViewDataBinding.<ActivityLiveRoomTextSendBinding>inflateInternal(inflater, R.layout.activity_live_room_text_send, null, false, component);
  }

  public static ActivityLiveRoomTextSendBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLiveRoomTextSendBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only for a view inflated from activity_live_room_text_send, since the result is cast
    // to this type.
    return (ActivityLiveRoomTextSendBinding)bind(component, view, R.layout.activity_live_room_text_send);
  }
}
