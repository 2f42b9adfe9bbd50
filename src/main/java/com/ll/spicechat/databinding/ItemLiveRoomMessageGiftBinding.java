/*
 * Exposes the views of a gift-message row in the item_live_room_message_gift layout: avatar and
 * gift image views from Fresco's SimpleDraweeView, a content container, name and description text
 * views and a MagicTextView for the number. It creates the binding either by inflating the layout
 * or by wrapping an existing view. Overloads without a component fill in DataBindingUtil's default
 * component, and the rest call inflateInternal or ViewDataBinding.bind with this layout id. The
 * constructor receives the views the subclass found by id, in alphabetical field order.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.ll.spicechat.R;
import com.ll.spicechat.widget.MagicTextView;

public abstract class ItemLiveRoomMessageGiftBinding extends ViewDataBinding {
  /**
   * Every view field is final and set once in the constructor.
   */
  @NonNull
  public final SimpleDraweeView avatarView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView descView;

  @NonNull
  public final SimpleDraweeView giftView;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final MagicTextView numberView;

  /**
   * Views arrive by position, so this parameter order and the subclass's super call must change
   * together; the two SimpleDraweeView parameters could be swapped without a compile error.
   */
  protected ItemLiveRoomMessageGiftBinding(Object _bindingComponent, View _root, int _localFieldCount, SimpleDraweeView avatarView, LinearLayout contentLayout, TextView descView, SimpleDraweeView giftView, TextView nameView, MagicTextView numberView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarView = avatarView;
    this.contentLayout = contentLayout;
    this.descView = descView;
    this.giftView = giftView;
    this.nameView = nameView;
    this.numberView = numberView;
  }

  @NonNull
  public static ItemLiveRoomMessageGiftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLiveRoomMessageGiftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the gift row and returns its binding; attachToRoot decides whether
    // the view joins root.
    return ViewDataBinding.<ItemLiveRoomMessageGiftBinding>inflateInternal(inflater, R.layout.item_live_room_message_gift, root, attachToRoot, component);
  }

  @NonNull
  public static ItemLiveRoomMessageGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLiveRoomMessageGiftBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false return the row detached.
    return ViewDataBinding.<ItemLiveRoomMessageGiftBinding>inflateInternal(inflater, R.layout.item_live_room_message_gift, null, false, component);
  }

  public static ItemLiveRoomMessageGiftBinding bind(@NonNull View view) {
    // Binds to an already inflated row using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLiveRoomMessageGiftBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_live_room_message_gift.
    return (ItemLiveRoomMessageGiftBinding)bind(component, view, R.layout.item_live_room_message_gift);
  }
}
