/*
 * Binds views in the captcha screen's layout to fields of CaptchaActivity, and routes clicks on
 * seven of those views to the activity's handler methods, using ButterKnife's helpers. The
 * constructor looks up each id under the source view and casts it where a field needs a specific
 * type. For each clickable view it attaches a DebouncingOnClickListener whose doClick calls the
 * matching activity method. Each clickable view is also kept in a field of this class so that
 * unbind can detach its listener. unbind may run only once, and it leaves the activity's bound
 * fields null.
 */
package com.ll.spicechat.business.login.captcha;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ll.spicechat.R;

public class CaptchaActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the views. unbind sets it to null, and that null is how a second unbind
   * call is detected.
   */
  private CaptchaActivity target;

  /**
   * These views are held only so that unbind can clear their listeners. The Facebook, Google and
   * Twitter views have no activity field, so these are the only references to them here.
   */
  private View backClick;
  private View againLayoutClick;
  private View rule1Click;
  private View rule2Click;
  private View facebookLoginClick;
  private View googleLoginClick;
  private View twitterLoginClick;

  /**
   * Searches from the window's decor view, so every id must already be in the activity's content
   * tree when this runs. Otherwise findRequiredView throws.
   */
  public CaptchaActivity_ViewBinding(CaptchaActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CaptchaActivity_ViewBinding(final CaptchaActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not found. The description string is used only in that
    // error message.
    view = Utils.findRequiredView(source, R.id.back, "field 'mBack' and method 'back'");
    target.mBack = Utils.castView(view, R.id.back, "field 'mBack'", ImageView.class);
    backClick = view;
    // The debouncing listener ignores further clicks until it re-enables itself. Rapid repeat taps
    // therefore reach back() once rather than several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    // Views the activity only reads or updates need no listener, so they are found and cast in a
    // single call.
    target.againTx = Utils.findRequiredViewAsType(source, R.id.tv_captcha_again, "field 'againTx'", TextView.class);
    target.againTip = Utils.findRequiredViewAsType(source, R.id.tv_captcha_again_tip, "field 'againTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_captcha_again_layout, "field 'againLayout' and method 'captchaAgain'");
    target.againLayout = Utils.castView(view, R.id.tv_captcha_again_layout, "field 'againLayout'", LinearLayout.class);
    againLayoutClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.captchaAgain();
      }
    });
    target.captchaLayout = Utils.findRequiredViewAsType(source, R.id.captcha_layout, "field 'captchaLayout'", LinearLayout.class);
    target.tvCaptchaAccount = Utils.findRequiredViewAsType(source, R.id.tv_captcha_phone, "field 'tvCaptchaAccount'", TextView.class);
    target.otherLayout = Utils.findRequiredViewAsType(source, R.id.other_login_layout, "field 'otherLayout'", LinearLayout.class);
    target.otherTip = Utils.findRequiredViewAsType(source, R.id.other_login_tip, "field 'otherTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rule_1, "field 'rule1' and method 'rule1'");
    target.rule1 = Utils.castView(view, R.id.rule_1, "field 'rule1'", TextView.class);
    rule1Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rule1();
      }
    });
    view = Utils.findRequiredView(source, R.id.rule_2, "field 'rule2' and method 'rule2'");
    target.rule2 = Utils.castView(view, R.id.rule_2, "field 'rule2'", TextView.class);
    rule2Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rule2();
      }
    });
    // These three views have a handler but no activity field, so only the click target is kept for
    // unbind.
    view = Utils.findRequiredView(source, R.id.tv_facebook_login, "method 'facebookLogin'");
    facebookLoginClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.facebookLogin();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_google_login, "method 'googleLogin'");
    googleLoginClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.googleLogin();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_twitter_login, "method 'twitterLogin'");
    twitterLoginClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.twitterLogin();
      }
    });
  }

  @Override
  public void unbind() {
    CaptchaActivity target = this.target;
    // A second unbind fails here rather than touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.againTx = null;
    target.againTip = null;
    target.againLayout = null;
    target.captchaLayout = null;
    target.tvCaptchaAccount = null;
    target.otherLayout = null;
    target.otherTip = null;
    target.rule1 = null;
    target.rule2 = null;

    // The anonymous listeners capture the activity, so removing them drops the views' references
    // to it.
    backClick.setOnClickListener(null);
    backClick = null;
    againLayoutClick.setOnClickListener(null);
    againLayoutClick = null;
    rule1Click.setOnClickListener(null);
    rule1Click = null;
    rule2Click.setOnClickListener(null);
    rule2Click = null;
    facebookLoginClick.setOnClickListener(null);
    facebookLoginClick = null;
    googleLoginClick.setOnClickListener(null);
    googleLoginClick = null;
    twitterLoginClick.setOnClickListener(null);
    twitterLoginClick = null;
  }
}
