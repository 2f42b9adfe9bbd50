/*
 * Lists the user's recent visitors page by page from selectUserRecentVisitor, ten per page, with
 * pull-to-refresh and load-more. Users who are not VIP see the first three rows clearly. Later
 * rows have a blurred photo and hidden name, and tapping them opens a dialog leading to
 * VipActivity. A VipEvent arriving on the event bus lifts these limits and redraws the list. The
 * page counter is shared by the refresh, load-more and setData paths: a value of 1 replaces the
 * list, and any other value appends to it.
 */
package com.ll.spicechat.business.me.interview;

import android.content.Intent;
import android.graphics.Color;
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
import com.ll.spicechat.module.bean.InterviewBean;
import com.ll.spicechat.module.event.VipEvent;
import com.ll.spicechat.module.http.CommonSubscriber;
import com.ll.spicechat.utils.DialogUtil;
import com.ll.spicechat.utils.ImageUtil;
import com.ll.spicechat.utils.RxUtil;
import com.ll.spicechat.utils.Tools;
import com.ll.spicechat.utils.UiUtils;
import com.ll.spicechat.utils.ViewUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class InterviewActivity extends SimpleActivity {

    @BindView(R.id.recyclerView)
    BaseRecyclerView recyclerView;
    @BindView(R.id.more_view)
    TextView moreView;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.layout)
    View layout;
    /**
     * The page being requested. It is reset to 1 by refresh and raised by load-more; setData reads
     * it to decide whether to replace or append.
     */
    private int page = 1;

    @Override
    protected int getLayout() {
        return R.layout.act_interview;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration must match the unregister in onDestroy, or the bus keeps a reference to a
        // finished activity.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Read once at start and set to true by onVipEvent. The row binder and click handler both read
     * it live, so one notifyDataSetChanged is enough to unlock the rows.
     */
    private boolean isVip = false;

    @Override
    protected void initEventAndData() {
        ImmersionBar.setTitleBar(this, layout);
        title.setText(getString(R.string.title_interview));
        isVip = UserInfoUtils.isVip();
        UiUtils.setNormalBackgroundWithColor(this, moreView, Color.parseColor("#FE307C"), 25);
        moreView.setOnClickListener(view -> {
            DialogUtil.initDialog(this, getString(R.string.member_vistor_dialog_hint),
                    null, null,
                    getString(R.string.member_vistor_dialog_confirm), null,
                    v -> {
                        Intent intent = new Intent(mContext, VipActivity.class);
                        startActivity(intent);
                    });
        });
        onLoadData();
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }

    /**
     * Delivered on the main thread, so views can be touched directly. The button is hidden and
     * every row is rebound, which makes rows past index 2 clear.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVipEvent(VipEvent vipEvent) {
        if (vipEvent != null) {
            isVip = true;
            moreView.setVisibility(View.GONE);
            recyclerView.notifyDataSetChanged();
        }
    }

    /**
     * Shown by the list when it has no rows. Its button opens EditUserInfoActivity.
     */
    private View getEmptyView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.empty_interview_layout, null);
        TextView tip = view.findViewById(R.id.tip);
        tip.setText(getString(R.string.title_interview_tips));
        TextView goInfo = view.findViewById(R.id.go_info);
        goInfo.setText(getString(R.string.text_2));
        view.findViewById(R.id.go_info).setOnClickListener(view1 -> startActivity(new Intent(this, EditUserInfoActivity.class)));
        return view;
    }

    /**
     * Requests the current page. The result always goes through setData, which uses page to pick
     * between replacing and appending.
     */
    public void onLoadData() {
        Map<String, Object> params = new HashMap<>();
        params.put("pageNo", page);
        params.put("pageSize", 10);
        params.put("head", Tools.getUserHeadHttp(mContext));
        addSubscribe(helper.selectUserRecentVisitor(params)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<BaseBean<List<InterviewBean>>>(this) {
                    @Override
                    public void onNext(BaseBean<List<InterviewBean>> baseBean) {
                        super.onNext(baseBean);
                        setData(baseBean);
                    }
                }));
    }

    private void setData(BaseBean<List<InterviewBean>> baseBean) {
        List<InterviewBean> items = baseBean.getDataCollection();

        // The adapter and its listeners are built only on the first response; later pages and
        // refreshes reuse them.
        if (recyclerView.getAdapter() == null) {
            LinearLayoutManager manager = new LinearLayoutManager(this);
            recyclerView.init(manager,
                    new BaseQuickAdapter<InterviewBean, BaseViewHolder>(R.layout.item_interview, items) {
                        @Override
                        protected void convert(BaseViewHolder helper, InterviewBean item) {
                            helper.setText(R.id.name, item.getNickName())
                                    .setText(R.id.tips, item.getAgecountry())
                                    .setText(R.id.time, item.getVisitorTime())
                                    .setText(R.id.number, item.getNum());
                            ImageView state = helper.getView(R.id.state);
                            // Grey shows only when both status values equal 1; any other pair
                            // shows green.
                            if (item.getStatus() == 1 && item.getVoiceChatStatus() == 1) {
                                state.setImageDrawable(getResources().getDrawable(R.drawable.grey));
                            } else {
                                state.setImageDrawable(getResources().getDrawable(R.drawable.green));
                            }
                            ImageView vip = helper.getView(R.id.vip_view);
                            ViewUtils.setVipView(vip, item.getMemberSign(), item.getUserId());
                            boolean flag = true;
                            // Adapter positions 0 to 2 stay clear for non-VIP users. From position
                            // 3 onward, the photo is blurred and the name mask covers the name.
                            if (!isVip && helper.getAdapterPosition() >= 3) {
                                flag = false;
                            }
                            if (flag) {
                                ImageUtil.showCircleImg(helper.getView(R.id.photo), item.getPortrait());
                            } else {
                                ImageUtil.showCircleBlurImg(helper.getView(R.id.photo), item.getPortrait());
                            }
                            helper.setGone(R.id.name_mask_view, !flag)
                                    .setVisible(R.id.name, flag);
                        }
                    })
                    .addOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                            // Uses the same cut-off of 3 as the binder, so only rows shown clearly
                            // open the profile.
                            boolean canView = isVip || position < 3;
                            if (canView) {
                                InterviewBean bean = (InterviewBean) adapter.getItem(position);
                                Intent intent = new Intent(mContext, ProfireNewActivity.class);
                                intent.putExtra("user_id", bean.getUserId());
                                startActivity(intent);
                            } else {
                                DialogUtil.initDialog(InterviewActivity.this, getString(R.string.member_vistor_dialog_hint),
                                        null, null,
                                        getString(R.string.member_vistor_dialog_confirm), null,
                                        v -> {
                                            Intent intent = new Intent(mContext, VipActivity.class);
                                            startActivity(intent);
                                        });
                            }
                        }
                    })
                    .setEmptyView(getEmptyView())
                    .setOnRefreshListener(this::onLoadFirstData);
        }
        // A single-page result turns load-more off and ends it at once. Otherwise the load-more
        // listener is set again on each response.
        if (baseBean.getTotalPage() == 1) {
            recyclerView.setEnableLoadMore(false);
            recyclerView.getAdapter().loadMoreEnd();
        } else {
            recyclerView.setEnableLoadMore(true);
            recyclerView.setOnLoadMoreListener(this::onLoadMoreData);
        }
        // Page 1 replaces the list, so a refresh drops older pages. Later pages are appended and
        // the load-more spinner is stopped.
        if (page == 1) {
            recyclerView.setNewData(items);
        } else {
            recyclerView.addDataList(items);
            recyclerView.getAdapter().loadMoreComplete();
        }
        // Stops load-more once the last page is in. For example, with 3 pages in total, the second
        // load-more sets page to 3 and ends loading here.
        if (page == baseBean.getTotalPage()) {
            recyclerView.getAdapter().loadMoreEnd();
        }
        recyclerView.setRefreshing(false);
        // The VIP prompt shows only after a first page with more than 3 visitors, for example 4 or
        // more, when some rows are blurred. It is never hidden again here.
        if (page == 1 && !isVip && items != null) {
            if (items.size() > 3) {
                moreView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * page is raised before the request, so setData sees the new value and appends.
     */
    public void onLoadMoreData() {
        page++;
        onLoadData();
        Log.e("load_more", "load_more" + page);
    }

    /**
     * Shows the spinner and resets to page 1; setData then replaces the data and stops the
     * spinner.
     */
    public void onLoadFirstData() {
        recyclerView.setRefreshing(true);
        page = 1;
        onLoadData();
    }
}
