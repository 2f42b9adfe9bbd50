/*
 * Wires an AuthenticationActivity to its layout. The constructor looks up each required view in
 * the source tree and stores most of them in the activity's fields. It also attaches click
 * listeners that forward to activity methods such as choosePhoto, nextStep and playDefault. Each
 * clickable view is also kept in a private field of this binding, so unbind can later detach its
 * listener even when the activity holds no reference to that view. The constructor must run after
 * the content view exists, and unbind may run only once, because a second call throws.
 */
package com.ll.spicechat.business.me.authentication;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ll.spicechat.R;

public class AuthenticationActivity_ViewBinding implements Unbinder {
  private AuthenticationActivity target;

  /**
   * Clickable views are remembered here only so unbind can clear their listeners. Each is set in
   * the constructor at the same moment its listener is attached.
   */
  private View userPhotoClick;

  private View nextClick;

  private View authJobClick;

  private View authAgeClick;

  private View playUserClick;

  private View videoLayoutClick;

  private View backClick;

  private View playDefaultClick;

  /**
   * Searches from the window's decor view, so it works only after the activity's content view has
   * been set; otherwise the required lookups throw.
   */
  public AuthenticationActivity_ViewBinding(AuthenticationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each Utils lookup throws IllegalStateException when the id is missing from source or, for
   * typed lookups, when the view has a different class. The message names the field or method, so
   * the layout must contain every id used below.
   */
  public AuthenticationActivity_ViewBinding(final AuthenticationActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: the view is looked up once, cast into the activity field,
    // remembered in its click field and then given its listener.
    View view;
    target.layout = Utils.findRequiredView(source, R.id.layout, "field 'layout'");
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.stepTips1 = Utils.findRequiredViewAsType(source, R.id.step_tips_1, "field 'stepTips1'", TextView.class);
    target.stepTips2 = Utils.findRequiredViewAsType(source, R.id.step_tips_2, "field 'stepTips2'", TextView.class);
    target.stepTips3 = Utils.findRequiredViewAsType(source, R.id.step_tips_3, "field 'stepTips3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.authentication_photo, "field 'userPhoto' and method 'choosePhoto'");
    target.userPhoto = Utils.castView(view, R.id.authentication_photo, "field 'userPhoto'", ImageView.class);
    userPhotoClick = view;
    // The debouncing listener drops clicks that arrive before it re-enables itself after a
    // previous click, so a quick double tap calls choosePhoto once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.choosePhoto();
      }
    });
    target.step1 = Utils.findRequiredViewAsType(source, R.id.step_1, "field 'step1'", LinearLayout.class);
    target.step2 = Utils.findRequiredViewAsType(source, R.id.step_2, "field 'step2'", LinearLayout.class);
    target.step3 = Utils.findRequiredViewAsType(source, R.id.step_3, "field 'step3'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.next_btn, "field 'nextBtn' and method 'nextStep'");
    target.nextBtn = Utils.castView(view, R.id.next_btn, "field 'nextBtn'", TextView.class);
    nextClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.nextStep();
      }
    });
    view = Utils.findRequiredView(source, R.id.auth_job, "field 'authJob' and method 'chooseJob'");
    target.authJob = Utils.castView(view, R.id.auth_job, "field 'authJob'", TextView.class);
    authJobClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseJob();
      }
    });
    view = Utils.findRequiredView(source, R.id.auth_age, "field 'authAge' and method 'setAge'");
    target.authAge = Utils.castView(view, R.id.auth_age, "field 'authAge'", TextView.class);
    authAgeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setAge();
      }
    });
    target.tips = Utils.findRequiredViewAsType(source, R.id.tips, "field 'tips'", TextView.class);
    target.delete = Utils.findRequiredViewAsType(source, R.id.delete, "field 'delete'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.play_user_video, "field 'playUserVideo' and method 'playUser'");
    target.playUserVideo = Utils.castView(view, R.id.play_user_video, "field 'playUserVideo'", ImageView.class);
    playUserClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.playUser();
      }
    });
    target.userVideoImg = Utils.findRequiredViewAsType(source, R.id.user_video, "field 'userVideoImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.choose_video, "field 'videoLayout' and method 'chooseVideo'");
    target.videoLayout = Utils.castView(view, R.id.choose_video, "field 'videoLayout'", RelativeLayout.class);
    videoLayoutClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseVideo();
      }
    });
    target.tvShowId = Utils.findRequiredViewAsType(source, R.id.show_id, "field 'tvShowId'", TextView.class);
    target.tvTipShowId = Utils.findRequiredViewAsType(source, R.id.tip_show_id, "field 'tvTipShowId'", TextView.class);
    // Back and play_default are bound only for their listeners and get no activity field, so
    // backClick and playDefaultClick are the only references this binding keeps to them.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Only this handler passes the clicked view on as its argument; every other handler calls
        // a no-argument method.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.play_default, "method 'playDefault'");
    playDefaultClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.playDefault();
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field is cleared before anything else, so a second
    // unbind finds null and throws instead of clearing twice.
    AuthenticationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every view field on the activity is nulled so the activity no longer references the old view
    // tree after unbind.
    target.layout = null;
    target.mTitle = null;
    target.stepTips1 = null;
    target.stepTips2 = null;
    target.stepTips3 = null;
    target.userPhoto = null;
    target.step1 = null;
    target.step2 = null;
    target.step3 = null;
    target.nextBtn = null;
    target.authJob = null;
    target.authAge = null;
    target.tips = null;
    target.delete = null;
    target.playUserVideo = null;
    target.userVideoImg = null;
    target.videoLayout = null;
    target.tvShowId = null;
    target.tvTipShowId = null;

    // Listeners are removed through the views kept in this binding, which also covers back and
    // play_default. The binding's own references are then dropped.
    userPhotoClick.setOnClickListener(null);
    userPhotoClick = null;
    nextClick.setOnClickListener(null);
    nextClick = null;
    authJobClick.setOnClickListener(null);
    authJobClick = null;
    authAgeClick.setOnClickListener(null);
    authAgeClick = null;
    playUserClick.setOnClickListener(null);
    playUserClick = null;
    videoLayoutClick.setOnClickListener(null);
    videoLayoutClick = null;
    backClick.setOnClickListener(null);
    backClick = null;
    playDefaultClick.setOnClickListener(null);
    playDefaultClick = null;
  }
}
