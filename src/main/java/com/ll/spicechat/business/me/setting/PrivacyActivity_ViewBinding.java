/*
 * Binds PrivacyActivity's layout: it finds each view in a given root, assigns it to the activity's
 * fields, and wires three views to the activity's charmClick, wealthClick and back methods through
 * debouncing click listeners. All binding happens in the constructor. unbind reverses it once by
 * nulling the activity's fields and detaching the listeners. The three clicked views are kept in
 * fields here so that unbind can reach them after the activity's own references are cleared.
 */
package com.ll.spicechat.business.me.setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ll.spicechat.R;

public class PrivacyActivity_ViewBinding implements Unbinder {
    private PrivacyActivity target;

    private View charmClickView;
    private View wealthClickView;
    private View backView;

    /**
     * Binds against the window's decor view, so the activity's content view must already be set;
     * otherwise the required-view lookups throw.
     */
    public PrivacyActivity_ViewBinding(PrivacyActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PrivacyActivity_ViewBinding(final PrivacyActivity target, View source) {
        this.target = target;

        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        target.layout = Utils.findRequiredView(source, R.id.layout, "field 'layout'");
        target.wealthList = Utils.findRequiredViewAsType(source, R.id.wealth_list, "field 'wealthList'", RelativeLayout.class);
        target.charmList = Utils.findRequiredViewAsType(source, R.id.charm_list, "field 'charmList'", RelativeLayout.class);
        // One view serves as both a field and a click target, so its description names both uses
        // in case the lookup fails.
        View view = Utils.findRequiredView(source, R.id.charm_click, "field 'charmClick' and method 'charmClick'");
        target.charmClick = Utils.castView(view, R.id.charm_click, "field 'charmClick'", ImageView.class);
        charmClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.charmClick();
            }
        });

        view = Utils.findRequiredView(source, R.id.wealth_click, "field 'wealthClick' and method 'wealthClick'");
        target.wealthClick = Utils.castView(view, R.id.wealth_click, "field 'wealthClick'", ImageView.class);
        wealthClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.wealthClick();
            }
        });

        // Binding order only matters for which missing view gets reported first; each lookup is
        // independent.
        target.wealthText = Utils.findRequiredViewAsType(source, R.id.wealth_text, "field 'wealthText'", TextView.class);
        target.charmText = Utils.findRequiredViewAsType(source, R.id.charm_text, "field 'charmText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.back, "method 'back'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back();
            }
        });
    }

    @Override
    public void unbind() {
        PrivacyActivity target = this.target;
        // Clearing target on the first call makes a second unbind throw rather than run again on
        // views that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitle = null;
        target.layout = null;
        target.wealthList = null;
        target.charmList = null;
        target.charmClick = null;
        target.wealthClick = null;
        target.wealthText = null;
        target.charmText = null;

        // Detaching the listeners drops the views' reference to the activity held by the anonymous
        // listeners.
        charmClickView.setOnClickListener(null);
        charmClickView = null;
        wealthClickView.setOnClickListener(null);
        wealthClickView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
