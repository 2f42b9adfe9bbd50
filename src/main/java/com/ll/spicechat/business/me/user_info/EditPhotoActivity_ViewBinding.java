/*
 * Binds EditPhotoActivity's annotated fields and click methods to views found under a given root
 * view, and clears them again on unbind. Each required lookup throws an exception naming the field
 * or method if its view is missing. The menu, back and choose views get debouncing listeners that
 * call editPhoto, back and choose, and these three views are kept so unbind can detach their
 * listeners.
 */
package com.ll.spicechat.business.me.user_info;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ll.spicechat.R;
import com.ll.spicechat.base.adapter.BaseRecyclerView;

public class EditPhotoActivity_ViewBinding implements Unbinder {
    private EditPhotoActivity target;

    private View view7f0802ed;
    private View view7f080090;
    private View view7f08051e;

    public EditPhotoActivity_ViewBinding(EditPhotoActivity target) {
        // With no root given, the activity window's decor view is searched.
        this(target, target.getWindow().getDecorView());
    }

    public EditPhotoActivity_ViewBinding(final EditPhotoActivity target, View source) {
        this.target = target;

        target.layout = Utils.findRequiredView(source, R.id.layout, "field 'layout'");
        target.rgSourcesType = Utils.findRequiredViewAsType(source, R.id.rg_sources_type, "field 'rgSourcesType'", RadioGroup.class);
        target.rbFree = Utils.findRequiredViewAsType(source, R.id.rb_free, "field 'rbFree'", RadioButton.class);
        target.rbCharge = Utils.findRequiredViewAsType(source, R.id.rb_charge, "field 'rbCharge'", RadioButton.class);
        // The menu view serves both a field and a click method, so the same lookup is cast for the
        // field and also given the listener.
        View view = Utils.findRequiredView(source, R.id.menu, "field 'menu' and method 'editPhoto'");
        target.menu = Utils.castView(view, R.id.menu, "field 'menu'", TextView.class);
        view7f0802ed = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.editPhoto();
            }
        });
        target.tips = Utils.findRequiredViewAsType(source, R.id.tips, "field 'tips'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", BaseRecyclerView.class);

        view = Utils.findRequiredView(source, R.id.back, "method 'back'");
        view7f080090 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back();
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_choose, "method 'choose'");
        view7f08051e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.choose();
            }
        });
    }

    @Override
    public void unbind() {
        EditPhotoActivity target = this.target;
        // Unbinding is allowed only once; a second call throws because target has already been
        // cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.layout = null;
        target.rgSourcesType = null;
        target.rbFree = null;
        target.rbCharge = null;
        target.menu = null;
        target.tips = null;
        target.recyclerView = null;

        // Each kept view loses its listener before its reference is dropped, so no listener still
        // calls into the activity.
        view7f0802ed.setOnClickListener(null);
        view7f0802ed = null;
        view7f08051e.setOnClickListener(null);
        view7f08051e = null;
        view7f080090.setOnClickListener(null);
        view7f080090 = null;
    }
}
