/*
 * ButterKnife binding for LoginActivity: it assigns mRuleTv and attaches debounced click listeners
 * to the five login buttons. Each listener calls the activity method given in its lookup
 * description. unbind nulls the field, removes every listener and clears target; calling it a
 * second time throws.
 */
package com.ll.spicechat.business.login;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ll.spicechat.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View view2131232045;

  private View view2131232048;

  private View view2131232081;

  private View view2131232043;

  private View view2131232062;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the root in which the ids are looked up.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the view is missing or is not a TextView.
    target.mRuleTv = Utils.findRequiredViewAsType(source, R.id.tv_login_rule, "field 'mRuleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_facebook_login, "method 'facebookLogin'");
    view2131232045 = view;
    // DebouncingOnClickListener drops rapid repeat taps, so one burst of taps starts at most one
    // login.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.facebookLogin();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_google_login, "method 'googleLogin'");
    view2131232048 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.googleLogin();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_twitter_login, "method 'twitterLogin'");
    view2131232081 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.twitterLogin();
      }
    });
    // tv_email_login is wired to phoneLogin, and tv_phone_login below is wired to emailLogin,
    // matching the annotations in LoginActivity.
    view = Utils.findRequiredView(source, R.id.tv_email_login, "method 'phoneLogin'");
    view2131232043 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.phoneLogin();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_phone_login, "method 'emailLogin'");
    view2131232062 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.emailLogin();
      }
    });
  }

  @Override
  public void unbind() {
    // A local copy lets this.target be cleared first while the old target is still used to null
    // mRuleTv.
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRuleTv = null;

    // Each listener is removed before its view reference is dropped, so a click can no longer
    // reach the activity.
    view2131232045.setOnClickListener(null);
    view2131232045 = null;
    view2131232048.setOnClickListener(null);
    view2131232048 = null;
    view2131232081.setOnClickListener(null);
    view2131232081 = null;
    view2131232043.setOnClickListener(null);
    view2131232043 = null;
    view2131232062.setOnClickListener(null);
    view2131232062 = null;
  }
}
