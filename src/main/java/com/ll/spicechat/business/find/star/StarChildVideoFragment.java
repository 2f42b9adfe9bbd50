/*
 * Shows a two-column, pull-to-refresh, paged grid of gallery entries fetched from the server, with
 * a fixed header cell at adapter position 0. initEventAndData wires the list and its listeners,
 * then getData requests the current page, and the response flows into setData. setData wraps each
 * GalleryBean in a StarBean and either replaces or appends the adapter data. Refresh, load-more
 * and the callbacks share page and pageCount: refresh resets page to 1, load-more increments it
 * before requesting, and a failed later page rolls it back.
 */
package com.ll.spicechat.business.find.star;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.faceunity.nama.Constants;
import com.faceunity.nama.utils.SharedPreferencesUtil;
import com.ll.spicechat.R;
import com.ll.spicechat.base.SimpleFragment;
import com.ll.spicechat.base.adapter.BaseRecyclerView;
import com.ll.spicechat.base.adapter.DividerGridItemDecoration;
import com.ll.spicechat.business.profire.ProfireNewActivity;
import com.ll.spicechat.module.bean.BaseBean;
import com.ll.spicechat.module.bean.GalleryBean;
import com.ll.spicechat.module.bean.StarBean;
import com.ll.spicechat.module.http.CommonSubscriber;
import com.ll.spicechat.utils.RxUtil;
import com.ll.spicechat.utils.ToastUtil;
import com.ll.spicechat.utils.Tools;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StarChildVideoFragment extends SimpleFragment {
    @BindView(R.id.recyclerView)
    BaseRecyclerView recyclerView;

    /**
     * Current 1-based page number; it is advanced before a load-more request and restored when
     * that request fails.
     */
    private int page = 1;
    /**
     * Total pages reported by the last successful response, compared against page to stop loading
     * more.
     */
    private int pageCount = 1;

    /**
     * Loaded entries in adapter order without the header cell, so index i here is adapter position
     * i + 1; the video viewer receives this list.
     */
    private List<GalleryBean> galleryBeanList;

    @Override
    protected int getLayoutId() {
        return R.layout.frag_star_child;
    }

    @Override
    protected void initEventAndData() {

        galleryBeanList=new ArrayList<>();

        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
        // The adapter starts with no data; items arrive only through setData.
        StarVideoAdapter fateAdapter = new StarVideoAdapter(getActivity(), null);
        recyclerView.init(layoutManager, fateAdapter, true)
                .addOnItemChildClickListener(new OnItemChildClickListener() {
                    @Override
                    public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        StarBean data = (StarBean) adapter.getItem(position);
                        // The bottom strip of a cell opens that user's profile, passing the user
                        // id and sex of the wrapped GalleryBean.
                        if (view.getId() == R.id.bottom_layout) {
                            Intent intent = new Intent(getActivity(), ProfireNewActivity.class);
                            intent.putExtra("user_id", data.getData().getUserId());
                            intent.putExtra("user_sex", data.getData().getSex());
                            startActivity(intent);
                        } else if (view.getId() == R.id.picture) {

                            Intent intent = new Intent(getActivity(), StarDisplayVideoActivity.class);
                            intent.putParcelableArrayListExtra(Constants.EXTRA_KEY, (ArrayList) galleryBeanList);
                            // Subtracts the header so the index points into galleryBeanList:
                            // tapping adapter position 3 opens gallery entry 2. The current page
                            // is passed along so the viewer knows how far data has been loaded.
                            intent.putExtra("position", position -1);
                            intent.putExtra("isFree", true);
                            intent.putExtra("current_data_page", page);
                            startActivity(intent);

                        }
                    }
                })
                .addOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // Only the header cell at position 0 reacts to whole-item clicks; users
                        // whose stored user type is 1 get a tip instead of the private video
                        // screen.
                        if (position == 0) {
                            // 私密视频
                            boolean isMan =SharedPreferencesUtil.getInstance(mContext).getUserBean().getUserType() == 1;
                            if(isMan){
                                ToastUtil.shortShow(getString(R.string.star_tip_1));
                            }else{
                                Intent intent = new Intent(getActivity(), PrivateStarVideoActivity.class);
                                startActivity(intent);
                            }
                        }
                    }
                })
                .setOnRefreshListener(StarChildVideoFragment.this::onLoadFirstData)
                .setOnLoadMoreListener(StarChildVideoFragment.this::onLoadMoreData);

        recyclerView.changeItemDecoration(new DividerGridItemDecoration(2, 28, false));
        // Shows the refresh spinner for the initial load; setData or the failure paths turn it
        // off.
        recyclerView.setRefreshing(true);
        getData();
    }

    /**
     * Builds the request for the current page. With page size 11 plus the header, a full first
     * page is 12 cells, six full rows of two.
     */
    private void getData() {
        Map<String, Object> map = new HashMap<>();
        map.put("head", Tools.getUserHeadHttp(getActivity()));
        map.put("type", 2);
        map.put("page_no", page);
        map.put("page_size",11);
        addSubscribe(helper.galleryList(map).compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<BaseBean<List<GalleryBean>>>() {
                    @Override
                    public void onNext(BaseBean<List<GalleryBean>> response) {
                        super.onNext(response);
                        // A result code of 1 counts as success; any other code takes the failure
                        // path.
                        if (response.getResultCode() == 1) {
                            pageCount = response.getTotalPage();
                            setData(response.getDataCollection());
                        } else {
                            recyclerView.setRefreshing(false);
                            ToastUtil.shortShow(response.getResultMessage());
                            // setData(null) empties the list and shows the no-network view. A
                            // failed later page keeps the loaded items and can be retried.
                            if(page==1){
                                setData(null);
                            } else {
                                page--;
                                recyclerView.getAdapter().loadMoreFail();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Rolling page back makes the next load-more ask for the same page again.
                        if (page > 1) {
                            page--;
                            recyclerView.getAdapter().loadMoreFail();
                        } else {
                            setData(null);
                        }
                        recyclerView.setRefreshing(false);
                    }
                }));
    }

    /**
     * Resets to the first page, so setData replaces all items instead of appending.
     */
    private void onLoadFirstData() {
        recyclerView.setRefreshing(true);
        page = 1;
        getData();
    }

    private void onLoadMoreData() {
        page++;
        getData();
    }

    /**
     * Scrolls to the top and reloads from page 1.
     */
    @OnClick(R.id.img_star_replace)
    public void goTop() {
        recyclerView.scrollToPosition(0);
        onLoadFirstData();
    }

    /**
     * A null list marks a failed load. For page 1 the header plus one StarBean of item type 1 per
     * entry replaces the adapter data and galleryBeanList; later pages only append and finish the
     * load-more footer.
     */
    private void setData(List<GalleryBean> list) {
        if (list != null) {
            List<StarBean> list1 = new ArrayList<>();
            if (page == 1) {
                //add first layout
                StarBean starBean1 = new StarBean();
                starBean1.setItemType(0);
                list1.add(starBean1);

                // add data
                for (GalleryBean bean : list) {
                    StarBean starBean = new StarBean();
                    starBean.setItemType(1);
                    starBean.setData(bean);
                    list1.add(starBean);
                }
                galleryBeanList.clear();
                galleryBeanList.addAll(list);
                recyclerView.setNewData(list1);

            } else {
                for (GalleryBean bean : list) {
                    StarBean starBean = new StarBean();
                    starBean.setItemType(1);
                    starBean.setData(bean);
                    list1.add(starBean);
                }
                galleryBeanList.addAll(list);
                recyclerView.addDataList(list1);
                recyclerView.getAdapter().loadMoreComplete();
            }

            // Example: with pageCount 3, loading page 3 marks the end so no further load-more
            // fires.
            if (page == pageCount) {
                recyclerView.getAdapter().loadMoreEnd();
            }

            recyclerView.setRefreshing(false);
            // With a single page load-more is disabled outright; otherwise it is re-enabled and
            // its listener registered again after each successful load.
            if (pageCount == 1) {
                recyclerView.setEnableLoadMore(false);
                recyclerView.getAdapter().loadMoreEnd();
            } else {
                recyclerView.setEnableLoadMore(true);
                recyclerView.setOnLoadMoreListener(StarChildVideoFragment.this::onLoadMoreData);
            }
        } else {
            // Failure path: empties the list and shows the no-network view. Its adapter and click
            // handlers stay, and pull-to-refresh retries.
            recyclerView.setNewData(null);
            recyclerView.setEmptyView(getNotInternet());
        }
    }

    /**
     * Inflates a new no-network view on each call, used as the empty view on failure.
     */
    public View getNotInternet() {
        return LayoutInflater.from(getActivity()).inflate(R.layout.not_internet_layout,null);
    }
}
