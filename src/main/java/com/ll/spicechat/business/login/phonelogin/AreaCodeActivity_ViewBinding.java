/*
 * Connects AreaCodeActivity's annotated fields and its back-button click to views in the layout,
 * and later undoes that. The constructor looks up each required view by id inside the source view,
 * which by default is the window's decor view, and assigns it to the target's fields. Back clicks
 * go through a debouncing listener to onViewClicked. unbind clears those fields and the listener,
 * and it may run only once.
 */
package com.ll.spicechat.business.login.phonelogin;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ll.spicechat.R;
import com.ll.spicechat.base.adapter.BaseRecyclerView;
import com.ll.spicechat.widget.LetterView;

public class AreaCodeActivity_ViewBinding implements Unbinder {
    private AreaCodeActivity target;

    private View view7f080090;

    public AreaCodeActivity_ViewBinding(AreaCodeActivity target) {
        // Searches the whole window, so the activity's layout must already be set before this
        // runs.
        this(target, target.getWindow().getDecorView());
    }

    public AreaCodeActivity_ViewBinding(final AreaCodeActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup fails if the id is absent or the view has another type; the quoted text
        // names the field in that error.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", BaseRecyclerView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.letterView = Utils.findRequiredViewAsType(source, R.id.letter_view, "field 'letterView'", LetterView.class);
        target.layout = Utils.findRequiredView(source, R.id.layout, "field 'layout'");
        view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
        // Kept so that unbind can detach the click listener.
        view7f080090 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        AreaCodeActivity target = this.target;
        // A second call throws, because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.title = null;
        target.letterView = null;
        target.layout = null;

        view7f080090.setOnClickListener(null);
        view7f080090 = null;
    }
}
