/*
 * Banner holder whose page is a horizontal row of equal-width cells, one per topic, each an icon
 * above a one-line name. createView makes the row once, and each UpdateUI clears and rebuilds its
 * cells, so no cells are left from an earlier page. A tap starts an activity chosen by the topic's
 * id and passes the topic as the extra TopicAllBean.
 */
package com.ll.spicechat.widget;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.ll.spicechat.business.find.dynamic.DynamicTopicAllActivity;
import com.ll.spicechat.business.find.dynamic.topic.TopicTypeActivity;
import com.ll.spicechat.module.bean.TopicDetailsBean;
import com.ll.spicechat.utils.ImageUtil;
import com.ll.spicechat.utils.UiUtils;

import java.util.List;

/** Topic banner page: up to four topics side by side; tapping one opens its topic page, or the page of all topics. */
public class CustomDynamicTopicView implements Holder<List<TopicDetailsBean>> {

    private LinearLayout row;

    @Override
    public View createView(Context context) {
        row = new LinearLayout(context);
        // With a weight sum of 4 and weight 1 per cell, each cell takes a quarter of the width
        // even when there are fewer topics, so two topics fill half the row.
        row.setWeightSum(4);
        return row;
    }

    @Override
    public void UpdateUI(Context context, int position, List<TopicDetailsBean> topics) {
        // The holder is reused across pages, so the old cells must go before new ones are added.
        row.removeAllViews();
        // Icons are 48 dp squares, which is 144 px at density 3.
        int size = UiUtils.dp2px(context, 48);
        for (TopicDetailsBean topic : topics) {
            LinearLayout cell = new LinearLayout(context);
            cell.setOrientation(LinearLayout.VERTICAL);
            cell.setGravity(Gravity.CENTER);
            ImageView icon = new ImageView(context);
            cell.addView(icon, new LinearLayout.LayoutParams(size, size));
            ImageUtil.showRoundImg(icon, topic.getTopicImgUrl());
            TextView name = new TextView(context);
            name.setText(topic.getTopicName());
            // Long names are cut with an ellipsis so every cell stays one line high.
            name.setSingleLine();
            name.setEllipsize(TextUtils.TruncateAt.END);
            cell.addView(name);
            // id -1 is the presenter's "all topics" cell, which opens the page of all topics
            cell.setOnClickListener(v -> {
                Intent intent = new Intent(context, topic.getId() == -1 ? DynamicTopicAllActivity.class : TopicTypeActivity.class);
                // The whole bean is passed, so putExtra needs TopicDetailsBean to be Serializable
                // or Parcelable.
                intent.putExtra("TopicAllBean", topic);
                context.startActivity(intent);
            });
            // Width 0 with weight 1 splits the row by weight rather than by each cell's content
            // width.
            row.addView(cell, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
        }
    }
}
