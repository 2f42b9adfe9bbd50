/*
 * Butter Knife binding for PushDynamicTopicActivity: it looks up the title, menu, layout and
 * recycler view under the given root, routes menu and back clicks to menu() and back(), and undoes
 * all of this in unbind().
 */
package com.ll.spicechat.business.find.dynamic.push;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ll.spicechat.R;
import com.ll.spicechat.base.adapter.BaseRecyclerView;

public class PushDynamicTopicActivity_ViewBinding implements Unbinder {
    private PushDynamicTopicActivity target;

    /**
     * The menu view, kept so unbind() can remove its click listener; the next field does the same
     * for the back view.
     */
    private View view7f0802ed;
    private View view7f080090;

    public PushDynamicTopicActivity_ViewBinding(PushDynamicTopicActivity target) {
        // Uses the window's decor view as the search root.
        this(target, target.getWindow().getDecorView());
    }

    public PushDynamicTopicActivity_ViewBinding(final PushDynamicTopicActivity target, View source) {
        this.target = target;

        View view;
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        view = Utils.findRequiredView(source, R.id.menu, "field 'menu' and method 'menu'");
        target.menu = Utils.castView(view, R.id.menu, "field 'menu'", TextView.class);
        view7f0802ed = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.menu();
            }
        });
        target.layout = Utils.findRequiredView(source, R.id.layout, "field 'layout'");
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", BaseRecyclerView.class);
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
        PushDynamicTopicActivity target = this.target;
        // Stops a second unbind() from running on bindings that are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.menu = null;
        target.layout = null;
        target.recyclerView = null;

        // The listeners are cleared so these views no longer call into the activity after
        // unbinding.
        view7f0802ed.setOnClickListener(null);
        view7f0802ed = null;
        view7f080090.setOnClickListener(null);
        view7f080090 = null;
    }
}
