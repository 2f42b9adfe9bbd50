/*
 * Connects EmailLoginActivity to its layout and disconnects it again. The constructor looks up
 * each view by id, fails at once if one is missing, and assigns the typed view to the activity's
 * field. It also wires click handlers through debouncing listeners to back, captcha, both rule
 * links and the three third-party logins. The clickable views are kept here so unbind can remove
 * their listeners; unbind clears the activity's fields and may run only once.
 */
package com.ll.spicechat.business.login.emaillogin;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ll.spicechat.R;

public class EmailLoginActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind. The check there turns a second unbind into an IllegalStateException.
   */
  private EmailLoginActivity target;

  /**
   * These clickable views are held only so unbind can detach their listeners. The three login
   * buttons have no field on the activity.
   */
  private View backView;

  private View captchaView;

  private View rule1View;

  private View rule2View;

  private View facebookLoginView;

  private View googleLoginView;

  private View twitterLoginView;

  public EmailLoginActivity_ViewBinding(EmailLoginActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public EmailLoginActivity_ViewBinding(final EmailLoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not found, naming the field and method in the message;
    // castView then checks the view's type.
    view = Utils.findRequiredView(source, R.id.back, "field 'mBack' and method 'back'");
    target.mBack = Utils.castView(view, R.id.back, "field 'mBack'", ImageView.class);
    backView = view;
    // The debouncing listener ignores a quick repeat tap, so a double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    // Views with no click method are found and typed in a single step.
    target.emilEdt = Utils.findRequiredViewAsType(source, R.id.edt_emil, "field 'emilEdt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_captcha, "field 'captchaTv' and method 'captcha'");
    target.captchaTv = Utils.castView(view, R.id.tv_captcha, "field 'captchaTv'", TextView.class);
    captchaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.captcha();
      }
    });
    target.mRuleTv = Utils.findRequiredViewAsType(source, R.id.tv_login_rule, "field 'mRuleTv'", TextView.class);
    target.otherLayout = Utils.findRequiredViewAsType(source, R.id.other_login_layout, "field 'otherLayout'", LinearLayout.class);
    target.otherTip = Utils.findRequiredViewAsType(source, R.id.other_login_tip, "field 'otherTip'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rule_1, "field 'rule1' and method 'rule1'");
    target.rule1 = Utils.castView(view, R.id.rule_1, "field 'rule1'", TextView.class);
    rule1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rule1();
      }
    });
    view = Utils.findRequiredView(source, R.id.rule_2, "field 'rule2' and method 'rule2'");
    target.rule2 = Utils.castView(view, R.id.rule_2, "field 'rule2'", TextView.class);
    rule2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rule2();
      }
    });
    // The third-party buttons are only wired for clicks, and no activity field points at them.
    view = Utils.findRequiredView(source, R.id.tv_facebook_login, "method 'facebookLogin'");
    facebookLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.facebookLogin();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_google_login, "method 'googleLogin'");
    googleLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.googleLogin();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_twitter_login, "method 'twitterLogin'");
    twitterLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.twitterLogin();
      }
    });
  }

  @Override
  public void unbind() {
    EmailLoginActivity target = this.target;
    // A second call throws here instead of touching views that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from holding its views after unbind.
    target.mBack = null;
    target.emilEdt = null;
    target.captchaTv = null;
    target.mRuleTv = null;
    target.otherLayout = null;
    target.otherTip = null;
    target.title = null;
    target.rule1 = null;
    target.rule2 = null;

    // Each listener is removed before its reference is dropped, so the views no longer call into
    // the activity.
    backView.setOnClickListener(null);
    backView = null;
    captchaView.setOnClickListener(null);
    captchaView = null;
    rule1View.setOnClickListener(null);
    rule1View = null;
    rule2View.setOnClickListener(null);
    rule2View = null;
    facebookLoginView.setOnClickListener(null);
    facebookLoginView = null;
    googleLoginView.setOnClickListener(null);
    googleLoginView = null;
    twitterLoginView.setOnClickListener(null);
    twitterLoginView = null;
  }
}
