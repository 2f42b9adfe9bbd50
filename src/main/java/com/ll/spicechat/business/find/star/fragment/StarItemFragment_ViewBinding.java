/*
 * Binds StarItemFragment's views from an inflated layout and routes clicks to its handlers through
 * ButterKnife's helpers. The constructor looks up each id, casts it to the field's type and
 * assigns it, then wraps the four clickable views in debouncing listeners that call follow,
 * upVote, callVideo and sendGift. unbind reverses this once: it nulls every bound field and
 * detaches each listener.
 */
package com.ll.spicechat.business.find.star.fragment;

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

public class StarItemFragment_ViewBinding implements Unbinder {
  private StarItemFragment target;

  /**
   * These view references exist only so unbind can remove their listeners; send_gift has no field
   * in the fragment, so only this class holds it.
   */
  private View isFriendView;
  private View isFollowView;
  private View videoBtnView;
  private View sendGiftView;

  /**
   * Every lookup uses findRequiredView, so a layout missing any of these ids fails here with an
   * exception naming the field or method, not later with a null view.
   */
  public StarItemFragment_ViewBinding(final StarItemFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.picture, "field 'mPicture'");
    target.mPicture = Utils.castView(view, R.id.picture, "field 'mPicture'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.is_loading, "field 'isLoading'");
    target.isLoading = Utils.castView(view, R.id.is_loading, "field 'isLoading'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.name, "field 'name'");
    target.name = Utils.castView(view, R.id.name, "field 'name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.state, "field 'onlineState'");
    target.onlineState = Utils.castView(view, R.id.state, "field 'onlineState'", TextView.class);
    view = Utils.findRequiredView(source, R.id.photo, "field 'photo'");
    target.photo = Utils.castView(view, R.id.photo, "field 'photo'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.is_friend, "field 'isFriend' and method 'follow'");
    target.isFriend = Utils.castView(view, R.id.is_friend, "field 'isFriend'", ImageView.class);
    isFriendView = view;
    // DebouncingOnClickListener ignores repeated clicks in quick succession, which limits
    // duplicate requests from double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.follow();
      }
    });
    view = Utils.findRequiredView(source, R.id.star1, "field 'isFollow' and method 'upVote'");
    target.isFollow = Utils.castView(view, R.id.star1, "field 'isFollow'", RadioButton.class);
    isFollowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.upVote();
      }
    });
    view = Utils.findRequiredView(source, R.id.star_number, "field 'starNumber'");
    target.starNumber = Utils.castView(view, R.id.star_number, "field 'starNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mili, "field 'mili'");
    target.mili = Utils.castView(view, R.id.mili, "field 'mili'", TextView.class);
    view = Utils.findRequiredView(source, R.id.user_layout, "field 'userLayout'");
    target.userLayout = Utils.castView(view, R.id.user_layout, "field 'userLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.right_menu_layout, "field 'rightLayout'");
    target.rightLayout = Utils.castView(view, R.id.right_menu_layout, "field 'rightLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.player_video, "field 'videoBtn' and method 'callVideo'");
    target.videoBtn = Utils.castView(view, R.id.player_video, "field 'videoBtn'", TextView.class);
    videoBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Only callVideo receives the clicked view, matching its View parameter.
        target.callVideo(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.send_gift, "method 'sendGift'");
    sendGiftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendGift();
      }
    });
  }

  @Override
  public void unbind() {
    StarItemFragment target = this.target;
    // A second unbind call throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPicture = null;
    target.isLoading = null;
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

    // Listeners are removed so the views no longer hold the fragment through the anonymous classes
    // after unbinding.
    isFriendView.setOnClickListener(null);
    isFriendView = null;
    isFollowView.setOnClickListener(null);
    isFollowView = null;
    videoBtnView.setOnClickListener(null);
    videoBtnView = null;
    sendGiftView.setOnClickListener(null);
    sendGiftView = null;
  }
}
