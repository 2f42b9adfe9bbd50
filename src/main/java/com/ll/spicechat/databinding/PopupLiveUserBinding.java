/*
 * Typed access to the twelve views with ids in the popup_live_user layout: a portrait image, a sex
 * image, name, id and vip views, and several action text views. Callers inflate the layout or bind
 * an existing tree through the static overloads. The non-deprecated forms pass the default
 * component to the @Deprecated ones, which call ViewDataBinding. The subclass passes the views
 * into the protected constructor once, and they stay in final fields.
 */
package com.ll.spicechat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ll.spicechat.R;

public abstract class PopupLiveUserBinding extends ViewDataBinding {
  @NonNull
  public final View a;

  @NonNull
  public final RelativeLayout aa;

  @NonNull
  public final TextView liveUserAdministration;

  @NonNull
  public final TextView liveUserFollow;

  @NonNull
  public final TextView liveUserHomepage;

  @NonNull
  public final TextView liveUserId;

  @NonNull
  public final TextView liveUserName;

  @NonNull
  public final TextView liveUserRemind;

  @NonNull
  public final TextView liveUserReport;

  /**
   * This one is also a SimpleDraweeView, so it can show an image loaded by URI, the same as
   * userPortrait.
   */
  @NonNull
  public final SimpleDraweeView liveUserSex;

  @NonNull
  public final ImageView liveUserVip;

  @NonNull
  public final SimpleDraweeView userPortrait;

  /**
   * The order is alphabetical by field name, so a and aa lead the list. Seven TextViews sit next
   * to each other, and a swap among them would compile but bind the wrong text view.
   */
  protected PopupLiveUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View a, RelativeLayout aa, TextView liveUserAdministration,
      TextView liveUserFollow, TextView liveUserHomepage, TextView liveUserId,
      TextView liveUserName, TextView liveUserRemind, TextView liveUserReport,
      SimpleDraweeView liveUserSex, ImageView liveUserVip, SimpleDraweeView userPortrait) {
    super(_bindingComponent, _root, _localFieldCount);
    this.a = a;
    this.aa = aa;
    this.liveUserAdministration = liveUserAdministration;
    this.liveUserFollow = liveUserFollow;
    this.liveUserHomepage = liveUserHomepage;
    this.liveUserId = liveUserId;
    this.liveUserName = liveUserName;
    this.liveUserRemind = liveUserRemind;
    this.liveUserReport = liveUserReport;
    this.liveUserSex = liveUserSex;
    this.liveUserVip = liveUserVip;
    this.userPortrait = userPortrait;
  }

  /**
   * A non-null root provides the layout params, and attachToRoot decides whether the tree is also
   * added to it.
   */
  @NonNull
  public static PopupLiveUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

 @Deprecated
  @NonNull
  public static PopupLiveUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.popup_live_user with the given component through inflateInternal.
    return ViewDataBinding.<PopupLiveUserBinding>inflateInternal(inflater, R.layout.popup_live_user, root, attachToRoot, component);
  }

  @NonNull
  public static PopupLiveUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

 @Deprecated
  @NonNull
  public static PopupLiveUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false leave the new tree detached and without parent layout params.
    return ViewDataBinding.<PopupLiveUserBinding>inflateInternal(inflater, R.layout.popup_live_user, null, false, component);
  }

  public static PopupLiveUserBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

 @Deprecated
  public static PopupLiveUserBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on popup_live_user resolving to a binding of this class.
    return (PopupLiveUserBinding)bind(component, view, R.layout.popup_live_user);
  }
}
