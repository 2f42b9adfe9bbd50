/*
 * Defines how the post feed's presenter and view talk to each other. The presenter loads the first
 * page and further pages, deletes a post by id and list position, and fetches the header topics.
 * The view hands it the list widget, the adapter, placeholder views, the host context and the
 * user, topic and sort filters it should apply.
 */
package com.ll.spicechat.business.find.dynamic;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ll.spicechat.base.BasePresenter;
import com.ll.spicechat.base.BaseView;
import com.ll.spicechat.base.adapter.BaseRecyclerView;
import com.ll.spicechat.module.bean.DynamicBean;
import com.ll.spicechat.module.bean.TopicDetailsBean;

import java.util.List;

public interface DynamicContract{

    interface Presenter extends BasePresenter<View>{
        void onLoadFirstData();
        void onLoadMoreData();
        void deleteDynamic(int id,int position);
        void getHeaderData();
    }

    interface View extends BaseView{

        BaseRecyclerView getBaseRecyclerView();

        Context getAppContext();

        android.view.View getEmptyView();

        android.view.View getNotInternet();

        android.view.View getNotDynamic();

        BaseQuickAdapter getAdapter();

        String getUserId();

        String getTopicId();

        String getSortType();

        void more(DynamicBean dynamicBean, int position);

        android.view.View getHeaderView();

        void setHeaderData(List<TopicDetailsBean> dynamicBeans);
    }
}
