/*
 * Loads the recommend list ten rows per page, along with the banner header, and hands the results
 * to the view. page is the shared cursor: load-more raises it, a refresh resets it to 1, and each
 * request remembers the page it asked for. A result is applied only if that page is still current.
 * On error a load-more page is stepped back so it can be requested again. setData decides between
 * replacing and appending rows and turns load-more on or off from the page count.
 */
package com.ll.spicechat.business.home.recommend;

import android.util.Log;

import com.ll.spicechat.base.RxPresenter;
import com.ll.spicechat.module.bean.BannerBean;
import com.ll.spicechat.module.bean.BaseBean;
import com.ll.spicechat.module.bean.HomeBean;
import com.ll.spicechat.module.bean.other_host.PageBaseBean;
import com.ll.spicechat.module.http.CommonSubscriber;
import com.ll.spicechat.module.http.RetrofitHelper;
import com.ll.spicechat.utils.RxUtil;
import com.ll.spicechat.utils.ToastUtil;
import com.ll.spicechat.utils.Tools;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class RecommendPresenter extends RxPresenter<RecommendContract.View> implements RecommendContract.Presenter {
    private RetrofitHelper helper;
    /**
     * One-based number of the page most recently requested.
     */
    private int page = 1;

    @Inject
    public RecommendPresenter(RetrofitHelper helper) {
        this.helper = helper;
    }


    @Override
    public void onLoadMoreData() {
        // The page is raised before the request so onLoadData sends the next one.
        page += 1;
        onLoadData();
        Log.e("load_more", "load_more" + page);
    }

    @Override
    public void onLoadFirstData() {
        // A refresh always starts over from page 1, and that response replaces the rows.
        page = 1;
        onLoadData();
    }

    @Override
    public void getHeaderData(String headerCode, String type) {
        addSubscribe(helper.getNewAdverts(headerCode, type)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<BaseBean<List<BannerBean>>>(mView) {
                    @Override
                    public void onNext(BaseBean<List<BannerBean>> listBaseBean) {
                        super.onNext(listBaseBean);
                        // A result code of 1 means success; any other code shows the server
                        // message as a toast and leaves the banner unchanged.
                        if (listBaseBean.getResultCode() == 1) {
                            mView.setHeaderData(listBaseBean.getDataCollection());
                        } else
                            ToastUtil.shortShow(listBaseBean.getResultMessage());
                    }
                }));
    }

    @Override
    public void onLoadData() {
        Map<String, Object> map = new HashMap<>();
        map.put("currentPage", page);
        // Captured so callbacks can tell whether page has moved on since this request was sent.
        final int requestPage = page;
        map.put("pageSize", 10);
        // The fragment's type is sent as serviceName, so each fragment instance loads its own
        // list.
        map.put("serviceName", mView.getDataType());
        addSubscribe(helper.getHomeData(Tools.getUserHeadHttp(mView.getAppContext()), map)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<BaseBean<PageBaseBean<List<HomeBean>>>>(mView) {
                    @Override
                    public void onNext(BaseBean<PageBaseBean<List<HomeBean>>> listBaseBean) {
                        super.onNext(listBaseBean);
                        // A response for a page other than the current one is out of date.
                        if (requestPage != page) {
                            return;
                        }
                        // All data handling is in setData. Errors tell the view to stop
                        // refreshing and step back a failed load-more page.
                        setData(listBaseBean.getDataCollection());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // For example, load-more raises page to 3 and the request fails: page goes
                        // back to 2 and the next load-more asks for 3 again. If a refresh has
                        // already reset page to 1, it is left alone.
                        if (requestPage > 1 && page == requestPage) {
                            page -= 1;
                            mView.getBaseRecyclerView().getAdapter().loadMoreFail();
                        }
                        mView.onLoadError();
                    }
                }));
    }

    private void setData(PageBaseBean<List<HomeBean>> listBaseBean) {
        List<HomeBean> list = listBaseBean.getData();
        // Page 1 replaces the rows; any later page is appended and completes the load-more
        // spinner.
        if (page == 1) {
            mView.getBaseRecyclerView().setNewData(list);
        } else {
            mView.getBaseRecyclerView().addDataList(list);
            mView.getBaseRecyclerView().getAdapter().loadMoreComplete();
        }
        // Reaching the last page marks load-more as ended; for example, with 3 pages, the result
        // for page 3 ends it.
        if (page == listBaseBean.getPageCount()) {
            mView.getBaseRecyclerView().getAdapter().loadMoreEnd();
        }
        mView.getBaseRecyclerView().setRefreshing(false);
        // A single-page result turns load-more off; otherwise it is turned on and the listener is
        // set again on every result.
        if (listBaseBean.getPageCount() == 1) {
            mView.getBaseRecyclerView().setEnableLoadMore(false);
            mView.getBaseRecyclerView().getAdapter().loadMoreEnd();
        } else {
            mView.getBaseRecyclerView().setEnableLoadMore(true);
            mView.getBaseRecyclerView().setOnLoadMoreListener(this::onLoadMoreData);
        }

        mView.setDataList(list, page);

    }
}
