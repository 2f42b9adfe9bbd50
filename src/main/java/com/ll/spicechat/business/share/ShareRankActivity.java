/*
 * Shows a paged share ranking, 10 entries per page, with pull-to-refresh and load-more. onLoadData
 * requests the page held in the page field. setData builds the adapter on first use, then either
 * replaces the list for page 1 or appends for later pages, and ends load-more on the last page.
 * onLoadMoreData moves page forward before loading and onError steps it back, so a failed load is
 * retried for the same page. Tapping a row opens that user's profile.
 */
package com.ll.spicechat.business.share;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.gyf.barlibrary.ImmersionBar;
import com.ll.spicechat.R;
import com.ll.spicechat.base.SimpleActivity;
import com.ll.spicechat.base.adapter.BaseRecyclerView;
import com.ll.spicechat.business.profire.ProfireNewActivity;
import com.ll.spicechat.module.bean.BaseBean;
import com.ll.spicechat.module.bean.ShareRankBean;
import com.ll.spicechat.module.http.CommonSubscriber;
import com.ll.spicechat.utils.ImageUtil;
import com.ll.spicechat.utils.RxUtil;
import com.ll.spicechat.utils.Tools;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class ShareRankActivity extends SimpleActivity {
    @BindView(R.id.layout)
    View layout;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.recyclerView)
    BaseRecyclerView recyclerView;

    /**
     * A page number starting at 1, sent as pageNo, and reset to 1 on refresh.
     */
    private int page = 1;

    @OnClick(R.id.back)
    void back() {
        finish();
    }

    @Override
    protected int getLayout() {
        return R.layout.act_share_rank;
    }

    @Override
    protected void initEventAndData() {
        ImmersionBar.setTitleBar(this, layout);
        title.setText(getString(R.string.share_rank));
        onLoadData();
    }

    /**
     * Shows the refreshing indicator for every request, including load-more.
     */
    public void onLoadData() {
        recyclerView.setRefreshing(true);
        Map<String, Object> params = new HashMap<>();
        params.put("pageNo", page);
        params.put("pageSize", 10);
        params.put("head", Tools.getUserHeadHttp(mContext));
        addSubscribe(helper.getShareRankList(params)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<BaseBean<List<ShareRankBean>>>(this) {
                    @Override
                    public void onNext(BaseBean<List<ShareRankBean>> value) {
                        super.onNext(value);
                        ShareRankActivity.this.setData(value);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the indicator stops. For a load-more, page is stepped back
                        // and the adapter shows a load-more failure. For example, a failed page 3
                        // leaves page at 2, so the next scroll asks for 3 again.
                        super.onError(e);
                        recyclerView.setRefreshing(false);
                        if (page > 1) {
                            page--;
                            recyclerView.getAdapter().loadMoreFail();
                        }
                    }
                }));
    }

    /**
     * The adapter and its listeners are created only on the first response, and later responses
     * reuse them.
     */
    private void setData(BaseBean<List<ShareRankBean>> value) {
        List<ShareRankBean> list = value.getDataCollection();
        if (recyclerView.getAdapter() == null) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
            // The first response's list becomes the adapter's initial data.
            recyclerView.init(layoutManager, new BaseQuickAdapter<ShareRankBean, BaseViewHolder>(R.layout.item_ranking, list) {
                @Override
                protected void convert(BaseViewHolder helper, ShareRankBean item) {
                    // The rank is the layout position plus one, so the top row shows 1.
                    int position = helper.getLayoutPosition() + 1;
                    TextView nameTxt = (TextView) helper.getView(R.id.user_name);
                    helper.setText(R.id.rank, String.valueOf(position))
                            .setText(R.id.user_name, item.getNickName())
                            .setText(R.id.user_scored, String.valueOf(item.getMakeMoney()));
                    ImageUtil.showCircleImg((ImageView) helper.getView(R.id.user_photo), item.getPortrait());
                    nameTxt.setCompoundDrawablePadding(16);
                    helper.setTextColor(R.id.user_scored, Color.parseColor("#FE307C"));
                    // Status 2 puts the green drawable to the right of the name, and every other
                    // status gets grey. setBounds is needed because setCompoundDrawables uses the
                    // drawable's bounds as given.
                    if (item.getStatus() != 2) {
                        Drawable drawable = ContextCompat.getDrawable(Objects.requireNonNull(mContext), R.drawable.grey);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        nameTxt.setCompoundDrawables(null, null, drawable, null);
                    } else {
                        Drawable drawable = ContextCompat.getDrawable(Objects.requireNonNull(mContext), R.drawable.green);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        nameTxt.setCompoundDrawables(null, null, drawable, null);
                    }
                }
            })
                    .addOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                            ShareRankBean bean = (ShareRankBean) adapter.getData().get(position);
                            //用户信息页
                            Intent intent = new Intent(mContext, ProfireNewActivity.class);
                            // userId arrives as a string and is parsed to an int for the profile
                            // screen. A non-numeric id throws NumberFormatException.
                            intent.putExtra("user_id", Integer.parseInt(bean.getUserId()));
                            intent.putExtra("user_sex", bean.getSex());
                            startActivity(intent);
                        }
                    })
                    .setOnRefreshListener(this::onLoadFirstData);
        }
        // A single page turns load-more off. Otherwise load-more is enabled and onLoadMoreData is
        // attached again on each response.
        if (value.getTotalPage() == 1) {
            recyclerView.setEnableLoadMore(false);
            recyclerView.getAdapter().loadMoreEnd();
        } else {
            recyclerView.setEnableLoadMore(true);
            recyclerView.setOnLoadMoreListener(this::onLoadMoreData);
        }
        // Page 1 sets the empty view and replaces the data. Later pages append and mark the
        // load-more complete.
        if (page == 1) {
            recyclerView.setEmptyView(R.layout.empty_layout);
            recyclerView.setNewData(list);
        } else {
            recyclerView.addDataList(list);
            recyclerView.getAdapter().loadMoreComplete();
        }
        // Reaching the total page count ends load-more. For example, page 3 of 3 shows the end
        // footer.
        if (page == value.getTotalPage()) {
            recyclerView.getAdapter().loadMoreEnd();
        }
        recyclerView.setRefreshing(false);
    }

    /**
     * Incrementing first makes the request ask for the next page, and onError undoes it on
     * failure.
     */
    public void onLoadMoreData() {
        page++;
        onLoadData();
        Log.e("load_more", "load_more" + page);
    }

    /**
     * Pull-to-refresh restarts from page 1, so setData replaces the list instead of appending.
     */
    public void onLoadFirstData() {
        page = 1;
        onLoadData();
    }
}
