/*
 * Fetches one category's home profiles ten at a time and shows them in the fragment's list,
 * replacing or appending according to a page counter. Pull-to-refresh calls onLoadFirstData and
 * the list's load-more callback calls onLoadMoreData, and both go through onLoadData. onLoadData
 * sends the request and hands a successful reply to setData. The page field is shared by all of
 * these and by the reply callback, so it decides how each reply is applied.
 */
package com.ll.spicechat.business.home.fragment;

import android.content.Intent;
import android.util.Log;

import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.ll.spicechat.base.RxPresenter;
import com.ll.spicechat.base.adapter.DividerGridItemDecoration;
import com.ll.spicechat.business.profire.ProfireNewActivity;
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
import java.util.Objects;

import javax.inject.Inject;

public class CommonFragmentPresenter extends RxPresenter<CommonFragmentContract.View> implements CommonFragmentContract.Presenter {
    /**
     * Page to request, counting from 1; load-more raises it and a failed later page steps it back.
     */
    private int page=1;
    /**
     * Set by the first refresh; until then setData installs the span lookup after each successful
     * load.
     */
    private boolean isLoadFirst=false;
    private RetrofitHelper helper;
    @Inject
    public CommonFragmentPresenter(RetrofitHelper helper) {
        super();
        this.helper=helper;
    }

    @Override
    public void onLoadMoreData() {
        page++;
        onLoadData();
        Log.e("load_more","load_more"+page);
    }

    @Override
    public void onLoadFirstData() {
       isLoadFirst=true;
       page=1;
        onLoadData();

    }

    @Override
    public void onLoadData(){
        // currentPage is the page counter, pageSize is fixed at 10, and serviceName is the
        // fragment's category string.
        Map<String,Object> paramMap=new HashMap<>();
        paramMap.put("currentPage",page);
        paramMap.put("pageSize",10);
        paramMap.put("serviceName",mView.getDataType());
        // Captured at send time so the callback can compare the page this request asked for with
        // page as it stands when the reply lands.
        final int requestPage=page;

        addSubscribe(helper.getHomeData(Tools.getUserHeadHttp(mView.getAppContext()),paramMap)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<BaseBean<PageBaseBean<List<HomeBean>>>>(mView) {
                    @Override
                    public void onNext(BaseBean<PageBaseBean<List<HomeBean>>> pageBaseBeanBaseBean) {
                        super.onNext(pageBaseBeanBaseBean);
                        // A response for a page other than the current one is out of date.
                        if (requestPage!=page){
                            return;
                        }
                        // Only result code 1 counts as success. Any other code shows the server
                        // message, and for pages past the first it undoes the increment so the
                        // next load-more retries the same page; for example, page 3 failing drops
                        // page back to 2 before loadMoreFail.
                        if (pageBaseBeanBaseBean.getResultCode()==1){
                            setData(pageBaseBeanBaseBean.getDataCollection());
                        }else{
                            ToastUtil.shortShow(pageBaseBeanBaseBean.getResultMessage());
                            if (page>1){
                                page--;
                                mView.getAdapter().loadMoreFail();
                            }
                            mView.getBaseRecyclerView().setRefreshing(false);
                        }

                    }
                }));
    }

    private void setData(PageBaseBean<List<HomeBean>> response){
        List<HomeBean> homeBeanList = response.getData();
        final GridLayoutManager gridLayoutManager = new GridLayoutManager(mView.getAppContext(), 2);
        // Wiring happens only while the list has no adapter, so the click, refresh and empty-view
        // handlers are attached once and later pages reuse them.
        if (mView!=null&&mView.getBaseRecyclerView()!=null&& mView.getBaseRecyclerView().getAdapter()==null){
            mView.getBaseRecyclerView().init(gridLayoutManager,mView.getAdapter())
                    .addOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onSimpleItemClick(BaseQuickAdapter adapter, android.view.View view, int position) {
                            // Opens the profile screen for the tapped entry, passing its target id
                            // and sex as extras.
                            HomeBean homeBean= (HomeBean) adapter.getData().get(position);
                            Intent intent = new Intent(mView.getAppContext(), ProfireNewActivity.class);
                            intent.putExtra("user_id", homeBean.getTargetId());
                            intent.putExtra("user_sex",homeBean.getSex());
                            mView.getAppContext().startActivity(intent);

                        }
                    })
                    .setOnRefreshListener(this::onLoadFirstData).changeItemDecoration(new DividerGridItemDecoration(2,12,true))
                    .setEmptyView(mView.getEmptyView());
        }
        // Page 1 replaces the list (first load or refresh); later pages are appended and the
        // pending load-more is marked finished.
        if (page==1){
            mView.getBaseRecyclerView().setNewData(homeBeanList);
        }else{
            mView.getBaseRecyclerView().addDataList(homeBeanList);
            mView.getAdapter().loadMoreComplete();
        }

        // Reaching the server's page count, for example page 4 of 4, tells the adapter there is
        // nothing more to load.
        if (page ==response.getPageCount()){
            mView.getBaseRecyclerView().getAdapter().loadMoreEnd();
        }
        mView.getBaseRecyclerView().setRefreshing(false);
        // A single-page result turns load-more off; otherwise load-more is enabled and routed to
        // onLoadMoreData.
        if (response.getPageCount()==1){
            mView.getBaseRecyclerView().setEnableLoadMore(false);
            mView.getBaseRecyclerView().getAdapter().loadMoreEnd();
        }else{
            mView.getBaseRecyclerView().setEnableLoadMore(true);
            mView.getBaseRecyclerView().setOnLoadMoreListener(this::onLoadMoreData);
        }
        if (!isLoadFirst){
            ((GridLayoutManager) Objects.requireNonNull(mView.getBaseRecyclerView().getRealRecyclerView().getLayoutManager())).setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int i) {
                    List homeBeanList=mView.getBaseRecyclerView().getData();
                    // With no data every position takes one column; otherwise the slot right after
                    // the last item, such as position 5 when there are 5 items, spans both
                    // columns.
                    if (homeBeanList==null)
                        return 1;
                    // date items take one column, everything else spans the full row
                    return i == homeBeanList.size() ? 2 : (i<homeBeanList.size()&&((HomeBean) homeBeanList.get(i)).getItemType()==1001) ? 1 : 2;
                }
            });
        }
    }


}
