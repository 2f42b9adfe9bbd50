/*
 * Binds IndonesiaLoginActivity's views and clicks for ButterKnife. The constructor finds each
 * required view under the source root, fills the annotated fields, and attaches debouncing
 * listeners that call the activity's handler methods. Each clickable view is also kept in a
 * private field so that unbind can detach its listener. unbind clears all fields and listeners and
 * can succeed only once.
 */
package com.ll.spicechat.business.login;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ll.spicechat.R;

public class IndonesiaLoginActivity_ViewBinding implements Unbinder {
  private IndonesiaLoginActivity target;

  private View view7f0a02de;

  private View view7f0a02dc;

  private View view7f0a02e8;

  private View view7f0a02e1;

  private View view7f0a0169;

  private View view7f0a029b;

  private View view7f0a029c;

  private View view7f0a02e9;

  /**
   * Uses the window's decor view as the root, so lookup covers the whole activity layout.
   */
  public IndonesiaLoginActivity_ViewBinding(IndonesiaLoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public IndonesiaLoginActivity_ViewBinding(final IndonesiaLoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from the layout. The message names the field
    // and method for that error.
    view = Utils.findRequiredView(source, R.id.tv_phone_login, "field 'tvPhoneLogin' and method 'onViewClicked'");
    // castView fails if the layout's view type differs from the one declared: TextView here and
    // ImageView for the three social icons.
    target.tvPhoneLogin = Utils.castView(view, R.id.tv_phone_login, "field 'tvPhoneLogin'", TextView.class);
    view7f0a02de = view;
    // The debouncing listener ignores a click that arrives before its reset has been posted, so a
    // quick double tap does not start two login flows.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five login views share onViewClicked, which switches on the view id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_email_login, "field 'tvEmailLogin' and method 'onViewClicked'");
    target.tvEmailLogin = Utils.castView(view, R.id.tv_email_login, "field 'tvEmailLogin'", TextView.class);
    view7f0a02dc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_twitter_login, "field 'tvTwitterLogin' and method 'onViewClicked'");
    target.tvTwitterLogin = Utils.castView(view, R.id.tv_twitter_login, "field 'tvTwitterLogin'", ImageView.class);
    view7f0a02e8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_google_login, "field 'tvGoogleLogin' and method 'onViewClicked'");
    target.tvGoogleLogin = Utils.castView(view, R.id.tv_google_login, "field 'tvGoogleLogin'", ImageView.class);
    view7f0a02e1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_facebook_login, "field 'tvFacebookLogin' and method 'onViewClicked'");
    target.tvFacebookLogin = Utils.castView(view, R.id.tv_facebook_login, "field 'tvFacebookLogin'", ImageView.class);
    view7f0a0169 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rule_1, "field 'rule1' and method 'rule1'");
    target.rule1 = Utils.castView(view, R.id.rule_1, "field 'rule1'", TextView.class);
    view7f0a029b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rule1();
      }
    });
    view = Utils.findRequiredView(source, R.id.rule_2, "field 'rule2' and method 'rule2'");
    target.rule2 = Utils.castView(view, R.id.rule_2, "field 'rule2'", TextView.class);
    view7f0a029c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rule2();
      }
    });
    // tourist_login has no field in the activity, so only the click is bound and unbind has no
    // field to clear.
    view = Utils.findRequiredView(source, R.id.tourist_login, "method 'touristLogin'");
    view7f0a02e9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.touristLogin();
      }
    });
  }

  @Override
  public void unbind() {
    IndonesiaLoginActivity target = this.target;
    // target is nulled first, so a second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPhoneLogin = null;
    target.tvEmailLogin = null;
    target.tvTwitterLogin = null;
    target.tvGoogleLogin = null;
    target.tvFacebookLogin = null;
    target.rule1 = null;
    target.rule2 = null;

    // Removing each listener drops the views' references back to the activity once the bindings
    // are cleared.
    view7f0a02de.setOnClickListener(null);
    view7f0a02de = null;
    view7f0a02dc.setOnClickListener(null);
    view7f0a02dc = null;
    view7f0a02e8.setOnClickListener(null);
    view7f0a02e8 = null;
    view7f0a02e1.setOnClickListener(null);
    view7f0a02e1 = null;
    view7f0a0169.setOnClickListener(null);
    view7f0a0169 = null;
    view7f0a029b.setOnClickListener(null);
    view7f0a029b = null;
    view7f0a029c.setOnClickListener(null);
    view7f0a029c = null;
    view7f0a02e9.setOnClickListener(null);
    view7f0a02e9 = null;
  }
}
