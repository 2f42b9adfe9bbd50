/*
 * Connects MediaPlayerFragment's view fields to views found under a source view, and sends
 * debounced clicks on four of those views to the fragment's follow, upVote, callVideo and sendGift
 * methods. The constructor does every lookup at once and fails if a required id is missing or its
 * view has the wrong type. unbind reverses this by nulling the fragment's fields and detaching the
 * four listeners, and it may run only once.
 */
package com.ll.spicechat.mediaplayer_list;

import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ll.spicechat.R;

public class MediaPlayerFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value marks the bindings as already
   * cleared.
   */
  private MediaPlayerFragment target;

  /**
   * Holds the is_friend view so unbind can remove its listener. The other three view fields do the
   * same for star1, player_video and send_gift.
   */
  private View view2131231080;

  private View view2131231691;

  private View view2131231447;

  private View view2131231589;

  public MediaPlayerFragment_ViewBinding(final MediaPlayerFragment target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType throws if the id is absent under source or the view is not of
    // the stated class. The quoted text names the field in that error.
    target.mVideoSurface = Utils.findRequiredViewAsType(source, R.id.surfaceView, "field 'mVideoSurface'", SurfaceView.class);
    target.picture = Utils.findRequiredViewAsType(source, R.id.picture, "field 'picture'", ImageView.class);
    target.isLoading = Utils.findRequiredViewAsType(source, R.id.is_loading, "field 'isLoading'", ProgressBar.class);
    target.start = Utils.findRequiredViewAsType(source, R.id.start, "field 'start'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.onlineState = Utils.findRequiredViewAsType(source, R.id.state, "field 'onlineState'", TextView.class);
    target.photo = Utils.findRequiredViewAsType(source, R.id.photo, "field 'photo'", ImageView.class);
    // A view that backs both a field and a click handler is fetched once, cast into the field,
    // kept for unbind, and then given its listener.
    view = Utils.findRequiredView(source, R.id.is_friend, "field 'isFriend' and method 'follow'");
    target.isFriend = Utils.castView(view, R.id.is_friend, "field 'isFriend'", ImageView.class);
    view2131231080 = view;
    // ButterKnife's debouncing listener ignores rapid repeat clicks, so a quick double tap calls
    // follow once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.follow();
      }
    });
    view = Utils.findRequiredView(source, R.id.star1, "field 'isFollow' and method 'upVote'");
    target.isFollow = Utils.castView(view, R.id.star1, "field 'isFollow'", RadioButton.class);
    view2131231691 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.upVote();
      }
    });
    target.starNumber = Utils.findRequiredViewAsType(source, R.id.star_number, "field 'starNumber'", TextView.class);
    target.mili = Utils.findRequiredViewAsType(source, R.id.mili, "field 'mili'", TextView.class);
    target.userLayout = Utils.findRequiredViewAsType(source, R.id.user_layout, "field 'userLayout'", LinearLayout.class);
    target.rightLayout = Utils.findRequiredViewAsType(source, R.id.right_menu_layout, "field 'rightLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.player_video, "field 'videoBtn' and method 'callVideo'");
    target.videoBtn = Utils.castView(view, R.id.player_video, "field 'videoBtn'", TextView.class);
    view2131231447 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // callVideo is the only handler that receives the clicked view.
        target.callVideo(p0);
      }
    });
    // send_gift has no fragment field, only a click binding, so this view field is the only
    // reference kept to it.
    view = Utils.findRequiredView(source, R.id.send_gift, "method 'sendGift'");
    view2131231589 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendGift();
      }
    });
  }

  @Override
  public void unbind() {
    MediaPlayerFragment target = this.target;
    // A second call throws here because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVideoSurface = null;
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

    // Each listener is removed before its reference is dropped, so the views stop holding
    // callbacks into the fragment.
    view2131231080.setOnClickListener(null);
    view2131231080 = null;
    view2131231691.setOnClickListener(null);
    view2131231691 = null;
    view2131231447.setOnClickListener(null);
    view2131231447 = null;
    view2131231589.setOnClickListener(null);
    view2131231589 = null;
  }
}
