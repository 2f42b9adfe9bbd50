package com.ll.spicechat.utils;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ll.spicechat.R;
import com.ll.spicechat.base.adapter.BaseRecyclerView;

import java.util.List;

public class ViewUtils {

    private static final String LOADING_TAG = "ViewUtils.loading";

    /** Shows the VIP badge when memberSign is 1 (a member), hides it otherwise. */
    public static void setVipView(ImageView iv, int memberSign) {
        if (memberSign == 1) {
            iv.setImageResource(R.drawable.icon_vip);
            iv.setVisibility(View.VISIBLE);
        } else {
            iv.setVisibility(View.GONE);
        }
    }

    /** Same as setVipView(iv, memberSign); the badge depends on the member sign alone. */
    public static void setVipView(ImageView iv, int memberSign, int userId) {
        setVipView(iv, memberSign);
    }

    /** A centred spinner, used as a list's empty view until its first page arrives. */
    public static View getLoadingView(Context context) {
        FrameLayout layout = new FrameLayout(context);
        layout.setTag(LOADING_TAG);
        layout.addView(new ProgressBar(context), new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        return layout;
    }

    public static View getEmptyView(Context context) {
        return getEmptyView(context, R.drawable.empty_interview_icon, R.string.text_empty_page);
    }

    /** A centred picture with a line of text below it. */
    public static View getEmptyView(Context context, int drawableRes, int textRes) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        ImageView image = new ImageView(context);
        image.setImageResource(drawableRes);
        layout.addView(image);
        TextView text = new TextView(context);
        text.setText(textRes);
        text.setGravity(Gravity.CENTER);
        layout.addView(text);
        return layout;
    }

    /**
     * Shows one page of a paged list: page 1 replaces the rows, later pages append. Load-more
     * (loadMore, may be null) stays on while page is below totalPage. An empty first page swaps a
     * loading view for the plain empty view.
     */
    public static void setRecyclerViewData(BaseRecyclerView recyclerView, List list, int page, int totalPage,
                                           BaseQuickAdapter.RequestLoadMoreListener loadMore) {
        if (page <= 1) {
            recyclerView.setNewData(list);
            if (list.isEmpty() && recyclerView.findViewWithTag(LOADING_TAG) != null) {
                recyclerView.setEmptyView(getEmptyView(recyclerView.getContext()));
            }
        } else {
            recyclerView.addDataList(list);
        }
        if (loadMore == null) {
            recyclerView.setEnableLoadMore(false);
            return;
        }
        recyclerView.setOnLoadMoreListener(loadMore);
        if (page < totalPage) {
            recyclerView.getAdapter().loadMoreComplete();
        } else {
            recyclerView.getAdapter().loadMoreEnd();
        }
    }
}
