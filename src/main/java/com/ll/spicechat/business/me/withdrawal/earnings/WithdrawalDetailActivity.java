/*
 * Loads the user's withdrawal history, grouped by month, and shows it as one flat list in
 * WDetailAdapter. onLoadData fetches the groups, turns each into a header row followed by its
 * records, and passes the rows to setData. Pull-to-refresh calls the same load again. The row list
 * from the first load is kept in detailItems and refilled in place on later loads.
 */
package com.ll.spicechat.business.me.withdrawal.earnings;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.barlibrary.ImmersionBar;
import com.ll.spicechat.R;
import com.ll.spicechat.base.SimpleActivity;
import com.ll.spicechat.base.adapter.BaseRecyclerView;
import com.ll.spicechat.module.bean.BaseBean;
import com.ll.spicechat.module.bean.WithdrawalDetailBean;
import com.ll.spicechat.module.bean.WithdrawalDetailItemBean;
import com.ll.spicechat.module.http.CommonSubscriber;
import com.ll.spicechat.utils.RxUtil;
import com.ll.spicechat.utils.Tools;

import java.util.ArrayList;
import java.util.List;

public class WithdrawalDetailActivity extends SimpleActivity {
    @BindView(R.id.layout)
    View layout;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.recyclerView)
    BaseRecyclerView recyclerView;

    /**
     * This is the same list object the adapter was built with, so clearing and refilling it
     * changes what the adapter shows.
     */
    private List<WithdrawalDetailItemBean> detailItems;

    @Override
    protected void initEventAndData() {
        ImmersionBar.setTitleBar(this, layout);
        title.setText(getString(R.string.wd_detail_title));
        onLoadData();
    }

    private void onLoadData() {
        addSubscribe(helper.getWithdrawalDetails(Tools.getUserHeadHttp(mContext))
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<BaseBean<List<WithdrawalDetailBean>>>() {
                    @Override
                    public void onNext(BaseBean<List<WithdrawalDetailBean>> models) {
                        super.onNext(models);
                        // The spinner stops on any reply. If the result code is not 1, the rows
                        // already shown stay as they were.
                        recyclerView.setRefreshing(false);
                        if (models.getResultCode() == 1) {
                            List<WithdrawalDetailItemBean> wDetailItemBeans = new ArrayList<>();
                            // Example: two months with 2 and 1 records become five rows: header, 2
                            // records, header, 1 record.
                            for (WithdrawalDetailBean withdrawalDetailBean : models.getDataCollection()) {
                                WithdrawalDetailItemBean wDetailItemBean1 = new WithdrawalDetailItemBean();
                                wDetailItemBean1.setItemType(0);
                                wDetailItemBean1.setTotalMoney(withdrawalDetailBean.getTotalMoney());
                                wDetailItemBean1.setYearMonth(withdrawalDetailBean.getYearMonth());
                                wDetailItemBeans.add(wDetailItemBean1);
                                for (WithdrawalDetailItemBean wDetailItemBean : withdrawalDetailBean.getData()) {
                                    // Each record is tagged 1 so WDetailAdapter picks the detail
                                    // layout; the headers above use 0.
                                    wDetailItemBean.setItemType(1);
                                    wDetailItemBeans.add(wDetailItemBean);
                                }
                            }
                            setData(wDetailItemBeans);
                        }
                    }
                }));
    }

    private void setData(List<WithdrawalDetailItemBean> wDetailItemBeans) {
        // On the first reply, the new list becomes detailItems, and the adapter, layout manager,
        // refresh handler and empty view are set up once.
        if (recyclerView.getAdapter() == null) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            detailItems = wDetailItemBeans;
            WDetailAdapter adapter = new WDetailAdapter(this, detailItems);
            recyclerView.init(layoutManager, adapter)
                    .setOnRefreshListener(this::onLoadFirstData)
                    .setEmptyView(R.layout.empty_layout);
        } else {
            // Later replies refill the existing list in place instead of replacing it, then redraw
            // every row.
            detailItems.clear();
            detailItems.addAll(wDetailItemBeans);
            recyclerView.getAdapter().notifyDataSetChanged();
        }
    }

    public void onLoadFirstData() {
        onLoadData();
    }

    @Override
    protected int getLayout() {
        return R.layout.act_list_layout;
    }


    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }
}
