/*
 * Shows a paged list of users for one service type and fetches pages of ten through
 * helper.getHomeData into a BaseRecyclerView. The page field is shared by the request, its
 * callbacks and setData. Load-more raises it before the request, and a failed later page lowers it
 * again. Pull-to-refresh resets it to 1. When the first page fails, a placeholder adapter with the
 * not-internet view is installed, and placeholderShown makes the next successful response build
 * the real adapter.
 */
package com.ll.spicechat.business.find.ranking;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.faceunity.nama.utils.SharedPreferencesUtil;
import com.ll.spicechat.R;
import com.ll.spicechat.base.SimpleFragment;
import com.ll.spicechat.base.adapter.BaseRecyclerView;
import com.ll.spicechat.business.profire.ProfireNewActivity;
import com.ll.spicechat.im.IMChatActivity;
import com.ll.spicechat.module.bean.BaseBean;
import com.ll.spicechat.module.bean.HomeBean;
import com.ll.spicechat.module.bean.other_host.PageBaseBean;
import com.ll.spicechat.module.http.CommonSubscriber;
import com.ll.spicechat.utils.ImageUtil;
import com.ll.spicechat.utils.RxUtil;
import com.ll.spicechat.utils.Tools;
import com.ll.spicechat.utils.ViewUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class RankingActionFragment extends SimpleFragment {
    @BindView(R.id.list_view)
    BaseRecyclerView recyclerView;
    /**
     * One-based number of the page being requested or last shown. After a failed later page it
     * points back to the last page that loaded.
     */
    private int page = 1;
    private String currentType;
    /**
     * True while the placeholder adapter from setData(null) is installed. A successful response
     * clears it.
     */
    private boolean placeholderShown;
    /**
     * Stores the type under the key "type", which initEventAndData reads back. The fragment needs
     * these arguments before its view is set up.
     */
    public static RankingActionFragment getInstance(String type){
        RankingActionFragment home = new RankingActionFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type",type);
        home.setArguments(bundle);
        return home;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.common_list_layout;
    }

    @Override
    protected void initEventAndData() {
        // The first page loads as soon as the view is initialised, with page still at its initial
        // value of 1.
        currentType = getArguments().getString("type");
        onLoadData();
    }

    /**
     * Uses whatever page is current, so callers set page first. The refresh indicator is switched
     * on at once and switched off again in each result branch.
     */
    public void onLoadData() {
        recyclerView.setRefreshing(true);
        Map<String, Object> map = new HashMap<>();
        map.put("currentPage",page);
        map.put("pageSize",10);
        map.put("serviceName",currentType);
        String id = Tools.getUserHeadHttp(getActivity());
        addSubscribe(helper.getHomeData(id,map)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<BaseBean<PageBaseBean<List<HomeBean>>>>(RankingActionFragment.this) {
                    @Override
                    public void onNext(BaseBean<PageBaseBean<List<HomeBean>>> listBaseBean) {
                        super.onNext(listBaseBean);

                        // A result code of 1 counts as success. Any other code is handled like a
                        // network error: a later page is rolled back and the footer shows a
                        // failure, while a first page gets the placeholder.
                        if (listBaseBean.getResultCode() == 1) {
                            setData(listBaseBean.getDataCollection());
                        } else if (page > 1) {
                            // For example, if page 3 fails, page goes back to 2, and the next
                            // load-more asks for 3 again.
                            page--;
                            recyclerView.getAdapter().loadMoreFail();
                            recyclerView.setRefreshing(false);
                        } else {
                            setData(null);
                            recyclerView.setRefreshing(false);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // A failed request replaces the list with an empty adapter and the
                        // not-internet view. A failed later page keeps the loaded rows and can be
                        // retried.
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

    private void setData(PageBaseBean<List<HomeBean>> listBaseBean) {
        if (listBaseBean != null){
            final List<HomeBean> result = listBaseBean.getData();
            // The adapter and its listeners are created when none exists yet or only the no-data
            // placeholder exists; later responses reuse it.
            if (recyclerView.getAdapter() == null || placeholderShown) {
                placeholderShown = false;
                LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
                // The first page's rows are passed as the adapter's initial data. setNewData
                // further down sets the same list again.
                recyclerView.init(layoutManager, new BaseQuickAdapter<HomeBean, BaseViewHolder>(R.layout.item_ranking_action, result) {
                    @Override
                    protected void convert(BaseViewHolder holder, HomeBean homeBean) {
                        holder.setText(R.id.user_name, homeBean.getNickName())
                                .setText(R.id.tv_user_age,String.valueOf(homeBean.getUserAge()))
                                .setText(R.id.address,homeBean.getRegion());
                        // The call button is hidden when the logged-in user's type is 1. This is
                        // read from shared preferences each time a row is bound.
                        final boolean notUserLoad = SharedPreferencesUtil.getInstance(mContext).getUserBean().getUserType() == 1;
                        holder.setGone(R.id.action_call,notUserLoad);
                        ImageUtil.showCircleImg((ImageView) holder.getView(R.id.user_photo), homeBean.getHeadm());
                        holder.addOnClickListener(R.id.action_call);
                        final TextView mStatus = holder.getView(R.id.status);
                        // Offline needs both status values to be 1. Otherwise either value being 3
                        // means busy, and everything else is online. For example, status 1 with
                        // voice status 3 shows busy.
                        if (homeBean.getStatus() == 1 && homeBean.getVioceStatus() == 1) {
                            mStatus.setText(getString(R.string.text_offline));
                        } else if (homeBean.getStatus() == 3 || homeBean.getVioceStatus() == 3) {
                            mStatus.setText(getString(R.string.text_busy));
                        } else {
                            mStatus.setText(getString(R.string.text_online));
                        }
                        TextView mAge = holder.getView(R.id.tv_user_age);
                        // setCompoundDrawables draws with the drawable's own bounds, so both icons
                        // get explicit bounds from their minimum size before use.
                        Drawable drawable_boy = ContextCompat.getDrawable(Objects.requireNonNull(getActivity()), R.drawable.action_boy);
                        drawable_boy.setBounds(0, 0, drawable_boy.getMinimumWidth(), drawable_boy.getMinimumHeight());
                        Drawable drawable_girl = ContextCompat.getDrawable(Objects.requireNonNull(getActivity()), R.drawable.action_girl);
                        drawable_girl.setBounds(0, 0, drawable_girl.getMinimumWidth(), drawable_girl.getMinimumHeight());
                        // Sex 1 gets the boy icon; any other value gets the girl icon.
                        if (homeBean.getSex() == 1) {
                            mAge.setCompoundDrawables(drawable_boy, null, null, null);
                        } else {
                            mAge.setCompoundDrawables(drawable_girl, null, null, null);
                        }
                        ViewUtils.setVipView((ImageView) holder.getView(R.id.vip_view),homeBean.getMemberSign(),homeBean.getTargetId());
                    }
                }).addOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // Opening the profile passes the row's target id and sex as extras.
                        HomeBean resultBean = (HomeBean) adapter.getData().get(position);
                        Intent intent = new Intent(getActivity(), ProfireNewActivity.class);
                        intent.putExtra("user_id",resultBean.getTargetId());
                        intent.putExtra("user_sex",resultBean.getSex());
                        getActivity().startActivity(intent);
                    }
                }).addOnItemChildClickListener(new OnItemChildClickListener() {
                    @Override
                    public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        // Only the action_call view is registered for child clicks, so this
                        // handler opens the chat for that row's Yunxin account and name.
                        HomeBean homeBean = (HomeBean) adapter.getItem(position);
                        Intent intent = new Intent(getActivity(), IMChatActivity.class);
                        intent.putExtra("ContactId", homeBean.getYunxinAccid());
                        intent.putExtra("name",homeBean.getNickName());
                        startActivity(intent);
                    }
                }).setOnRefreshListener(this::onLoadFirstData)
                        .setEmptyView(getEmptyView());
            }
            // A single page turns load-more off. Otherwise the load-more listener is registered
            // again on every response.
            if (listBaseBean.getPageCount() == 1) {
                recyclerView.setEnableLoadMore(false);
                recyclerView.getAdapter().loadMoreEnd();
            } else {
                recyclerView.setEnableLoadMore(true);
                recyclerView.setOnLoadMoreListener(this::onLoadMoreData);
            }
            // Page 1 replaces the list, as on first load or refresh. Later pages are appended and
            // the loading footer is completed.
            if (page == 1) {
                recyclerView.setNewData(result);
            } else {
                recyclerView.addDataList(result);
                recyclerView.getAdapter().loadMoreComplete();
            }
            // Reaching the last page shows the end footer. For example, with a pageCount of 3, the
            // third response is appended and then loadMoreEnd stops further requests.
            if (page == listBaseBean.getPageCount()) {
                recyclerView.getAdapter().loadMoreEnd();
            }
            recyclerView.setRefreshing(false);
        }else {
            // No data: show an empty list with the "no internet" view
            placeholderShown = true;
            // The placeholder adapter has no rows, an empty convert and no-op click handlers.
            // Refresh still calls onLoadFirstData, so pulling down retries from page 1.
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
            recyclerView.init(layoutManager, new BaseQuickAdapter<HomeBean, BaseViewHolder>(R.layout.item_ranking_action) {
                @Override
                protected void convert(BaseViewHolder holder, HomeBean homeBean) {

                }
            }).addOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

                }
            }).addOnItemChildClickListener(new OnItemChildClickListener() {
                @Override
                public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                }
            }).setOnRefreshListener(this::onLoadFirstData).setEmptyView(getNotInternet());
        }
    }

    /**
     * The page is raised before the request. The error branches in onLoadData lower it again if
     * this page fails.
     */
    public void onLoadMoreData() {
        page++;
        onLoadData();
        // Logs the page number after the request has been issued.
        Log.e("load_more", "load_more" + page);
    }

    public void onLoadFirstData() {
        // Refresh always starts again from the first page, and that response replaces the existing
        // rows through setNewData.
        page = 1;
        onLoadData();
    }

    public View getNotInternet(){
        // Inflated with no parent so it can serve as the adapter's empty view. Each call creates a
        // new view.
        return LayoutInflater.from(getActivity()).inflate(R.layout.not_internet_layout,null);
    }
    public View getEmptyView(){
        return LayoutInflater.from(getActivity()).inflate(R.layout.empty_layout,null);
    }
}
