/*
 * Connects TopicTypeActivity to its layout. The constructor finds each view by id under the source
 * view and stores it in the activity's matching field. It also attaches debounced click listeners
 * that call follow(), topicTypeAdd() and back(), and keeps those three clicked views so unbind can
 * detach their listeners. unbind clears every bound field and listener and may run once; a second
 * call throws IllegalStateException.
 */
package com.ll.spicechat.business.find.dynamic.topic;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.ll.spicechat.R;

public class TopicTypeActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a repeated unbind is detected.
     */
    private TopicTypeActivity target;

    private View tvTopicAttentionView;
    private View topicTypeAddView;
    private View backView;

    public TopicTypeActivity_ViewBinding(TopicTypeActivity target) {
        // Uses the window's decor view as the root, so ids are looked up across the whole activity
        // window.
        this(target, target.getWindow().getDecorView());
    }

    public TopicTypeActivity_ViewBinding(final TopicTypeActivity target, View source) {
        this.target = target;

        // Each findRequired lookup throws, naming the quoted field, when the id is absent from the
        // layout. So every id used here must exist in the inflated layout.
        target.layout = Utils.findRequiredView(source, R.id.layout, "field 'layout'");
        target.gaohubeijing = Utils.findRequiredViewAsType(source, R.id.gaohubeijing, "field 'gaohubeijing'", ImageView.class);
        target.imageDetailsFigure = Utils.findRequiredViewAsType(source, R.id.image_details_figure, "field 'imageDetailsFigure'", ImageView.class);
        target.tvTopicName = Utils.findRequiredViewAsType(source, R.id.tv_topic_name, "field 'tvTopicName'", TextView.class);
        target.tvTopicDetails = Utils.findRequiredViewAsType(source, R.id.tv_topic_details, "field 'tvTopicDetails'", TextView.class);
        View view;
        // One lookup serves both the field and the click handler, so the view is cast separately
        // and kept for unbind.
        view = Utils.findRequiredView(source, R.id.tv_topic_attention, "field 'tvTopicAttention' and method 'follow'");
        target.tvTopicAttention = Utils.castView(view, R.id.tv_topic_attention, "field 'tvTopicAttention'", TextView.class);
        tvTopicAttentionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.follow();
            }
        });
        target.topicDetails = Utils.findRequiredViewAsType(source, R.id.topic_details, "field 'topicDetails'", TextView.class);
        target.myViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'myViewPager'", ViewPager.class);
        view = Utils.findRequiredView(source, R.id.img_topic_type_add, "field 'topicTypeAdd' and method 'topicTypeAdd'");
        target.topicTypeAdd = Utils.castView(view, R.id.img_topic_type_add, "field 'topicTypeAdd'", ImageView.class);
        topicTypeAddView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.topicTypeAdd();
            }
        });
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SlidingTabLayout.class);
        target.llLayout = Utils.findRequiredViewAsType(source, R.id.layout1, "field 'llLayout'", LinearLayout.class);
        // The back view is bound only for its click; no activity field holds it.
        view = Utils.findRequiredView(source, R.id.back, "method 'back'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back();
            }
        });
    }

    @Override
    public void unbind() {
        TopicTypeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears the activity's view fields so the activity keeps no view references after
        // unbinding.
        target.layout = null;
        target.gaohubeijing = null;
        target.imageDetailsFigure = null;
        target.tvTopicName = null;
        target.tvTopicDetails = null;
        target.tvTopicAttention = null;
        target.topicDetails = null;
        target.myViewPager = null;
        target.topicTypeAdd = null;
        target.tabLayout = null;
        target.llLayout = null;

        // Listeners are removed through the saved views, because the target's fields were already
        // cleared above.
        tvTopicAttentionView.setOnClickListener(null);
        tvTopicAttentionView = null;
        topicTypeAddView.setOnClickListener(null);
        topicTypeAddView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
