/*
 * Shows the user's type-1 bill history in a paged list with pull-to-refresh, using
 * RecordRechargeAdapter to draw the rows. Each request sends the user fields and the current page
 * to getBillHistoryList. Success replaces the rows on page 1 and appends them on later pages. The
 * page counter goes up before a load-more request and back down when that request fails, so a
 * retry asks for the same page again.
 */
package com.ll.spicechat.billing.record;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.faceunity.bean.RechargeItemBean;
import com.faceunity.nama.utils.SharedPreferencesUtil;
import com.ll.spicechat.DefaultApplication;
import com.ll.spicechat.R;
import com.ll.spicechat.base.SimpleFragment;
import com.ll.spicechat.base.adapter.BaseRecyclerView;
import com.ll.spicechat.module.bean.BaseBean;
import com.ll.spicechat.module.http.CommonSubscriber;
import com.ll.spicechat.utils.RxUtil;
import com.ll.spicechat.utils.ToastUtil;
import com.ll.spicechat.utils.Tools;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BillRechargeRecordFragment extends SimpleFragment {
    @BindView(R.id.list_view)
    BaseRecyclerView recycleView;
    /**
     * Page to request, starting at 1. It is moved before the response arrives and is rolled back
     * on failure.
     */
    private int page = 1;

    @Override
    protected void initEventAndData() {
        helper = DefaultApplication.getAppComponent().retrofitHelper();
        recycleView.init(new LinearLayoutManager(getActivity()),
                new RecordRechargeAdapter(getActivity(), null))
                .setOnRefreshListener(() -> onLoadFirstData())
                .removeItemDecoration()
                .setEmptyView(R.layout.empty_layout);
        // Requests page 1 right away.
        onLoadData();
    }

    private void onLoadData() {
        recycleView.setRefreshing(true);
        Map<String, Object> map = new HashMap<>();
        map.put("head", Tools.getUserHeadHttp(getActivity()));
        map.put("userID", SharedPreferencesUtil.getInstance(getActivity()).getUserBean().getUserId());
        map.put("userType", SharedPreferencesUtil.getInstance(getActivity()).getUserBean().getUserType());
        map.put("pageNo", page);
        map.put("pageSize", 10);
        // Type 1 picks the entries for this tab, and the consumption fragment sends 0; the page
        // size is fixed at 10.
        map.put("type", 1);
        addSubscribe(helper.getBillHistoryList(map)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<BaseBean<List<RechargeItemBean>>>() {
                    @Override
                    public void onNext(BaseBean<List<RechargeItemBean>> baseBean) {
                        super.onNext(baseBean);
                        // Only a result code of 1 is treated as success, and any other code shows
                        // the server message.
                        if (baseBean.getResultCode() == 1) {
                            setData(baseBean);
                        } else {
                            ToastUtil.shortShow(baseBean.getResultMessage());
                            // Failures on a later page step the counter back: if page 2 fails,
                            // page becomes 1 and loadMoreFail lets the user retry page 2.
                            if (page > 1) {
                                page--;
                                recycleView.getAdapter().loadMoreFail();
                            }
                        }
                        recycleView.setRefreshing(false);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        if (page > 1) {
                            page--;
                            recycleView.getAdapter().loadMoreFail();
                        }
                        recycleView.setRefreshing(false);
                    }
                }));
    }

    private void onLoadMoreData() {
        page++;
        onLoadData();
    }

    private void onLoadFirstData() {
        page = 1;
        onLoadData();
    }

    private void setData(BaseBean<List<RechargeItemBean>> result) {
        List<RechargeItemBean> data = result.getDataCollection();
        // The first page replaces the adapter's rows, and later pages append and end the load-more
        // spinner.
        if (page == 1) {
            recycleView.setNewData(data);
        } else {
            recycleView.addDataList(data);
            recycleView.getAdapter().loadMoreComplete();
        }
        // Reaching the last page, for example page 4 of 4, ends load-more.
        if (page == result.getTotalPage()) {
            recycleView.getAdapter().loadMoreEnd();
        }
        recycleView.setRefreshing(false);

        // When there is only one page, load-more is turned off. Otherwise the load-more listener
        // is enabled and set again after each successful load.
        if (result.getTotalPage() == 1) {
            //没有更多的信息
            recycleView.setEnableLoadMore(false);
            recycleView.getAdapter().loadMoreEnd();
        } else {
            recycleView.setEnableLoadMore(true);
            recycleView.setOnLoadMoreListener(() -> onLoadMoreData());
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.common_list_layout;
    }

}
