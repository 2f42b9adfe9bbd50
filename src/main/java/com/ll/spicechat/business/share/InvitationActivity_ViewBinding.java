/*
 * Wires an InvitationActivity to its layout. The constructor looks up each required view by
 * resource id and stores it in the activity's fields, and routes clicks on the back view to the
 * activity's back method through a debouncing listener. unbind reverses this by clearing the
 * fields and the click listener, and it may run only once per binding.
 */
package com.ll.spicechat.business.share;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ll.spicechat.R;
import com.ll.spicechat.base.adapter.BaseRecyclerView;

public class InvitationActivity_ViewBinding implements Unbinder {
    private InvitationActivity target;

    /**
     * Kept so unbind can detach the click listener it set on the back view.
     */
    private View view2131230864;

    public InvitationActivity_ViewBinding(InvitationActivity target) {
        // Binds against the window's decor view, so every lookup searches the whole activity
        // hierarchy.
        this(target, target.getWindow().getDecorView());
    }

    public InvitationActivity_ViewBinding(final InvitationActivity target, View source) {
        this.target = target;

        // findRequiredView throws if the id is missing from source and names the field in the
        // message, so a layout that lacks one of these ids fails at bind time rather than later.
        target.layout = Utils.findRequiredView(source, R.id.layout, "field 'layout'");
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.number = Utils.findRequiredViewAsType(source, R.id.number, "field 'number'", TextView.class);
        target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
        target.group1 = Utils.findRequiredViewAsType(source, R.id.group_1, "field 'group1'", RadioGroup.class);
        target.group2 = Utils.findRequiredViewAsType(source, R.id.group_2, "field 'group2'", RadioGroup.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", BaseRecyclerView.class);
        target.group2Layout = Utils.findRequiredViewAsType(source, R.id.group_2_layout, "field 'group2Layout'", LinearLayout.class);
        view2131230864 = Utils.findRequiredView(source, R.id.back, "method 'back'");
        view2131230864.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back();
            }
        });
    }

    @Override
    public void unbind() {
        InvitationActivity target = this.target;
        // A second unbind call fails here instead of clearing fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.layout = null;
        target.title = null;
        target.number = null;
        target.money = null;
        target.group1 = null;
        target.group2 = null;
        target.recyclerView = null;
        target.group2Layout = null;

        // Removing the listener drops its captured reference to target, so the back view no longer
        // holds the activity.
        view2131230864.setOnClickListener(null);
        view2131230864 = null;
    }
}
