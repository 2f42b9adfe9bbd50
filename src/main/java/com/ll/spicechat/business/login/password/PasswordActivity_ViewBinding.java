/*
 * Wires the password screen's views into fields of a PasswordActivity and sends clicks on eight of
 * them to the activity's handler methods, using Butter Knife helpers. The constructor finds each
 * required view under the source view and casts it where a typed field needs it. It attaches a
 * debouncing click listener to each clickable view. unbind later clears those fields and removes
 * the listeners. Between the two calls the binding holds the target and the clicked views, and
 * unbind may succeed only once.
 */
package com.ll.spicechat.business.login.password;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ll.spicechat.R;

/**
 * 密码界面
 */
public class PasswordActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind. A null value marks the bindings as cleared, so a second unbind call
     * throws.
     */
    private PasswordActivity target;

    /**
     * Each clickable view is kept so unbind can remove its listener. Confirm, back and the three
     * social-login views have no field on the target, so these fields are the only references to
     * them here.
     */
    private View menuView;
    private View rule1View;
    private View rule2View;
    private View confirmView;
    private View backView;
    private View facebookLoginView;
    private View googleLoginView;
    private View twitterLoginView;

    /**
     * Searches the window's decor view, so the activity's layout must already be inflated or the
     * required lookups fail.
     */
    public PasswordActivity_ViewBinding(PasswordActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PasswordActivity_ViewBinding(final PasswordActivity target, View source) {
        this.target = target;

        View view;
        // The description string names both the field and the handler, so an error for a missing
        // view points at both.
        view = Utils.findRequiredView(source, R.id.menu, "field 'tvMenu' and method 'forgetPassword'");
        target.tvMenu = Utils.castView(view, R.id.menu, "field 'tvMenu'", TextView.class);
        menuView = view;
        // The debouncing listener ignores further clicks until the current one is handled, so a
        // quick double tap calls forgetPassword once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.forgetPassword();
            }
        });
        // The layout is stored as a plain View, with no cast.
        target.layout = Utils.findRequiredView(source, R.id.layout, "field 'layout'");
        // findRequiredViewAsType does the lookup and the cast in one step. It is used for views
        // that have no click handler.
        target.mRuleTv = Utils.findRequiredViewAsType(source, R.id.tv_login_rule, "field 'mRuleTv'", TextView.class);
        target.tvPasswordTip = Utils.findRequiredViewAsType(source, R.id.tv_password_tip, "field 'tvPasswordTip'", TextView.class);
        target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tv_captcha_phone, "field 'tvAccount'", TextView.class);
        target.editPassword = Utils.findRequiredViewAsType(source, R.id.edit_password, "field 'editPassword'", EditText.class);
        view = Utils.findRequiredView(source, R.id.rule_1, "field 'rule1' and method 'rule1'");
        target.rule1 = Utils.castView(view, R.id.rule_1, "field 'rule1'", TextView.class);
        rule1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.rule1();
            }
        });
        view = Utils.findRequiredView(source, R.id.rule_2, "field 'rule2' and method 'rule2'");
        target.rule2 = Utils.castView(view, R.id.rule_2, "field 'rule2'", TextView.class);
        rule2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.rule2();
            }
        });
        // Confirm has a click handler but no field, so the found view is kept only in confirmView.
        view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'confirm'");
        confirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.confirm();
            }
        });
        view = Utils.findRequiredView(source, R.id.back, "method 'back'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.back();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_facebook_login, "method 'facebookLogin'");
        facebookLoginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.facebookLogin();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_google_login, "method 'googleLogin'");
        googleLoginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.googleLogin();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_twitter_login, "method 'twitterLogin'");
        twitterLoginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.twitterLogin();
            }
        });
    }

    @Override
    public void unbind() {
        PasswordActivity target = this.target;
        // Guards against a repeated unbind. The target is cleared first, so any later call fails
        // at this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvMenu = null;
        target.layout = null;
        target.mRuleTv = null;
        target.tvPasswordTip = null;
        target.tvAccount = null;
        target.editPassword = null;
        target.rule1 = null;
        target.rule2 = null;

        // Removing each listener drops the anonymous class's reference to the activity, along with
        // the field references cleared above.
        menuView.setOnClickListener(null);
        menuView = null;
        rule1View.setOnClickListener(null);
        rule1View = null;
        rule2View.setOnClickListener(null);
        rule2View = null;
        confirmView.setOnClickListener(null);
        confirmView = null;
        backView.setOnClickListener(null);
        backView = null;
        facebookLoginView.setOnClickListener(null);
        facebookLoginView = null;
        googleLoginView.setOnClickListener(null);
        googleLoginView = null;
        twitterLoginView.setOnClickListener(null);
        twitterLoginView = null;
    }
}
