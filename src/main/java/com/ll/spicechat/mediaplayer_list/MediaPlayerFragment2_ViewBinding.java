/*
 * Binds the layout's views to MediaPlayerFragment2's fields and routes clicks to its handler
 * methods. The constructor looks up each view by id, checks its type, stores it on the fragment
 * and attaches a listener. unbind clears those fields and listeners again. It can be called once
 * only.
 */
package com.ll.spicechat.mediaplayer_list;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ll.spicechat.R;
import com.tencent.liteav.demo.superplayer.SuperPlayerView;

public class MediaPlayerFragment2_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null target means the bindings are already cleared.
   */
  private MediaPlayerFragment2 target;

  /**
   * Clicked views are kept apart from the fragment's fields so unbind can detach their listeners,
   * including send_gift, which has no field.
   */
  private View startView;
  private View followView;
  private View upVoteView;
  private View callVideoView;
  private View stopView;
  private View sendGiftView;

  /**
   * findRequiredView throws when the id is missing from the layout, and castView throws when the
   * view isn't the given class. The quoted descriptions name the field or method in those error
   * messages.
   */
  public MediaPlayerFragment2_ViewBinding(MediaPlayerFragment2 target, View source) {
    this.target = target;

    target.mTextureVideoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'mTextureVideoView'", SuperPlayerView.class);
    target.picture = Utils.findRequiredViewAsType(source, R.id.picture, "field 'picture'", ImageView.class);
    target.isLoading = Utils.findRequiredViewAsType(source, R.id.is_loading, "field 'isLoading'", ProgressBar.class);
    View view;
    view = Utils.findRequiredView(source, R.id.start, "field 'start' and method 'start'");
    target.start = Utils.castView(view, R.id.start, "field 'start'", ImageView.class);
    startView = view;
    // DebouncingOnClickListener drops a second click that comes before it re-enables itself, so
    // one tap doesn't run a handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.start();
      }
    });
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.onlineState = Utils.findRequiredViewAsType(source, R.id.state, "field 'onlineState'", TextView.class);
    target.photo = Utils.findRequiredViewAsType(source, R.id.photo, "field 'photo'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.is_friend, "field 'isFriend' and method 'follow'");
    target.isFriend = Utils.castView(view, R.id.is_friend, "field 'isFriend'", ImageView.class);
    followView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.follow();
      }
    });
    view = Utils.findRequiredView(source, R.id.star1, "field 'isFollow' and method 'upVote'");
    target.isFollow = Utils.castView(view, R.id.star1, "field 'isFollow'", RadioButton.class);
    upVoteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.upVote();
      }
    });
    target.starNumber = Utils.findRequiredViewAsType(source, R.id.star_number, "field 'starNumber'", TextView.class);
    target.mili = Utils.findRequiredViewAsType(source, R.id.mili, "field 'mili'", TextView.class);
    target.userLayout = Utils.findRequiredViewAsType(source, R.id.user_layout, "field 'userLayout'", LinearLayout.class);
    target.rightLayout = Utils.findRequiredViewAsType(source, R.id.right_menu_layout, "field 'rightLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.player_video, "field 'videoBtn' and method 'callVideo'");
    target.videoBtn = Utils.castView(view, R.id.player_video, "field 'videoBtn'", TextView.class);
    callVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // callVideo is the only handler that takes the clicked view.
        target.callVideo(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.stop_layout, "field 'stopLayout' and method 'stop'");
    target.stopLayout = Utils.castView(view, R.id.stop_layout, "field 'stopLayout'", RelativeLayout.class);
    stopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.stop();
      }
    });
    // Bound only for its click handler, so the fragment gets no field for it.
    view = Utils.findRequiredView(source, R.id.send_gift, "method 'sendGift'");
    sendGiftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.sendGift();
      }
    });
  }

  @Override
  public void unbind() {
    MediaPlayerFragment2 target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's view fields are null, which is why its handlers null-check the
    // player before using it.
    target.mTextureVideoView = null;
    target.picture = null;
    target.isLoading = null;
    target.start = null;
    target.name = null;
    target.onlineState = null;
    target.photo = null;
    target.isFriend = null;
    target.isFollow = null;
    target.starNumber = null;
    target.mili = null;
    target.userLayout = null;
    target.rightLayout = null;
    target.videoBtn = null;
    target.stopLayout = null;

    // Removing each listener stops the views from holding the fragment through the listener's
    // target reference.
    startView.setOnClickListener(null);
    startView = null;
    followView.setOnClickListener(null);
    followView = null;
    upVoteView.setOnClickListener(null);
    upVoteView = null;
    callVideoView.setOnClickListener(null);
    callVideoView = null;
    stopView.setOnClickListener(null);
    stopView = null;
    sendGiftView.setOnClickListener(null);
    sendGiftView = null;
  }
}
