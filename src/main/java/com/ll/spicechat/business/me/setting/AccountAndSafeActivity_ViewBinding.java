/*
 * Wires AccountAndSafeActivity to its layout with ButterKnife. The constructor looks up each
 * annotated view under a root view and assigns it to the activity's fields. It then attaches
 * debounced click listeners that call the activity's handlers for the binding-account row and the
 * back button. unbind reverses this: it nulls the fields and detaches both listeners. The
 * one-argument constructor uses the window's decor view as root, so it needs the content view to
 * be set first.
 */
package com.ll.spicechat.business.me.setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ll.spicechat.R;

/**
 * 账号与安全界面的视图绑定
 */
public class AccountAndSafeActivity_ViewBinding implements Unbinder {
    /**
     * Set to null in unbind; a null value marks the binding as already released.
     */
    private AccountAndSafeActivity target;

    /**
     * Kept only so that unbind can remove the click listener from this view.
     */
    private View view2131230925;
    private View view2131230864;

    public AccountAndSafeActivity_ViewBinding(AccountAndSafeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AccountAndSafeActivity_ViewBinding(final AccountAndSafeActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is not in the layout; the description string names the
        // field or method in that error.
        target.layout = Utils.findRequiredView(source, R.id.layout, "field 'layout'");
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.safeImg = Utils.findRequiredViewAsType(source, R.id.safe_img, "field 'safeImg'", ImageView.class);
        target.safeTip = Utils.findRequiredViewAsType(source, R.id.safe_tip, "field 'safeTip'", TextView.class);
        target.safeBg = Utils.findRequiredViewAsType(source, R.id.safe_bg, "field 'safeBg'", LinearLayout.class);
        target.account = Utils.findRequiredViewAsType(source, R.id.account, "field 'account'", TextView.class);
        target.facebookImg = Utils.findRequiredViewAsType(source, R.id.facebook_img, "field 'facebookImg'", ImageView.class);
        target.twitterImg = Utils.findRequiredViewAsType(source, R.id.twitter_img, "field 'twitterImg'", ImageView.class);
        target.googleImg = Utils.findRequiredViewAsType(source, R.id.google_img, "field 'googleImg'", ImageView.class);
        target.emailImg = Utils.findRequiredViewAsType(source, R.id.email_img, "field 'emailImg'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.binding_account, "method 'onViewClicked'");
        view2131230925 = view;
        // DebouncingOnClickListener suppresses a click that follows too closely on an earlier one,
        // so a double tap does not reach onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.back, "method 'back'");
        view2131230864 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back();
            }
        });
    }

    @Override
    public void unbind() {
        AccountAndSafeActivity target = this.target;
        // A second call throws, so unbind may run only once for each binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.layout = null;
        target.title = null;
        target.safeImg = null;
        target.safeTip = null;
        target.safeBg = null;
        target.account = null;
        target.facebookImg = null;
        target.twitterImg = null;
        target.googleImg = null;
        target.emailImg = null;

        // Removing the listeners drops the references to target held by the anonymous listener
        // objects.
        view2131230925.setOnClickListener(null);
        view2131230925 = null;
        view2131230864.setOnClickListener(null);
        view2131230864 = null;
    }
}
