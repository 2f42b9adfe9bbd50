/*
 * Shows the signed-in user's VistorFollowBean entries as a paged list, 10 per page, from
 * helper.getVistorFollow. Each response goes to setData. On the first response, setData builds the
 * adapter, click handling, empty view and refresh hook. Later responses only replace or append
 * rows. The page field is shared by onLoadData, setData, onLoadMoreData and onLoadFirstData.
 * Unless isVip is true, only the first three rows show a clear photo and name and open the
 * profile. Other rows show blurred and lead to VipActivity. A VipEvent from EventBus sets isVip
 * and redraws every row.
 */
package com.ll.spicechat.business.message.im.aide;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.gyf.barlibrary.ImmersionBar;
import com.ll.spicechat.R;
import com.ll.spicechat.base.SimpleActivity;
import com.ll.spicechat.base.adapter.BaseRecyclerView;
import com.ll.spicechat.business.me.UserInfoUtils;
import com.ll.spicechat.business.me.user_info.EditUserInfoActivity;
import com.ll.spicechat.business.profire.ProfireNewActivity;
import com.ll.spicechat.business.vip.VipActivity;
import com.ll.spicechat.module.bean.BaseBean;
import com.ll.spicechat.module.bean.VistorFollowBean;
import com.ll.spicechat.module.event.VipEvent;
import com.ll.spicechat.module.http.CommonSubscriber;
import com.ll.spicechat.utils.DialogUtil;
import com.ll.spicechat.utils.ImageUtil;
import com.ll.spicechat.utils.RxUtil;
import com.ll.spicechat.utils.Tools;
import com.ll.spicechat.utils.ViewUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AideActivity extends SimpleActivity {
    @BindView(R.id.layout)
    View layout;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.recyclerView)
    BaseRecyclerView recyclerView;

    /**
     * 1-based page to request next. onLoadMoreData raises it before the request, and a failed
     * request lowers it again, so the same page is asked for on the next load-more.
     */
    private int page = 1;
    /**
     * Read from UserInfoUtils in initEventAndData and set to true by onVipEvent; nothing here sets
     * it back to false.
     */
    private boolean isVip = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration here is paired with the unregister in onDestroy, so VipEvent posts reach
        // this activity only while it exists.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.act_interview;
    }

    @Override
    protected void initEventAndData() {
        ImmersionBar.setTitleBar(this, layout);
        title.setText(getString(R.string.smail_helper));
        isVip = UserInfoUtils.isVip();
        onLoadData();
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVipEvent(VipEvent event) {
        // Any non-null VipEvent unlocks the list; notifyDataSetChanged rebinds every row so
        // convert re-checks isVip and drops the blur and mask.
        if (event != null) {
            isVip = true;
            recyclerView.notifyDataSetChanged();
        }
    }

    private View getEmptyView() {
        View emptyView = LayoutInflater.from(mContext).inflate(R.layout.empty_interview_layout, null);
        // The empty state's go_info button opens EditUserInfoActivity.
        emptyView.findViewById(R.id.go_info).setOnClickListener(v -> {
            startActivity(new Intent(this, EditUserInfoActivity.class));
        });

        return emptyView;
    }

    public void onLoadData() {
        // The refresh indicator is turned off again in onNext, onError and at the end of setData.
        recyclerView.setRefreshing(true);
        Map<String, Object> map = new HashMap<>();
        map.put("pageNo", page);
        map.put("pageSize", 10);
        map.put("head", Tools.getUserHeadHttp(mContext));
        // The subscription is registered with addSubscribe, and both callbacks run after
        // RxUtil.rxSchedulerHelper() applies its schedulers.
        addSubscribe(helper.getVistorFollow(map).compose(RxUtil.rxSchedulerHelper()).subscribeWith(new CommonSubscriber<BaseBean<List<VistorFollowBean>>>(this) {
            @Override
            public void onNext(BaseBean<List<VistorFollowBean>> baseBean) {
                super.onNext(baseBean);
                recyclerView.setRefreshing(false);
                setData(baseBean);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                recyclerView.setRefreshing(false);
                // Only a load-more (page > 1) is rolled back, e.g. page 3 fails and page returns
                // to 2. This branch only runs after setData has created the adapter and load-more
                // listener, so getAdapter() is non-null here.
                if (page > 1) {
                    page--;
                    recyclerView.getAdapter().loadMoreFail();
                }
            }
        }));
    }

    private void setData(BaseBean<List<VistorFollowBean>> baseBean) {
        List<VistorFollowBean> dataList = baseBean.getDataCollection();
        // The adapter is created only once, on the first successful response. Later calls reuse it
        // and only change data and load-more state.
        if (recyclerView.getAdapter() == null) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            recyclerView.init(layoutManager, new BaseQuickAdapter<VistorFollowBean, BaseViewHolder>(R.layout.item_interview, dataList) {
                @Override
                protected void convert(BaseViewHolder helper, VistorFollowBean item) {
                    helper.setText(R.id.name, item.getNick_name()).setText(R.id.tips, item.getMsg()).setText(R.id.time, item.getDatetime()).setText(R.id.number, item.getNum());
                    helper.setGone(R.id.number, false);
                    ImageView stateView = helper.getView(R.id.state);
                    // Grey only when both status and voiceChatStatus equal 1; every other
                    // combination shows green.
                    if (item.getStatus() == 1 && item.getVoiceChatStatus() == 1) {
                        stateView.setImageDrawable(getResources().getDrawable(R.drawable.grey));
                    } else {
                        stateView.setImageDrawable(getResources().getDrawable(R.drawable.green));
                    }
                    ViewUtils.setVipView((ImageView) helper.getView(R.id.vip_view), item.getMemberSign(), item.getUser_id());
                    // Adapter positions 0, 1 and 2 are always clear. For a non-VIP viewer,
                    // position 3 and beyond get the blurred portrait.
                    boolean isShowImg = isVip || helper.getAdapterPosition() < 3;
                    if (isShowImg) {
                        ImageUtil.showCircleImg((ImageView) helper.getView(R.id.photo), item.getPortrait());
                    } else {
                        ImageUtil.showCircleBlurImg((ImageView) helper.getView(R.id.photo), item.getPortrait());
                    }
                    // 未解锁时隐藏昵称，显示马赛克遮罩
                    helper.setGone(R.id.name_mask_view, !isShowImg).setVisible(R.id.name, isShowImg);
                }
            }).addOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Uses the same rule as convert, so a row that looks locked also behaves
                    // locked when tapped.
                    boolean isShowImg = isVip || position < 3;
                    if (isShowImg) {
                        VistorFollowBean data = (VistorFollowBean) adapter.getItem(position);
                        Intent intent = new Intent(mContext, ProfireNewActivity.class);
                        intent.putExtra("user_id", data.getUser_id());
                        startActivity(intent);
                    } else {
                        // The dialog's confirm action opens VipActivity; the clicked row's profile
                        // is not opened.
                        DialogUtil.initDialog(AideActivity.this, getString(R.string.member_vistor_dialog_hint), null, null, getString(R.string.member_vistor_dialog_confirm), null, view1 -> {
                            Intent intent = new Intent(mContext, VipActivity.class);
                            startActivity(intent);
                        });
                    }


                }
            }).setEmptyView(getEmptyView()).setOnRefreshListener(this::onLoadFirstData);
        }

        // A single page turns load-more off. Otherwise the listener is set again on each response,
        // which is harmless because it always points to onLoadMoreData.
        if (baseBean.getTotalPage() == 1) {
            recyclerView.setEnableLoadMore(false);
            recyclerView.getAdapter().loadMoreEnd();
        } else {
            recyclerView.setEnableLoadMore(true);
            recyclerView.setOnLoadMoreListener(this::onLoadMoreData);
        }

        // Page 1, from the first load or a refresh, replaces the rows; later pages are appended
        // and the load-more footer is released.
        if (page == 1) recyclerView.setNewData(dataList);
        else {
            recyclerView.addDataList(dataList);
            recyclerView.getAdapter().loadMoreComplete();
        }
        // Example: with totalPage 3, loading page 3 marks the end so no further load-more fires.
        if (page == baseBean.getTotalPage()) recyclerView.getAdapter().loadMoreEnd();
        recyclerView.setRefreshing(false);
    }

    /**
     * 加载更多
     */

    public void onLoadMoreData() {
        // The page is raised first so onLoadData requests the next page and setData appends
        // instead of replacing.
        page++;
        onLoadData();
        Log.e("load_more", "load_more" + page);

    }

    /**
     * 刷新
     */
    public void onLoadFirstData() {
        // Resetting to 1 makes setData replace the list instead of appending.
        page = 1;
        onLoadData();
    }
}
