/*
 * Connects VipActivity's annotated fields to views found by ID in a source view, and routes clicks
 * on menu, become and back to onViewClicked through debouncing listeners. The three clicked views
 * are also kept in private fields so unbind can detach their listeners later. unbind nulls every
 * bound field, clears the target and listeners, and may be called only once per binding.
 */
package com.ll.spicechat.business.vip;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ll.spicechat.R;
import com.ll.spicechat.base.adapter.BaseRecyclerView;

public class VipActivity_ViewBinding implements Unbinder {
    private VipActivity target;

    private View view7f0802ed;
    private View view7f0800c0;
    private View view7f080090;

    /**
     * With only an activity, the window's decor view is used as the source for all lookups.
     */
    public VipActivity_ViewBinding(VipActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public VipActivity_ViewBinding(final VipActivity target, View source) {
        this.target = target;

        View view;
        // Required lookups throw if the layout lacks the ID, with a message naming the field or
        // method that needed it.
        target.layout = Utils.findRequiredView(source, R.id.layout, "field 'layout'");
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        // menu is looked up once, then both cast into the field and given the click listener.
        view = Utils.findRequiredView(source, R.id.menu, "field 'menu' and method 'onViewClicked'");
        target.menu = Utils.castView(view, R.id.menu, "field 'menu'", TextView.class);
        view7f0802ed = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.userPhoto = Utils.findRequiredViewAsType(source, R.id.user_photo, "field 'userPhoto'", ImageView.class);
        target.nameView = Utils.findRequiredViewAsType(source, R.id.name_view, "field 'nameView'", TextView.class);
        target.vipImg = Utils.findRequiredViewAsType(source, R.id.vip_img, "field 'vipImg'", ImageView.class);
        target.descView = Utils.findRequiredViewAsType(source, R.id.desc_view, "field 'descView'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", BaseRecyclerView.class);
        view = Utils.findRequiredView(source, R.id.become, "field 'become' and method 'onViewClicked'");
        target.become = Utils.castView(view, R.id.become, "field 'become'", TextView.class);
        view7f0800c0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // back has no field on the activity; it is found only to attach the click listener.
        view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
        view7f080090 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        VipActivity target = this.target;
        // Clearing target first makes a second unbind call throw instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.layout = null;
        target.title = null;
        target.menu = null;
        target.userPhoto = null;
        target.nameView = null;
        target.vipImg = null;
        target.descView = null;
        target.recyclerView = null;
        target.become = null;

        // Detaching the listeners drops their references to the activity held by the views.
        view7f0802ed.setOnClickListener(null);
        view7f0802ed = null;
        view7f0800c0.setOnClickListener(null);
        view7f0800c0 = null;
        view7f080090.setOnClickListener(null);
        view7f080090 = null;
    }
}
