/*
 * ButterKnife binding for LocalVideoActivity: it fills the activity's view fields from a root view
 * and connects the menu and back views to ok() and onViewClicked(). The views are looked up in the
 * given root, and unbind later clears those fields and listeners so the activity is no longer
 * referenced through them.
 */
package com.ll.spicechat.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ll.spicechat.R;
import com.ll.spicechat.base.adapter.BaseRecyclerView;

public class LocalVideoActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared in unbind; a null value tells unbind it has already run.
     */
    private LocalVideoActivity target;

    private View menuView;
    private View backView;

    public LocalVideoActivity_ViewBinding(LocalVideoActivity target) {
        // Uses the window's decor view as the root, so the ids are searched across the activity's
        // whole window.
        this(target, target.getWindow().getDecorView());
    }

    public LocalVideoActivity_ViewBinding(final LocalVideoActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is absent, and the description string names the
        // field in that error.
        target.layout = Utils.findRequiredView(source, R.id.layout, "field 'layout'");
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        // One lookup serves both the menu field and the ok() handler; the view is kept in menuView
        // so unbind can remove its listener.
        view = Utils.findRequiredView(source, R.id.menu, "field 'menu' and method 'ok'");
        target.menu = Utils.castView(view, R.id.menu, "field 'menu'", TextView.class);
        menuView = view;
        // The debouncing listener drops rapid repeat clicks, so a double tap does not call ok()
        // twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ok();
            }
        });
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", BaseRecyclerView.class);
        // The back view only gets a click handler and no field, so its reference is kept only for
        // unbind.
        view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        LocalVideoActivity target = this.target;
        // A second unbind throws instead of failing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.layout = null;
        target.title = null;
        target.menu = null;
        target.recyclerView = null;

        // Removing the listeners stops the views from holding the activity through the anonymous
        // listeners.
        menuView.setOnClickListener(null);
        menuView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
