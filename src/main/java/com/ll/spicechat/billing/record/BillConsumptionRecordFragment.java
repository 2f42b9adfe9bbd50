/*
 * Lists the user's type-0 bill history entries in a paged list with pull-to-refresh.
 * initEventAndData builds the row adapter and requests page 1. onLoadData sends the user's id,
 * type, head and page to getBillHistoryList, and setData replaces or appends rows depending on the
 * page. The page field is shared state: onLoadFirstData resets it to 1 and onLoadMoreData
 * increments it before each request. A failed request for a later page decrements it, so the next
 * load-more asks for the same page again.
 */
package com.ll.spicechat.billing.record;

import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.faceunity.bean.RechargeItemBean;
import com.faceunity.nama.utils.SharedPreferencesUtil;
import com.ll.spicechat.DefaultApplication;
import com.ll.spicechat.R;
import com.ll.spicechat.base.SimpleFragment;
import com.ll.spicechat.base.adapter.BaseRecyclerView;
import com.ll.spicechat.module.bean.BaseBean;
import com.ll.spicechat.module.http.CommonSubscriber;
import com.ll.spicechat.utils.CalendarUtil;
import com.ll.spicechat.utils.ImageUtil;
import com.ll.spicechat.utils.RxUtil;
import com.ll.spicechat.utils.ToastUtil;
import com.ll.spicechat.utils.Tools;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BillConsumptionRecordFragment extends SimpleFragment {
    @BindView(R.id.list_view)
    BaseRecyclerView recycleView;
    /**
     * Page number starting at 1. It changes before the response arrives, so it matches the shown
     * rows only after a success.
     */
    private int page = 1;

    @Override
    protected void initEventAndData() {
        helper = DefaultApplication.getAppComponent().retrofitHelper();
        recycleView.init(new LinearLayoutManager(getActivity()),
            new BaseQuickAdapter<RechargeItemBean, BaseViewHolder>(R.layout.item_consumption_record, null) {
                @Override
                protected void convert(BaseViewHolder helper, RechargeItemBean item) {
                    ImageView head = helper.getView(R.id.item_head);
                    // A target id of -1 marks a system entry, which shows a fixed name and a gift
                    // icon instead of the other user's avatar and nickname.
                    if (item.getTarget_id() != -1) {
                        ImageUtil.showCircleImg(head, item.getHead());
                        helper.setText(R.id.item_name, item.getNick_name());
                    } else {
                        helper.setText(R.id.item_name, getString(R.string.text_system_is_presented));
                        head.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.icon_im_gift));
                    }
                    // The type name and ext are joined with no separator.
                    helper.setText(R.id.item_desc, item.getType_name() + item.getExt())
                            .setText(R.id.item_time, CalendarUtil.formatWholeDate(item.getCreate_time()));
                    // Only isIncome sets the sign, and getMoney is printed as is: a money value of
                    // 5 on an income row reads "+5" followed by the unit string.
                    if (item.isIncome()) {
                        helper.setText(R.id.item_money, "+" + item.getMoney() + getString(R.string.text_unit));
                    } else {
                        helper.setText(R.id.item_money, "-" + item.getMoney() + getString(R.string.text_unit));
                    }
                }
            }).setOnRefreshListener(() -> onLoadFirstData())
                .removeItemDecoration()
                .setEmptyView(R.layout.empty_layout);
        // The field starts at 1, so this first call requests page 1.
        onLoadData();
    }

    private void onLoadData() {
        // The refresh indicator is shown for every request, including load-more pages.
        recycleView.setRefreshing(true);
        Map<String, Object> map = new HashMap<>();
        map.put("head", Tools.getUserHeadHttp(getActivity()));
        map.put("userID", SharedPreferencesUtil.getInstance(getActivity()).getUserBean().getUserId());
        map.put("userType", SharedPreferencesUtil.getInstance(getActivity()).getUserBean().getUserType());
        // Asks for 10 rows per page. Type 0 selects the entries for this list, and the recharge
        // fragment sends type 1.
        map.put("pageNo", page);
        map.put("pageSize", 10);
        map.put("type", 0);
        addSubscribe(helper.getBillHistoryList(map)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<BaseBean<List<RechargeItemBean>>>() {
                    @Override
                    public void onNext(BaseBean<List<RechargeItemBean>> baseBean) {
                        super.onNext(baseBean);
                        // Result code 1 means success. A failure on page 1 rolls nothing back, so
                        // the list keeps its earlier rows.
                        if (baseBean.getResultCode() == 1) {
                            setData(baseBean);
                        } else {
                            ToastUtil.shortShow(baseBean.getResultMessage());
                            // Rolls back so a retry asks for the same page: if page 3 fails, page
                            // returns to 2, and the next load-more requests 3 again.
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
        // Increments the page before sending; the error paths undo this.
        page++;
        onLoadData();
    }

    private void onLoadFirstData() {
        // A pull-to-refresh restarts from page 1, so setData replaces the list instead of
        // appending.
        page = 1;
        onLoadData();
    }

    private void setData(BaseBean<List<RechargeItemBean>> result) {
        List<RechargeItemBean> data = result.getDataCollection();
        // Page 1 replaces the rows. Later pages append and end the load-more spinner.
        if (page == 1) {
            recycleView.setNewData(data);
        } else {
            recycleView.addDataList(data);
            recycleView.getAdapter().loadMoreComplete();
        }
        // With 3 total pages, loading page 3 ends load-more and no further page is requested.
        if (page == result.getTotalPage()) {
            recycleView.getAdapter().loadMoreEnd();
        }
        recycleView.setRefreshing(false);

        // When there is a single page, load-more is turned off entirely. Otherwise it is enabled
        // and the listener is attached again after every successful load.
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
