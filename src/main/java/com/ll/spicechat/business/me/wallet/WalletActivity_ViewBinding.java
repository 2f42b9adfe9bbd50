/*
 * Connects WalletActivity's annotated fields and click methods to views found under a source view,
 * and undoes this in unbind. Each required lookup throws if the id is missing or has the wrong
 * type, and the message names the field or method involved. The four click targets are kept in
 * fields so that unbind can detach their listeners. unbind may run only once per binding.
 */
package com.ll.spicechat.business.me.wallet;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ll.spicechat.R;

public class WalletActivity_ViewBinding implements Unbinder {
    private WalletActivity target;

    private View view7f0803b7;
    private View view7f0805ba;
    private View view7f080090;
    private View view7f0802ed;

    public WalletActivity_ViewBinding(WalletActivity target) {
        // The window's decor view is the search root, so any view in the activity's layout can be
        // found.
        this(target, target.getWindow().getDecorView());
    }

    public WalletActivity_ViewBinding(final WalletActivity target, View source) {
        this.target = target;

        View view;
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        // menu is both a bound field and a click target, so it is looked up once, cast to
        // TextView, and then kept for unbind.
        view = Utils.findRequiredView(source, R.id.menu, "field 'menu' and method 'onMenu'");
        target.menu = Utils.castView(view, R.id.menu, "field 'menu'", TextView.class);
        view7f0802ed = view;
        // ButterKnife's debouncing listener ignores further clicks until it re-enables itself on
        // the next main-thread pass, so a quick double tap starts only one screen.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMenu();
            }
        });
        target.layout = Utils.findRequiredView(source, R.id.layout, "field 'layout'");
        target.balanceTv = Utils.findRequiredViewAsType(source, R.id.balance_tv, "field 'balanceTv'", TextView.class);
        target.canWithdrawMoney = Utils.findRequiredViewAsType(source, R.id.can, "field 'canWithdrawMoney'", TextView.class);
        target.noCanWithdrawMoney = Utils.findRequiredViewAsType(source, R.id.cannot, "field 'noCanWithdrawMoney'", TextView.class);
        view = Utils.findRequiredView(source, R.id.withdraw, "method 'onWithdraw'");
        view7f0805ba = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onWithdraw();
            }
        });
        view = Utils.findRequiredView(source, R.id.recharge_btn, "method 'onRecharge'");
        view7f0803b7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRecharge();
            }
        });
        view = Utils.findRequiredView(source, R.id.back, "method 'back'");
        view7f080090 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back();
            }
        });
    }

    @Override
    public void unbind() {
        WalletActivity target = this.target;
        // A second call throws because target has already been set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.menu = null;
        target.layout = null;
        target.balanceTv = null;
        target.canWithdrawMoney = null;
        target.noCanWithdrawMoney = null;

        // Listeners are removed so the views no longer hold references to the activity after
        // unbinding.
        view7f0802ed.setOnClickListener(null);
        view7f0802ed = null;
        view7f0805ba.setOnClickListener(null);
        view7f0805ba = null;
        view7f0803b7.setOnClickListener(null);
        view7f0803b7 = null;
        view7f080090.setOnClickListener(null);
        view7f080090 = null;
    }
}
