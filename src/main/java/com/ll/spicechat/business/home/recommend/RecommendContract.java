/*
 * Defines the two sides of the recommend screen. The view exposes its list, adapter, header and
 * type and accepts the loaded data, and the presenter triggers the first page, further pages and
 * the banner request.
 */
package com.ll.spicechat.business.home.recommend;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ll.spicechat.base.BasePresenter;
import com.ll.spicechat.base.BaseView;
import com.ll.spicechat.base.adapter.BaseRecyclerView;
import com.ll.spicechat.module.bean.BannerBean;
import com.ll.spicechat.module.bean.HomeBean;

import java.util.List;

public interface RecommendContract {
    /**
     * The view is fully qualified below because this nested interface is also named View and hides
     * android.view.View.
     */
    interface View extends BaseView {
        BaseRecyclerView getBaseRecyclerView();

        Context getAppContext();

        /**
         * The value the presenter sends as serviceName in each page request.
         */
        String getDataType();

        android.view.View getEmptyView();

        BaseQuickAdapter getAdapter();

        LinearLayoutManager getLayoutManager();

        void setDataList(List<HomeBean> list, int page);

        android.view.View getHeaderView();

        /**
         * Called with the banner list after a successful header request.
         */
        void setHeaderData(List<BannerBean> dataCollection);

        void onLoadError();
    }

    interface Presenter extends BasePresenter<View> {


        void onLoadMoreData();

        void onLoadFirstData();

        void getHeaderData(String headerCode, String type);
    }
}
