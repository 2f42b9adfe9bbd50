/*
 * Puts the withdrawal detail screen's views into its activity's fields and sends taps on the back
 * view to onViewClicked. The one-argument constructor searches the window's decor view, and the
 * two-argument constructor does the lookups. unbind clears everything and may run only once,
 * because a second call finds target null and throws.
 */
package com.ll.spicechat.business.me.withdrawal.earnings;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ll.spicechat.R;
import com.ll.spicechat.base.adapter.BaseRecyclerView;

public class WithdrawalDetailActivity_ViewBinding implements Unbinder {
    private WithdrawalDetailActivity target;

    private View backView;

    public WithdrawalDetailActivity_ViewBinding(WithdrawalDetailActivity target) {
        // The decor view is the window's root, so every id in the activity's content layout can be
        // found under it.
        this(target, target.getWindow().getDecorView());
    }

    public WithdrawalDetailActivity_ViewBinding(final WithdrawalDetailActivity target, View source) {
        this.target = target;

        // The quoted text names the field in the error that is raised when no view with this id
        // exists under source.
        target.layout = Utils.findRequiredView(source, R.id.layout, "field 'layout'");
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", BaseRecyclerView.class);

        backView = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
        // The debouncing listener drops rapid repeat clicks, so onViewClicked is not run several
        // times from one burst of taps.
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        WithdrawalDetailActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target before the fields makes a repeated unbind fail at the check above,
        // instead of silently nulling the fields again.
        this.target = null;

        target.layout = null;
        target.title = null;
        target.recyclerView = null;

        // Removing the listener releases the anonymous listener, which holds target, from the back
        // view.
        backView.setOnClickListener(null);
        backView = null;
    }
}
