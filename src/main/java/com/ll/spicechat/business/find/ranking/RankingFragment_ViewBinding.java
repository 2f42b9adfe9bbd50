/*
 * Binds RankingFragment's annotated fields: the constructor looks up each view by id in source,
 * and the typed lookups also check the view's class. unbind clears those fields and the stored
 * target, so a second call throws instead of clearing twice.
 */
package com.ll.spicechat.business.find.ranking;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.ll.spicechat.R;

public class RankingFragment_ViewBinding implements Unbinder {
    private RankingFragment target;

    public RankingFragment_ViewBinding(RankingFragment target, View source) {
        this.target = target;

        // The required lookups throw when the id is missing from source, or when the view does not
        // match the expected class.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SlidingTabLayout.class);
        target.imgHomeSearch = Utils.findRequiredViewAsType(source, R.id.img_home_search, "field 'imgHomeSearch'", TextView.class);
        target.layout = Utils.findRequiredView(source, R.id.layout, "field 'layout'");
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        RankingFragment target = this.target;
        // A second unbind finds the target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.tabLayout = null;
        target.imgHomeSearch = null;
        target.layout = null;
        target.viewPager = null;
    }
}
