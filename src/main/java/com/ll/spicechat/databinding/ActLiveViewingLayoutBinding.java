/*
 * Holds the views of act_live_viewing_layout as 36 typed final fields, including a player widget,
 * a TextureView, an EditText, an emoticon picker, a beauty control view, a message view, several
 * toolbars and many ImageViews. It offers the same inflate and bind factories as the other
 * bindings, all keyed by this layout id. The layout's concrete subclass walks the view tree and
 * passes each view into the protected constructor. That constructor's parameters are sorted by
 * field name rather than by layout position. The fields are final, so adding a view to the layout
 * means adding a field and a constructor parameter at the matching sorted position.
 */
package com.ll.spicechat.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dueeeke.videoplayer.player.VideoView;
import com.ll.spicechat.R;
import com.ll.spicechat.base.adapter.BaseRecyclerView;
import com.ll.spicechat.business.liveroom.view.widget.LiveRoomMessageView;
import com.ll.spicechat.faceunity.ui.BeautyControlView;
import com.ll.spicechat.im.emoji.EmoticonPickerView;

public abstract class ActLiveViewingLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView anchorNickName;

  @NonNull
  public final ImageView anchorPortrait;

  @NonNull
  public final TextView anchorShowId;

  @NonNull
  public final ImageView anchorTool;

  @NonNull
  public final LinearLayout anchorToolbar;

  @NonNull
  public final ImageView bg;

  /**
   * This is a separate view from biaoqing1 below; both are ImageViews and differ only by the
   * trailing digit.
   */
  @NonNull
  public final ImageView biaoqing;

  @NonNull
  public final ImageView biaoqing1;

  @NonNull
  public final RelativeLayout bigGif;

  @NonNull
  public final EditText chatEdt;

  /**
   * Player widget from the com.dueeeke.videoplayer library, not android.widget.VideoView, so calls
   * on it use that library's API.
   */
  @NonNull
  public final VideoView dkVideoPlayer;

  @NonNull
  public final LinearLayout editLayout;

  /**
   * Typed as the app's EmoticonPickerView, so its own methods are reachable without a cast.
   */
  @NonNull
  public final EmoticonPickerView emojTabView;

  @NonNull
  public final LinearLayout emojiLayout;

  @NonNull
  public final ImageView fastGiftBtn;

  @NonNull
  public final BeautyControlView fuBeautyControl;

  @NonNull
  public final ImageView giftBox;

  /**
   * Distinct from giftBtn1 and fastGiftBtn; all three are ImageViews.
   */
  @NonNull
  public final ImageView giftBtn;

  @NonNull
  public final ImageView giftBtn1;

  @NonNull
  public final ImageView hangupBtn;

  @NonNull
  public final ImageView liveFollow;

  /**
   * This is the list, while liveOnlineUsers just below is a LinearLayout. The names differ only by
   * the trailing s, and mixing them up fails to compile because the types differ.
   */
  @NonNull
  public final BaseRecyclerView liveOnlineUser;

  @NonNull
  public final LinearLayout liveOnlineUsers;

  @NonNull
  public final ImageView liveReceiver;

  @NonNull
  public final TextView liveRoomRevenue;

  @NonNull
  public final LinearLayout liveUser;

  /**
   * A second background-named ImageView besides bg; each is its own view.
   */
  @NonNull
  public final ImageView liveViewingBg;

  @NonNull
  public final TextView loading;

  @NonNull
  public final LiveRoomMessageView messageView;

  @NonNull
  public final RelativeLayout remoteVideoViewContainer;

  @NonNull
  public final TextView sendText;

  /**
   * A plain TextureView rather than a player widget. Its SurfaceTexture exists only once the view
   * is attached to a hardware-accelerated window, so code drawing into it must wait for that.
   */
  @NonNull
  public final TextureView sv;

  @NonNull
  public final RelativeLayout svgaLayout;

  @NonNull
  public final TextView userMessage;

  @NonNull
  public final LinearLayout userToolbar;

  @NonNull
  public final ImageView userTranslate;

  /**
   * Parameters follow field-name order, not layout order. For example, anchorNickName comes first
   * here but is slot 9 in the subclass's bindings array, so each argument has to be matched by
   * name and type.
   */
  protected ActLiveViewingLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView anchorNickName, ImageView anchorPortrait,
      TextView anchorShowId, ImageView anchorTool, LinearLayout anchorToolbar, ImageView bg,
      ImageView biaoqing, ImageView biaoqing1, RelativeLayout bigGif, EditText chatEdt,
      VideoView dkVideoPlayer, LinearLayout editLayout, EmoticonPickerView emojTabView,
      LinearLayout emojiLayout, ImageView fastGiftBtn, BeautyControlView fuBeautyControl,
      ImageView giftBox, ImageView giftBtn, ImageView giftBtn1, ImageView hangupBtn,
      ImageView liveFollow, BaseRecyclerView liveOnlineUser, LinearLayout liveOnlineUsers,
      ImageView liveReceiver, TextView liveRoomRevenue, LinearLayout liveUser,
      ImageView liveViewingBg, TextView loading, LiveRoomMessageView messageView,
      RelativeLayout remoteVideoViewContainer, TextView sendText,
      TextureView sv, RelativeLayout svgaLayout, TextView userMessage, LinearLayout userToolbar,
      ImageView userTranslate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.anchorNickName = anchorNickName;
    this.anchorPortrait = anchorPortrait;
    this.anchorShowId = anchorShowId;
    this.anchorTool = anchorTool;
    this.anchorToolbar = anchorToolbar;
    this.bg = bg;
    this.biaoqing = biaoqing;
    this.biaoqing1 = biaoqing1;
    this.bigGif = bigGif;
    this.chatEdt = chatEdt;
    this.dkVideoPlayer = dkVideoPlayer;
    this.editLayout = editLayout;
    this.emojTabView = emojTabView;
    this.emojiLayout = emojiLayout;
    this.fastGiftBtn = fastGiftBtn;
    this.fuBeautyControl = fuBeautyControl;
    this.giftBox = giftBox;
    this.giftBtn = giftBtn;
    this.giftBtn1 = giftBtn1;
    this.hangupBtn = hangupBtn;
    this.liveFollow = liveFollow;
    this.liveOnlineUser = liveOnlineUser;
    this.liveOnlineUsers = liveOnlineUsers;
    this.liveReceiver = liveReceiver;
    this.liveRoomRevenue = liveRoomRevenue;
    this.liveUser = liveUser;
    this.liveViewingBg = liveViewingBg;
    this.loading = loading;
    this.messageView = messageView;
    this.remoteVideoViewContainer = remoteVideoViewContainer;
    this.sendText = sendText;
    this.sv = sv;
    this.svgaLayout = svgaLayout;
    this.userMessage = userMessage;
    this.userToolbar = userToolbar;
    this.userTranslate = userTranslate;
  }

  @NonNull
  public static ActLiveViewingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActLiveViewingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot false leaves the returned root unattached and uses root only to build its
    // layout parameters.
    return ViewDataBinding.<ActLiveViewingLayoutBinding>inflateInternal(inflater, R.layout.act_live_viewing_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ActLiveViewingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActLiveViewingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflater cannot build layout parameters for the root, so the root's
    // layout_width and layout_height are dropped until it is added to a parent.
    return ViewDataBinding.<ActLiveViewingLayoutBinding>inflateInternal(inflater, R.layout.act_live_viewing_layout, null, false, component);
  }

  public static ActLiveViewingLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActLiveViewingLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Only a view inflated from act_live_viewing_layout works here, since the lookup is keyed by
    // that id and the result is cast to this type.
    return (ActLiveViewingLayoutBinding)bind(component, view, R.layout.act_live_viewing_layout);
  }
}
