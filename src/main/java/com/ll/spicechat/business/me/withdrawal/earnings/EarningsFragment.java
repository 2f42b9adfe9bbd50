/*
 * Shows one category of earnings records as a paged, refreshable list, with month or day period
 * selection and an all/in/out filter. Each filter change sets its field (time or sign) and calls
 * onLoadFirstData, which resets page to 1 and runs onLoadData. onLoadData sends the current type,
 * page, period and sign, and passes the reply to setData. setData builds the adapter on first use,
 * then either replaces or appends rows. The requestId counter makes sure only the newest reply is
 * shown when requests overlap.
 */
package com.ll.spicechat.business.me.withdrawal.earnings;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.ll.spicechat.R;
import com.ll.spicechat.base.SimpleFragment;
import com.ll.spicechat.base.adapter.BaseRecyclerView;
import com.ll.spicechat.business.profire.ProfireNewActivity;
import com.ll.spicechat.module.bean.BaseBean;
import com.ll.spicechat.module.bean.EarningsBean;
import com.ll.spicechat.module.bean.EarningsItemBean;
import com.ll.spicechat.module.http.CommonSubscriber;
import com.ll.spicechat.utils.CalendarUtil;
import com.ll.spicechat.utils.ImageUtil;
import com.ll.spicechat.utils.RxUtil;
import com.ll.spicechat.utils.Tools;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EarningsFragment extends SimpleFragment implements View.OnClickListener {
    @BindView(R.id.list_view)
    BaseRecyclerView recyclerView;
    @BindView(R.id.choose_time)
    TextView chooseTime;
    @BindView(R.id.money)
    TextView money;
    @BindView(R.id.choose_month)
    TextView chooseMonth;
    @BindView(R.id.tv_sign)
    TextView signTv;

    /**
     * This category is sent with every request and is read from the arguments set by getInstance.
     */
    private int type;
    /**
     * The page number starts at 1; setData replaces the list when it is 1 and appends otherwise.
     */
    private int page = 1;
    /**
     * This period string is sent as yearmon: year-month when isMonth is true, a full date
     * otherwise.
     */
    private String time;
    private boolean isMonth = true;
    private int sign = 1; //1 全部 2 iN 3 out
    /**
     * Incremented for each request; a reply is applied only if the value it captured still
     * matches.
     */
    private int requestId;

    /**
     * Stores the type in the arguments bundle, which the framework keeps when the fragment is
     * recreated, rather than only in a field.
     */
    public static EarningsFragment getInstance(int type) {
        EarningsFragment fragment = new EarningsFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type",type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initEventAndData() {
        type = getArguments().getInt("type");
        // The first load covers the current calendar month, matching isMonth's initial value of
        // true.
        time = CalendarUtil.formatYearMonth(System.currentTimeMillis());
        chooseTime.setText(time);
        onLoadData();
    }

    public void onLoadData() {
        // Shows the refresh spinner; setData clears it once the newest reply arrives.
        recyclerView.setRefreshing(true);
        Map<String, Object> map = new HashMap<>(2);
        map.put("head", Tools.getUserHeadHttp(getActivity()));
        map.put("pageNo", page);
        map.put("pageSize", 10);
        map.put("type", type);
        map.put("yearmon", time);
        map.put("sign", sign);
        // Example: a sign change fires request 4 while request 3 is still in flight. When 3
        // replies, requestId is already 4, so its rows are dropped.
        final int currentRequest = ++requestId;
        addSubscribe(helper.getBillHistoryAll(map)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<BaseBean<EarningsBean>>(this) {
                    @Override
                    public void onNext(BaseBean<EarningsBean> models) {
                        super.onNext(models);
                        // Only the latest request updates the list and totals.
                        if (currentRequest == requestId) {
                            setData(models);
                        }
                    }
                }));
    }

    private void setData(BaseBean<EarningsBean> models) {
        List<EarningsItemBean> earningsItemBeans = models.getDataCollection().getDatalist();
        // Builds a single line such as "in 120 | out 45" from the two totals, using the money_in
        // and money_out labels.
        money.setText(getString(R.string.money_in) + " " + models.getDataCollection().getTotalmoneyIn() + " | "
        + getString(R.string.money_out) + " " + models.getDataCollection().getTotalmoneyOut());
        // The adapter, item click and refresh handlers are set up only on the first reply; later
        // replies reuse them.
        if (recyclerView.getAdapter() == null) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
            BaseQuickAdapter<EarningsItemBean,BaseViewHolder> baseQuickAdapter = new BaseQuickAdapter<EarningsItemBean, BaseViewHolder>(R.layout.item_earnings,null) {
                @Override
                protected void convert(BaseViewHolder helper, EarningsItemBean item) {
                    helper.setText(R.id.name,item.getTarget_name())
                    .setText(R.id.content,item.getEnjoy_name())
                    .setText(R.id.time,item.getCreatetime())
                    .setText(R.id.money,item.getMoney());
                    // Rows without a head image URL fall back to a built-in drawable.
                    if (item.getHead() != null && !item.getHead().isEmpty()) {
                        ImageUtil.showCircleImg((ImageView) helper.getView(R.id.photo),item.getHead());
                    }else {
                        ((ImageView) helper.getView(R.id.photo)).setImageDrawable(getActivity().getResources().getDrawable(R.drawable.icon_im_gift));
                    }
                }
            };
            recyclerView.init(layoutManager,baseQuickAdapter).addOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Opens the profile of the tapped record's other party, keyed by its target
                    // id.
                    EarningsItemBean itemBean = (EarningsItemBean) adapter.getData().get(position);
                    Intent intent = new Intent(getActivity(), ProfireNewActivity.class);
                    intent.putExtra("user_id",itemBean.getTarget_id());
                    getActivity().startActivity(intent);
                }
            }).setOnRefreshListener(this::onLoadFirstData)
                    .setEmptyView(R.layout.empty_order);
        }
        // A single-page result turns load-more off and marks the list as ended. Otherwise
        // load-more stays on and calls onLoadMoreData.
        if (models.getTotalPage() == 1) {
            recyclerView.setEnableLoadMore(false);
            recyclerView.getAdapter().loadMoreEnd();
        }else {
            recyclerView.setEnableLoadMore(true);
            recyclerView.setOnLoadMoreListener(this::onLoadMoreData);
        }
        // Page 1 replaces all rows, as after a refresh or filter change. Later pages are appended
        // and the pending load-more state is closed.
        if (page == 1) {
            recyclerView.setNewData(earningsItemBeans);
        }else {
            recyclerView.addDataList(earningsItemBeans);
            recyclerView.getAdapter().loadMoreComplete();
        }
        // Example: with totalPage 3, the reply for page 3 is appended and loadMoreEnd then stops
        // further load-more calls.
        if (page == models.getTotalPage()) {
            recyclerView.getAdapter().loadMoreEnd();
        }
        recyclerView.setRefreshing(false);
    }

    public void onLoadMoreData() {
        // The page advances before the request, so onLoadData asks for the next page and setData
        // appends it.
        page += 1;
        onLoadData();
        Log.e("load_more","load_more" + page);
    }

    public void onLoadFirstData() {
        page = 1;
        onLoadData();
    }

    @OnClick(R.id.choose_month)
    void chooseMonth() {
        // isMonth still holds the old mode here. While it is true, the switch goes to day mode, so
        // the label shows sort_day and time takes the full-date form. It is flipped only after the
        // reload.
        chooseMonth.setText(isMonth ? getString(R.string.sort_day) : getString(R.string.sort_month));
        time = isMonth ? CalendarUtil.formatDataToString(System.currentTimeMillis())
                : CalendarUtil.formatYearMonth(System.currentTimeMillis());
        chooseTime.setText(time);
        // The reload reads time, which was already updated above, so flipping isMonth afterwards
        // does not change what is requested.
        onLoadFirstData();
        isMonth = !isMonth;
    }

    @OnClick(R.id.choose_time)
    void chooseTime() {
        // The picked date is formatted according to the current mode, and the list reloads from
        // page 1.
        TimePickerBuilder timePickerBuilder = new TimePickerBuilder(getActivity(), (date, v) -> {
            time = isMonth ? CalendarUtil.formatYearMonth(date.getTime())
                    : CalendarUtil.formatDataToString(date.getTime());
            chooseTime.setText(time);
            onLoadFirstData();
        });
        // The picker columns follow the mode: year and month always, day only when isMonth is
        // false.
        TimePickerView timePickerView = timePickerBuilder.setType(new boolean[]{true, true, !isMonth, false, false, false}).build();
        timePickerView.show();
    }

    @OnClick(R.id.tv_sign)
    void chooseSign() {
        // A new dialog is created on each tap; its all, in, out and cancel views report to this
        // fragment's onClick.
        mBottomSheetDialog = new BottomSheetDialog(getActivity());
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_choice_sgin, null, false);
        view.findViewById(R.id.all).setOnClickListener(this);
        view.findViewById(R.id.in).setOnClickListener(this);
        view.findViewById(R.id.out).setOnClickListener(this);
        view.findViewById(R.id.cancel).setOnClickListener(this);
        mBottomSheetDialog.setContentView(view);
        mBottomSheetDialog.show();
    }

    @Override
    public void onClick(View v) {
        // Each option stores its sign code (1 all, 2 in, 3 out), updates the label and reloads
        // from page 1 before closing the dialog; cancel only closes it.
        switch (v.getId()) {
            case R.id.all:
                sign  = 1;
                signTv.setText(getString(R.string.money_all));
                onLoadFirstData();
                mBottomSheetDialog.dismiss();
                break;
            case R.id.in:
                sign  = 2;
                signTv.setText(getString(R.string.money_in));
                onLoadFirstData();
                mBottomSheetDialog.dismiss();
                break;
            case R.id.out:
                sign  = 3;
                signTv.setText(getString(R.string.money_out));
                onLoadFirstData();
                mBottomSheetDialog.dismiss();
                break;
            case R.id.cancel:
                mBottomSheetDialog.dismiss();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_earnings;
    }
}
