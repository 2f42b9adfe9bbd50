/*
 * Shows the available point tasks and the total amount earned, reloads them on pull-to-refresh,
 * and opens a task's tracking link when its download button is tapped. onCreate creates the view
 * model inside initLiveDataObserver before initData uses it. The observer handles every task-list
 * result: it always closes the loading dialog and the refresh indicator, and fills the header and
 * list only on success with data. The toolbar menu leads to IntegralFinishActivity.
 */
package com.ll.spicechat.business.integral.view.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.gyf.barlibrary.ImmersionBar;
import com.ll.spicechat.R;
import com.ll.spicechat.WebActivity;
import com.ll.spicechat.base.SimpleActivity;
import com.ll.spicechat.business.integral.bean.IntegralListBean;
import com.ll.spicechat.business.integral.model.IntegralViewModel;
import com.ll.spicechat.databinding.ActivityIntegralTaskBinding;
import com.ll.spicechat.utils.UiUtils;
import com.ll.spicechat.utils.ViewUtils;
import com.ll.spicechat.widget.WrapLinearLayoutManager;

public class IntegralTaskActivity extends SimpleActivity<ActivityIntegralTaskBinding> {

    private IntegralViewModel integralViewModel;

    @Override
    protected int getLayout() {
        return R.layout.activity_integral_task;
    }

    /**
     * Left empty; setup is done in onCreate after super.onCreate.
     */
    @Override
    protected void initEventAndData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initLiveDataObserver();
        initView();
        // The first load shows the loading dialog. Refreshes pass false because the swipe
        // indicator is already visible.
        initData(true);
    }

    private void initView() {
        ImmersionBar.setTitleBar(this, binding.layout);
        // Colour 0 is fully transparent, so the screen's background shows through the toolbar.
        binding.toolbar.containerLayout.setBackgroundColor(0);
        binding.toolbar.title.setText(getString(R.string.integral_task));
        binding.toolbar.back.setOnClickListener(view -> {
            finish();
        });
        binding.toolbar.menu.setTextColor(Color.WHITE);
        binding.toolbar.menu.setText(getString(R.string.integral_record));
        binding.toolbar.menu.setOnClickListener(view -> {
            startActivity(new Intent(IntegralTaskActivity.this, IntegralFinishActivity.class));
        });

        binding.recyclerView.init(new WrapLinearLayoutManager(this), new BaseQuickAdapter<IntegralListBean.OffersBean, BaseViewHolder>(R.layout.item_integral_task, null) {
            @Override
            protected void convert(BaseViewHolder helper, IntegralListBean.OffersBean item) {
                SimpleDraweeView avatarView = helper.getView(R.id.avatar_view);
                avatarView.setImageURI(item.getIcon());
                helper.setText(R.id.name_view, item.getAppName());
                helper.setText(R.id.desc_view, item.getDescription());
                // The amount is concatenated with "" so that it is passed as a string.
                helper.setText(R.id.money_view, "" + item.getUserMakeMoney());

                View downloadView = helper.getView(R.id.download_view);
                // Gives the button a gradient between two fixed blues, with 15 passed to UiUtils
                // as the last argument.
                UiUtils.setGradientBackground(IntegralTaskActivity.this, downloadView, Color.parseColor("#6DABFE"), Color.parseColor("#496DFE"), 15);
                downloadView.setOnClickListener(view -> {
                    // The offer id is reported and WebActivity opens in the same tap; the report's
                    // result is not awaited here.
                    integralViewModel.integralTaskReport(item.getOfferId());
                    Intent intent = new Intent(IntegralTaskActivity.this, WebActivity.class);
                    intent.putExtra("url", item.getTrackingURL());
                    startActivity(intent);
                });
            }
        }).setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh skips the loading dialog.
                initData(false);
            }
        }).removeItemDecoration();
    }

    private void initData(boolean showProgressDialog) {
        // Only the first load from onCreate passes true.
        if (showProgressDialog) {
            showLoading("");
        }
        integralViewModel.getIntegralTask();
    }

    private void initLiveDataObserver() {
        integralViewModel = new ViewModelProvider(this).get(IntegralViewModel.class);
        integralViewModel.getIntegralTaskResult.observe(this, result -> {
            // Both indicators are cleared for every result, so a failure never leaves the dialog
            // or spinner running.
            dismissLoading();
            binding.recyclerView.setRefreshing(false);
            // A failed response, or one without data, leaves the header and list as they were.
            if (result.isSuccess() && result.getDataCollection() != null) {
                binding.moneyView.setText("" + result.getDataCollection().getTotalMakeMoney());
                // The heading is shown only when at least one offer exists; null or empty offers
                // blank it.
                if (result.getDataCollection().getOffers() != null && result.getDataCollection().getOffers().size() > 0) {
                    binding.titleView.setText(getString(R.string.integral_diamond_make));
                } else {
                    binding.titleView.setText("");
                }
                // The offers are passed as page 1 of 1 with no next-page callback, so the whole
                // list is treated as a single page.
                ViewUtils.setRecyclerViewData(binding.recyclerView, result.getDataCollection().getOffers(), 1, 1, null);
            }
        });
    }


}
