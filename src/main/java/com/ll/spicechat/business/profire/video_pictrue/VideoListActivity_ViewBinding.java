/*
 * A Butter Knife binder that fills VideoListActivity's view fields by id and sends taps on the
 * back view to its back method. unbind reverses this once.
 */
package com.ll.spicechat.business.profire.video_pictrue;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ll.spicechat.R;
import com.ll.spicechat.base.adapter.BaseRecyclerView;

public class VideoListActivity_ViewBinding implements Unbinder {
    private VideoListActivity target;

    private View backView;

    public VideoListActivity_ViewBinding(VideoListActivity target) {
        // The window's decor view is the root, so any id in the activity's layout can be found.
        this(target, target.getWindow().getDecorView());
    }

    public VideoListActivity_ViewBinding(final VideoListActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is missing or has the wrong type, and the field
        // name in the message identifies it.
        target.layout = Utils.findRequiredView(source, R.id.layout, "field 'layout'");
        target.rgSourcesType = Utils.findRequiredViewAsType(source, R.id.rg_sources_type, "field 'rgSourcesType'", RadioGroup.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", BaseRecyclerView.class);
        target.rbCharge = Utils.findRequiredViewAsType(source, R.id.rb_charge, "field 'rbCharge'", RadioButton.class);
        target.rbFree = Utils.findRequiredViewAsType(source, R.id.rb_free, "field 'rbFree'", RadioButton.class);
        view = Utils.findRequiredView(source, R.id.back, "method 'back'");
        backView = view;
        // A debouncing listener drops a tap that closely follows another, so back cannot run twice
        // from a double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        VideoListActivity target = this.target;
        // target is cleared first, so a second unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.layout = null;
        target.rgSourcesType = null;
        target.recyclerView = null;
        target.rbCharge = null;
        target.rbFree = null;

        // The listener is removed so the back view no longer refers to the activity.
        backView.setOnClickListener(null);
        backView = null;
    }
}
