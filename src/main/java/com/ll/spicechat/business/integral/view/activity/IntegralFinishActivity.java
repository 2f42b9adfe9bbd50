/*
 * Shows the paged list of completed point tasks, with pull-to-refresh and loading of further
 * pages. The page field is shared by the refresh listener, the request in initData and the
 * LiveData observer. Refresh resets it to 1, and the next-page callback given to ViewUtils
 * increments it before requesting again. onCreate runs initLiveDataObserver, which creates the
 * view model, before initData, because initData calls the view model directly.
 */
package com.ll.spicechat.business.integral.view.activity;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.gyf.barlibrary.ImmersionBar;
import com.ll.spicechat.R;
import com.ll.spicechat.base.SimpleActivity;
import com.ll.spicechat.business.integral.bean.IntegralFinishBean;
import com.ll.spicechat.business.integral.model.IntegralViewModel;
import com.ll.spicechat.databinding.ActivityIntegralFinishBinding;
import com.ll.spicechat.utils.ViewUtils;

public class IntegralFinishActivity extends SimpleActivity<ActivityIntegralFinishBinding> {

    private IntegralViewModel integralViewModel;
    /**
     * Page number of the current request, starting at 1.
     */
    private int page = 1;

    @Override
    protected int getLayout() {
        return R.layout.activity_integral_finish;
    }

    /**
     * Left empty; setup happens in onCreate after super.onCreate.
     */
    @Override
    protected void initEventAndData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initLiveDataObserver();
        initView();
        initData();
    }

    private void initView() {
        ImmersionBar.setTitleBar(this, binding.layout);
        binding.toolbar.title.setText(getString(R.string.integral_record));
        binding.toolbar.back.setOnClickListener(view -> {
            finish();
        });

        binding.recyclerView.init(new BaseQuickAdapter<IntegralFinishBean, BaseViewHolder>(R.layout.item_integral_finish, null) {
            @Override
            protected void convert(BaseViewHolder helper, IntegralFinishBean item) {
                SimpleDraweeView avatarView = helper.getView(R.id.avatar_view);
                avatarView.setImageURI(item.getIcon());
                helper.setText(R.id.name_view, item.getAppName());
                // The amount is concatenated with "" so that it is passed as a string.
                helper.setText(R.id.money_view, "" + item.getUserMakeMoney());
            }
        }).setEmptyView(ViewUtils.getLoadingView(this)).setOnRefreshListener(() -> {
            // A pull to refresh restarts from the first page.
            page = 1;
            initData();
        }).removeItemDecoration();
    }

    private void initData() {
        // Requests the current page with a fixed page size of 10.
        integralViewModel.getIntegralFinishList(page, 10);
    }

    private void initLiveDataObserver() {
        integralViewModel = new ViewModelProvider(this).get(IntegralViewModel.class);
        integralViewModel.getIntegralFinishListResult.observe(this, result -> {
            // The refresh spinner is stopped for every result. A failed result leaves the list
            // unchanged.
            binding.recyclerView.setRefreshing(false);
            if (result.isSuccess()) {
                // ViewUtils receives the current page and the total page count, plus a callback
                // for the next page. For example, after page 1 of 3 arrives, the callback sets
                // page to 2 and requests it.
                ViewUtils.setRecyclerViewData(binding.recyclerView, result.getDataCollection(), page, result.getTotalPage(), () -> {
                    page = page + 1;
                    initData();
                });
            }
        });
    }


}
