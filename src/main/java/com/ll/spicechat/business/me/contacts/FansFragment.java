/*
 * Shows a paged list of either the user's fans or the users they follow, chosen by the type that
 * getInstance sets ("fans" versus anything else). onLoadFirstData resets page to 1 and
 * onLoadMoreData increments it; both go through onLoadData, which calls the matching endpoint with
 * page and pageSize and hands the response to setData. setData builds the adapter on the first
 * response only, then replaces rows on page 1 or appends them on later pages, and enables or
 * disables load-more from the total page count. A row's follow button calls friend, which sends a
 * follow or unfollow request and updates that row only on result code 1.
 */
package com.ll.spicechat.business.me.contacts;

import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.faceunity.bean.FansBean;
import com.ll.spicechat.R;
import com.ll.spicechat.base.SimpleFragment;
import com.ll.spicechat.base.adapter.BaseRecyclerView;
import com.ll.spicechat.base.adapter.DividerGridItemDecoration;
import com.ll.spicechat.business.profire.ProfireNewActivity;
import com.ll.spicechat.module.bean.BaseBean;
import com.ll.spicechat.module.http.CommonSubscriber;
import com.ll.spicechat.utils.ImageUtil;
import com.ll.spicechat.utils.RxUtil;
import com.ll.spicechat.utils.ToastUtil;
import com.ll.spicechat.utils.Tools;
import com.ll.spicechat.utils.ViewUtils;

import java.util.List;

public class FansFragment extends SimpleFragment {
    @BindView(R.id.list_view)
    BaseRecyclerView recyclerView;
    /**
     * 1-based page number shared by the first-load and load-more paths and compared with the
     * server's total page count.
     */
    private int page = 1;
    private int pageSize = 10;
    /**
     * "fans" selects the fans endpoint and takes userId as the other user's id; any other value,
     * including this empty default, selects the follow list and takes followId.
     */
    private String type = "";
    private int fansOrFrag = 0;//1为关注，2为粉丝

    @Override
    protected int getLayoutId() {
        return R.layout.common_list_layout;
    }

    /**
     * type and fansOrFrag are set directly on the new instance's fields; no arguments Bundle is
     * used.
     */
    public static FansFragment getInstance(String type, int fansOrFrag) {
        FansFragment fragment = new FansFragment();
        fragment.type = type;
        fragment.fansOrFrag = fansOrFrag;
        return fragment;
    }

    @Override
    protected void initEventAndData() {
        onLoadFirstData();
    }

    public void onLoadMoreData() {
        // page is raised before the request, so after the first load the first load-more asks for
        // page 2, the next for page 3.
        page += 1;
        onLoadData();
        Log.e("load_more", "load_more" + page);
    }

    public void onLoadFirstData() {
        page = 1;
        onLoadData();
    }

    private void onLoadData() {
        if (type.equals("fans")) {
            // Both endpoints take the user header value plus page and pageSize and return the same
            // bean type, so one setData serves both.
            addSubscribe(helper.getFansList(Tools.getUserHeadHttp(getActivity()), page, pageSize).compose(RxUtil.rxSchedulerHelper())
                    .subscribeWith(new CommonSubscriber<BaseBean<List<FansBean>>>() {
                        @Override
                        public void onNext(BaseBean<List<FansBean>> bean) {
                            super.onNext(bean);
                            setData(bean);
                        }
                    }));
        } else {
            addSubscribe(helper.getFollowList(Tools.getUserHeadHttp(getActivity()), page, pageSize).compose(RxUtil.rxSchedulerHelper())
                    .subscribeWith(new CommonSubscriber<BaseBean<List<FansBean>>>() {
                        @Override
                        public void onNext(BaseBean<List<FansBean>> bean) {
                            super.onNext(bean);
                            setData(bean);
                        }
                    }));
        }
    }

    private void setData(BaseBean<List<FansBean>> bean) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        // The adapter is built only on the first response, seeded with that response's rows; later
        // responses skip this block and only update data.
        if (recyclerView.getAdapter() == null) {
            recyclerView.init(layoutManager, new BaseQuickAdapter<FansBean, BaseViewHolder>(R.layout.item_contacts, bean.getDataCollection()) {
                @Override
                protected void convert(BaseViewHolder helper, FansBean item) {
                    ImageUtil.showCircleImg((ImageView) helper.getView(R.id.photo), item.getPortrait());
                    helper.setText(R.id.name, item.getNickName())
                            .setText(R.id.age, mContext.getString(R.string.text_age_unit, item.getUserAge()) + " " + item.getRegion());
                    // setGone shows the button when its flag is true, so it always appears on the
                    // fans list, and on the follow list only for rows still marked as followed.
                    helper.setGone(R.id.follow_btn, type.equals("fans") || item.isFollow());
                    ViewUtils.setVipView((ImageView) helper.getView(R.id.vip_view), item.getMemberSign(), item.getUserId());
                    // The label reads unfollow when the row is followed and follow otherwise,
                    // matching the request friend will send.
                    if (item.isFollow())
                        helper.setText(R.id.follow_btn, getString(R.string.text_unfollow));
                    else helper.setText(R.id.follow_btn, getString(R.string.text_follow));
                    helper.addOnClickListener(R.id.follow_btn);
                }
            }).addOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                    Intent intent = new Intent(getActivity(), ProfireNewActivity.class);
                    // The profile opened is the row's userId on the fans list and its followId
                    // otherwise, the same id rule friend uses.
                    if (type.equals("fans")) {
                        intent.putExtra("user_id", ((FansBean) adapter.getItem(position)).getUserId());
                    } else {
                        intent.putExtra("user_id", ((FansBean) adapter.getItem(position)).getFollowId());
                    }
                    intent.putExtra("user_sex", ((FansBean) adapter.getItem(position)).getSex());
                    startActivity(intent);
                }
            }).addOnItemChildClickListener(new OnItemChildClickListener() {
                @Override
                public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    friend(adapter, position);
                }
            }).setOnRefreshListener(this::onLoadFirstData).changeItemDecoration(new DividerGridItemDecoration(2, 8, true)).setEmptyView(getEmptyView(fansOrFrag));
        }
        // Page 1 replaces the rows; any later page is appended, and loadMoreComplete ends that
        // page's loading footer.
        if (page == 1) recyclerView.setNewData(bean.getDataCollection());
        else {
            recyclerView.addDataList(bean.getDataCollection());
            recyclerView.getAdapter().loadMoreComplete();
        }
        // Example: with totalPage 3, two load-more calls raise page to 2 and then 3, and on page 3
        // loadMoreEnd marks that no more pages exist.
        if (page == bean.getTotalPage())
            recyclerView.getAdapter().loadMoreEnd();
        // Stops the pull-to-refresh indicator once a response has been applied.
        recyclerView.setRefreshing(false);
        // With a single page, load-more is switched off; otherwise it is enabled and the load-more
        // listener is set again on every response.
        if (bean.getTotalPage() == 1) {
            recyclerView.setEnableLoadMore(false);
            recyclerView.getAdapter().loadMoreEnd();
        } else {
            recyclerView.setEnableLoadMore(true);
            recyclerView.setOnLoadMoreListener(this::onLoadMoreData);
        }

    }

    public View getEmptyView(int fansOrFrag) {
        View headerView = LayoutInflater.from(getActivity()).inflate(R.layout.empty_not_fans_frag, null);
        TextView notFrag = headerView.findViewById(R.id.not_fans_frag);
        // 1 shows the no-follow message; any other value shows the no-fans message.
        if (fansOrFrag == 1) {
            notFrag.setText(R.string.text_not_frag);
        } else notFrag.setText(R.string.text_not_fans);
        return headerView;
    }

    private void friend(BaseQuickAdapter adapter, int position) {
        // The bean's current isFollow flag decides whether an unfollow or a follow request is
        // sent.
        FansBean bean = (FansBean) adapter.getData().get(position);
        String token = Tools.getUserHeadHttp(getActivity());
        if (bean.isFollow()) {
            // The id sent is userId on the fans list and followId otherwise, converted to a string
            // for the request.
            addSubscribe(helper.delFollow(token, String.valueOf(type.equals("fans") ? bean.getUserId() : bean.getFollowId()))
                    .compose(RxUtil.rxSchedulerHelper())
                    .subscribeWith(new CommonSubscriber<BaseBean>() {
                        @Override
                        public void onNext(BaseBean response) {
                            super.onNext(response);
                            // Only result code 1 flips the bean's flag and redraws that row; the
                            // server's message is shown as a toast whatever the code.
                            if (response.getResultCode() == 1) {
                                ((FansBean) adapter.getData().get(position)).setFollow(false);
                                adapter.notifyItemChanged(position);
                            }
                            ToastUtil.shortShow(response.getResultMessage());
                        }
                    }));

        } else {
            addSubscribe(helper.addFollow(token, String.valueOf(type.equals("fans") ? bean.getUserId() : bean.getFollowId()))
                    .compose(RxUtil.rxSchedulerHelper())
                    .subscribeWith(new CommonSubscriber<BaseBean>() {
                        @Override
                        public void onNext(BaseBean response) {
                            super.onNext(response);
                            // On success the row is marked followed and redrawn, so its button
                            // label switches to unfollow.
                            if (response.getResultCode() == 1) {
                                ((FansBean) adapter.getData().get(position)).setFollow(true);
                                adapter.notifyItemChanged(position);
                            }
                            ToastUtil.shortShow(response.getResultMessage());
                        }
                    }));

        }
    }
}
