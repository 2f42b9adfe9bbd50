/*
 * Butter Knife binding for PushDynamicActivity: the constructor looks up the views by id, assigns
 * them to the activity's fields, and wires the menu and back views to menu() and back(). unbind()
 * undoes all of this, and the views that carry listeners are kept in fields so it can detach them.
 */
package com.ll.spicechat.business.find.dynamic.push;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ll.spicechat.R;
import com.ll.spicechat.base.adapter.BaseRecyclerView;

public class PushDynamicActivity_ViewBinding implements Unbinder {
    private PushDynamicActivity target;

    /**
     * The menu view, kept so unbind() can remove its click listener; the next field does the same
     * for the back view.
     */
    private View view7f0802ed;
    private View view7f080090;

    public PushDynamicActivity_ViewBinding(PushDynamicActivity target) {
        // With no explicit root given, views are looked up under the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public PushDynamicActivity_ViewBinding(final PushDynamicActivity target, View source) {
        this.target = target;

        View view;
        target.layout = Utils.findRequiredView(source, R.id.layout, "field 'layout'");
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        view = Utils.findRequiredView(source, R.id.menu, "field 'menu' and method 'menu'");
        target.menu = Utils.castView(view, R.id.menu, "field 'menu'", TextView.class);
        view7f0802ed = view;
        // Butter Knife's debouncing listener ignores a repeat tap that arrives before the previous
        // one has been handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.menu();
            }
        });
        target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", EditText.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", BaseRecyclerView.class);
        target.pushTopicType = Utils.findRequiredViewAsType(source, R.id.push_topic_type, "field 'pushTopicType'", RelativeLayout.class);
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
        PushDynamicActivity target = this.target;
        // A second unbind() throws rather than working on fields that are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.layout = null;
        target.title = null;
        target.menu = null;
        target.content = null;
        target.recyclerView = null;
        target.pushTopicType = null;

        view7f0802ed.setOnClickListener(null);
        view7f0802ed = null;
        view7f080090.setOnClickListener(null);
        view7f080090 = null;
    }
}
