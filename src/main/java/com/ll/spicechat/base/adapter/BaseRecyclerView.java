/*
 * Wraps a SwipeRefreshLayout holding a RecyclerView, both built in code, and forwards list work to
 * the BaseQuickAdapter passed to init. init must run before the listener, empty-view, header and
 * data methods, which call the adapter directly; setNewData alone checks for it. notifyItemChanged
 * turns a data index into an adapter position by adding the header count.
 */
package com.ll.spicechat.base.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemChildLongClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.List;

/**
 * A pull-to-refresh list: a RecyclerView inside a SwipeRefreshLayout, driven through its
 * BaseQuickAdapter. init() gives it a thin divider line between rows; the setup calls chain.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class BaseRecyclerView extends FrameLayout {
    private final SwipeRefreshLayout mRefreshLayout;
    private final RecyclerView mRecyclerView;
    private BaseQuickAdapter mAdapter;

    public BaseRecyclerView(Context context) {
        this(context, null);
    }

    public BaseRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRefreshLayout = new SwipeRefreshLayout(context);
        mRecyclerView = new RecyclerView(context);
        // The RecyclerView is the refresh layout's single child, whose scroll position
        // SwipeRefreshLayout watches to decide when a pull starts a refresh.
        mRefreshLayout.addView(mRecyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(mRefreshLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public BaseRecyclerView init(RecyclerView.LayoutManager layoutManager, BaseQuickAdapter adapter) {
        // Every overload that omits canRefresh turns refresh on.
        return init(layoutManager, adapter, true);
    }

    // A vertical list.
    public BaseRecyclerView init(BaseQuickAdapter adapter) {
        return init(adapter, true);
    }

    public BaseRecyclerView init(BaseQuickAdapter adapter, boolean canRefresh) {
        return init(new LinearLayoutManager(getContext()), adapter, canRefresh);
    }

    public BaseRecyclerView init(RecyclerView.LayoutManager layoutManager, BaseQuickAdapter adapter, boolean canRefresh) {
        mAdapter = adapter;
        // With canRefresh false the pull gesture does not start a refresh.
        mRefreshLayout.setEnabled(canRefresh);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(adapter);
        // Each init replaces any earlier decoration with the 1 px light grey divider, so calling
        // init twice does not stack dividers, and a custom decoration has to be set after init.
        return changeItemDecoration(new HorizontalDividerItemDecoration.Builder(getContext())
                .color(Color.parseColor("#EEEEEE")).size(1).build());
    }

    public BaseRecyclerView addOnItemClickListener(OnItemClickListener listener) {
        mAdapter.setOnItemClickListener(listener);
        return this;
    }

    public BaseRecyclerView addOnItemChildClickListener(OnItemChildClickListener listener) {
        mAdapter.setOnItemChildClickListener(listener);
        return this;
    }

    // Sets the adapter's item-child long-click listener, not a long-click listener for whole rows.
    public BaseRecyclerView addOnItemLongClickListener(OnItemChildLongClickListener listener) {
        mAdapter.setOnItemChildLongClickListener(listener);
        return this;
    }

    public BaseRecyclerView setOnRefreshListener(SwipeRefreshLayout.OnRefreshListener listener) {
        mRefreshLayout.setOnRefreshListener(listener);
        return this;
    }

    public BaseRecyclerView setOnLoadMoreListener(BaseQuickAdapter.RequestLoadMoreListener listener) {
        // The adapter raises load-more near the end of the list; setEnableLoadMore switches it on
        // and off.
        mAdapter.setOnLoadMoreListener(listener);
        return this;
    }

    // Replaces every decoration with this one.
    public BaseRecyclerView changeItemDecoration(RecyclerView.ItemDecoration decoration) {
        removeItemDecoration();
        mRecyclerView.addItemDecoration(decoration);
        return this;
    }

    public BaseRecyclerView removeItemDecoration() {
        // Index 0 is removed until none are left, since the remaining indexes shift after each
        // removal.
        while (mRecyclerView.getItemDecorationCount() > 0) {
            mRecyclerView.removeItemDecorationAt(0);
        }
        return this;
    }

    public BaseRecyclerView setEmptyView(View emptyView) {
        mAdapter.setEmptyView(emptyView);
        return this;
    }

    public BaseRecyclerView setEmptyView(int layoutResId) {
        // Inflated against the RecyclerView for its layout params but not attached; the adapter
        // shows it while its data is empty.
        return setEmptyView(LayoutInflater.from(getContext()).inflate(layoutResId, mRecyclerView, false));
    }

    public BaseRecyclerView addHeaderView(View header) {
        mAdapter.addHeaderView(header);
        return this;
    }

    public void setEnableLoadMore(boolean enable) {
        mAdapter.setEnableLoadMore(enable);
    }

    public void setRefreshing(boolean refreshing) {
        mRefreshLayout.setRefreshing(refreshing);
    }

    /** Before init there is no list to clear (BillingActivity clears it when the payment type changes). */
    public void setNewData(List data) {
        if (mAdapter != null) mAdapter.setNewData(data);
    }

    public void addDataList(List data) {
        // Appends to the adapter's data; init must have run.
        mAdapter.addData(data);
    }

    public List getData() {
        return mAdapter.getData();
    }

    // Gives direct access for adapter calls this wrapper does not forward.
    public BaseQuickAdapter getAdapter() {
        return mAdapter;
    }

    public RecyclerView getRealRecyclerView() {
        // Gives direct access to the inner RecyclerView for calls this wrapper does not forward.
        return mRecyclerView;
    }

    public RecyclerView.LayoutManager getLayoutManager() {
        return mRecyclerView.getLayoutManager();
    }

    public void scrollToPosition(int position) {
        mRecyclerView.scrollToPosition(position);
    }

    public void notifyDataSetChanged() {
        // Rebinds every row, header rows included.
        mAdapter.notifyDataSetChanged();
    }

    // position is a data index; a header row comes before it.
    public void notifyItemChanged(int position) {
        mAdapter.notifyItemChanged(position + mAdapter.getHeaderLayoutCount());
    }

    public void notifyItemChanged(int position, Object payload) {
        // Example: with one header, data index 2 becomes adapter position 3; the payload is passed
        // on unchanged.
        mAdapter.notifyItemChanged(position + mAdapter.getHeaderLayoutCount(), payload);
    }
}
