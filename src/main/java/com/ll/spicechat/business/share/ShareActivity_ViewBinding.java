/*
 * Connects a ShareActivity to its layout and click handlers. The constructor assigns the required
 * views to the activity's fields and attaches debouncing click listeners that call erweima, link
 * and back. erweima and link are both fields and click targets, so each is looked up once, cast
 * and kept; back is kept only for its listener. unbind clears the fields and all three listeners,
 * and it throws on a second call.
 */
package com.ll.spicechat.business.share;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.ll.spicechat.R;

public class ShareActivity_ViewBinding implements Unbinder {
    private ShareActivity target;

    /**
     * These three view fields keep the erweima, link and back views so unbind can detach their
     * listeners.
     */
    private View view2131231132;
    private View view2131231354;
    private View view2131230864;

    public ShareActivity_ViewBinding(ShareActivity target) {
        // Binds against the whole window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public ShareActivity_ViewBinding(final ShareActivity target, View source) {
        this.target = target;

        target.layout = Utils.findRequiredView(source, R.id.layout, "field 'layout'");
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
        // One lookup serves both the field and the listener, and the message names both uses if
        // the id is missing.
        View view = Utils.findRequiredView(source, R.id.erweima, "field 'erweima' and method 'erweima'");
        // castView throws, naming the field, if the found view is not a TextView.
        target.erweima = Utils.castView(view, R.id.erweima, "field 'erweima'", TextView.class);
        view2131231132 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.erweima();
            }
        });
        // view is reused for the link lookup; the erweima view is already kept in its own field.
        view = Utils.findRequiredView(source, R.id.link, "field 'link' and method 'link'");
        target.link = Utils.castView(view, R.id.link, "field 'link'", TextView.class);
        view2131231354 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.link();
            }
        });
        target.tabBarLayout = Utils.findRequiredViewAsType(source, R.id.slid_tabLayout, "field 'tabBarLayout'", SlidingTabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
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
        ShareActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target makes a repeated unbind fail at the check above.
        this.target = null;

        target.layout = null;
        target.title = null;
        target.money = null;
        target.erweima = null;
        target.link = null;
        target.tabBarLayout = null;
        target.viewPager = null;

        // Detaching the listeners releases the captured activity, so these views no longer
        // reference it.
        view2131231132.setOnClickListener(null);
        view2131231132 = null;
        view2131231354.setOnClickListener(null);
        view2131231354 = null;
        view2131230864.setOnClickListener(null);
        view2131230864 = null;
    }
}
