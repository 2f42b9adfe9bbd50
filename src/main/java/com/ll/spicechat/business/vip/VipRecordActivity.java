/*
 * Shows the member purchase record list page by page. onCreate first creates the VipViewModel and
 * observes its result LiveData, then requests page 1 with 10 items. Each result stops the refresh
 * indicator and, on success, is handed to ViewUtils.setRecyclerViewData with the current page, the
 * total page count and a load-more callback. Pull-to-refresh resets page to 1 and requests again.
 */
package com.ll.spicechat.business.vip;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.lifecycle.ViewModelProvider;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gyf.barlibrary.ImmersionBar;
import com.ll.spicechat.R;
import com.ll.spicechat.base.SimpleActivity;
import com.ll.spicechat.business.vip.viewmodel.VipViewModel;
import com.ll.spicechat.databinding.ActVipRecordListBinding;
import com.ll.spicechat.module.bean.VipRecordBean;
import com.ll.spicechat.utils.ImageUtil;
import com.ll.spicechat.utils.ViewUtils;
import com.ll.spicechat.widget.WrapLinearLayoutManager;

/**
 * 会员购买记录
 */
public class VipRecordActivity extends SimpleActivity<ActVipRecordListBinding> {

    private VipViewModel vipViewModel;

    /**
     * 1-based page to request next; refresh resets it to 1 and the load-more callback increments
     * it.
     */
    private int page = 1;//分页

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before initData, because it creates vipViewModel, which initData uses.
        initLiveDataObserver();
        initData();
    }

    @Override
    protected void initEventAndData() {
        ImmersionBar.setTitleBar(this, binding.layout);
        binding.toolbar.title.setText(getString(R.string.member_buy_record));
        binding.toolbar.back.setOnClickListener(v -> finish());
        // The loading view fills the list while it is empty, until the first page arrives.
        binding.recyclerView.init(new WrapLinearLayoutManager(this),
                new BaseQuickAdapter<VipRecordBean, BaseViewHolder>(R.layout.item_vip_record, null) {
                    @Override
                    protected void convert(BaseViewHolder helper, VipRecordBean item) {
                        ImageUtil.showCircleImg((ImageView) helper.getView(R.id.user_photo), item.getImgUrl());
                        helper.setText(R.id.item_name, item.getBillName())
                                .setText(R.id.item_tip, item.getBuyTime())
                                .setText(R.id.money_view, item.getMoneyStr());
                    }
                }).setEmptyView(ViewUtils.getLoadingView(this))
                .setOnRefreshListener(() -> {
                    page = 1;
                    initData();
                }).removeItemDecoration();
    }

    @Override
    protected int getLayout() {
        return R.layout.act_vip_record_list;
    }

    private void initData() {
        vipViewModel.getVipRecordList(page, 10);
    }

    private void initLiveDataObserver() {
        vipViewModel = new ViewModelProvider(this).get(VipViewModel.class);

        vipViewModel.getVipRecordListResult.observe(this, body -> {
            // Stopped on every result, failed ones included, so a failed refresh does not leave
            // the indicator spinning.
            binding.recyclerView.setRefreshing(false);
            // A failed response leaves the list contents unchanged.
            if (body.isSuccess()) {
                // The current page and the total are passed for the list update; loading more, for
                // example after page 2 of 3, increments page to 3 and requests it.
                ViewUtils.setRecyclerViewData(binding.recyclerView, body.getDataCollection(), page, body.getTotalPage(), () -> {
                    page++;
                    initData();
                });
            }
        });
    }
}
