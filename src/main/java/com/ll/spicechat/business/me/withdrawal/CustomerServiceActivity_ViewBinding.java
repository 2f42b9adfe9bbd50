/*
 * Binds the layout and title of CustomerServiceActivity and attaches debounced listeners to back
 * and copy. Both listeners call onViewClicked with the clicked view, so the handler can branch on
 * its id. unbind nulls the fields, detaches both listeners, and throws if the binding was already
 * cleared.
 */
package com.ll.spicechat.business.me.withdrawal;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ll.spicechat.R;

public class CustomerServiceActivity_ViewBinding implements Unbinder {
    private CustomerServiceActivity target;

    private View view7f080090;
    private View view7f080150;

    public CustomerServiceActivity_ViewBinding(CustomerServiceActivity target) {
        // The decor view is the search root for every lookup below.
        this(target, target.getWindow().getDecorView());
    }

    public CustomerServiceActivity_ViewBinding(final CustomerServiceActivity target, View source) {
        this.target = target;

        View view;
        target.layout = Utils.findRequiredView(source, R.id.layout, "field 'layout'");
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
        view7f080090 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Passes the clicked view through, because onViewClicked reads its id to tell back
                // from copy.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.copy, "method 'onViewClicked'");
        view7f080150 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The same handler again; only the view handed in as p0 tells it that copy was
                // pressed.
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        CustomerServiceActivity target = this.target;
        // A second unbind throws because target has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.layout = null;
        target.title = null;

        // Both listeners are removed so neither view keeps the activity reachable after unbinding.
        view7f080090.setOnClickListener(null);
        view7f080090 = null;
        view7f080150.setOnClickListener(null);
        view7f080150 = null;
    }
}
