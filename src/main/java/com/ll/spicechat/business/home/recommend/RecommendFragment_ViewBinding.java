/*
 * Connects RecommendFragment's annotated fields to views found in its layout and clears them again
 * on unbind.
 */
package com.ll.spicechat.business.home.recommend;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ll.spicechat.R;
import com.ll.spicechat.base.adapter.BaseRecyclerView;

public class RecommendFragment_ViewBinding implements Unbinder {
    private RecommendFragment target;

    @UiThread
    public RecommendFragment_ViewBinding(RecommendFragment target, View source) {
        this.target = target;

        // The lookup fails if the id is missing or the view is of another type, and the
        // description names the field in that error.
        target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", BaseRecyclerView.class);
        target.giftBox = Utils.findRequiredViewAsType(source, R.id.gift_box, "field 'giftBox'", ImageView.class);
        target.giftBoxClose = Utils.findRequiredViewAsType(source, R.id.gift_box_close, "field 'giftBoxClose'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RecommendFragment target = this.target;
        // A second unbind throws because target was cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.listView = null;
        target.giftBox = null;
        target.giftBoxClose = null;
    }
}
