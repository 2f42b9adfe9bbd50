/*
 * Pairs the home list fragment with its presenter: the view hands over the widgets, context and
 * category the presenter needs, and the presenter offers first-page and next-page loading.
 */
package com.ll.spicechat.business.home.fragment;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ll.spicechat.base.BasePresenter;
import com.ll.spicechat.base.BaseView;
import com.ll.spicechat.base.adapter.BaseRecyclerView;

public interface CommonFragmentContract {
    interface View extends BaseView {
        BaseRecyclerView getBaseRecyclerView();
        Context getAppContext();
        String getDataType();
        android.view.View getEmptyView();
        BaseQuickAdapter getAdapter();
        CommonFragment getCommonFragment();

    }

    interface Presenter extends BasePresenter<View> {
        void onLoadMoreData();
        void onLoadFirstData();
    }
}
