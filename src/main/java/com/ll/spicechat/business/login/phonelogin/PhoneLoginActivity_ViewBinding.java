/*
 * Connects a PhoneLoginActivity to its layout and undoes that link later. The constructor looks up
 * each required view under a root view, casts it and stores it in the activity's fields, and gives
 * clickable views a debounced listener that forwards the click to the activity's handler method.
 * Each clickable view is also kept in a field here, because unbind needs it to detach the
 * listener. unbind clears the activity fields and listeners, and it can run only once per binding.
 */
package com.ll.spicechat.business.login.phonelogin;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ll.spicechat.R;

public class PhoneLoginActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value is how a second unbind call is detected.
   */
  private PhoneLoginActivity target;

  /**
   * Views kept only so unbind can remove their click listeners, since the activity does not hold
   * all of them.
   */
  private View view7f080090;

  private View view7f080519;

  private View view7f0803df;

  private View view7f0803e0;

  private View view7f080517;

  private View view7f08052d;

  private View view7f080530;

  private View view7f080551;

  /**
   * Uses the window's decor view as the root, so every looked-up id must be somewhere in the
   * activity's current window.
   */
  public PhoneLoginActivity_ViewBinding(PhoneLoginActivity target) {
    // The decor view is the top of the window's view tree.
    this(target, target.getWindow().getDecorView());
  }

  public PhoneLoginActivity_ViewBinding(final PhoneLoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, with the quoted description in the message, so
    // a layout missing any of these views fails here rather than later.
    view = Utils.findRequiredView(source, R.id.back, "field 'mBack' and method 'back'");
    // The same view is both stored as a field and given a click listener below.
    target.mBack = Utils.castView(view, R.id.back, "field 'mBack'", ImageView.class);
    view7f080090 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.phoneEdt = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'phoneEdt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_captcha, "field 'captchaTv' and method 'captcha'");
    target.captchaTv = Utils.castView(view, R.id.tv_captcha, "field 'captchaTv'", TextView.class);
    view7f080519 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.captcha();
      }
    });
    target.mRuleTv = Utils.findRequiredViewAsType(source, R.id.tv_login_rule, "field 'mRuleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rule_1, "field 'rule1' and method 'rule1'");
    target.rule1 = Utils.castView(view, R.id.rule_1, "field 'rule1'", TextView.class);
    view7f0803df = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rule1();
      }
    });
    view = Utils.findRequiredView(source, R.id.rule_2, "field 'rule2' and method 'rule2'");
    target.rule2 = Utils.castView(view, R.id.rule_2, "field 'rule2'", TextView.class);
    view7f0803e0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rule2();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_area_code, "field 'areaTv' and method 'chooseAreaCode'");
    target.areaTv = Utils.castView(view, R.id.tv_area_code, "field 'areaTv'", TextView.class);
    view7f080517 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseAreaCode();
      }
    });
    // The three social-login views are bound only for clicks and never assigned to an activity
    // field, so unbind below does not null any activity field for them.
    view = Utils.findRequiredView(source, R.id.tv_facebook_login, "method 'facebookLogin'");
    view7f08052d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.facebookLogin();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_google_login, "method 'googleLogin'");
    view7f080530 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.googleLogin();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_twitter_login, "method 'twitterLogin'");
    view7f080551 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.twitterLogin();
      }
    });
  }

  @Override
  public void unbind() {
    // Copying the target to a local and nulling the field first makes a repeated call fail at the
    // check with an IllegalStateException.
    PhoneLoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releasing the activity's view references lets the views be collected even if the activity
    // object lives on.
    target.mBack = null;
    target.phoneEdt = null;
    target.captchaTv = null;
    target.mRuleTv = null;
    target.rule1 = null;
    target.rule2 = null;
    target.areaTv = null;

    // Detaching each listener drops the anonymous classes that capture the activity, so the views
    // no longer reach it.
    view7f080090.setOnClickListener(null);
    view7f080090 = null;
    view7f080519.setOnClickListener(null);
    view7f080519 = null;
    view7f0803df.setOnClickListener(null);
    view7f0803df = null;
    view7f0803e0.setOnClickListener(null);
    view7f0803e0 = null;
    view7f080517.setOnClickListener(null);
    view7f080517 = null;
    view7f08052d.setOnClickListener(null);
    view7f08052d = null;
    view7f080530.setOnClickListener(null);
    view7f080530 = null;
    view7f080551.setOnClickListener(null);
    view7f080551 = null;
  }
}
