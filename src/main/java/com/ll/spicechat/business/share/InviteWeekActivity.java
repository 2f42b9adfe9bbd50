/*
 * Shows a paged list of users invited this week, along with total and weekly invite counts and
 * rewards. initEventAndData reads an isVideoAudit flag from the launching intent, picks the title,
 * and wires two radio groups whose selection sets the online filter and the sort value before
 * reloading from page one. onLoadData sends these values and the current page to getShareUserList.
 * Its result fills the summary text views and goes to setData, which builds the adapter on first
 * use and then replaces or appends rows. page, state and sort are shared by the listeners, the
 * request and the paging callbacks, so each request reads whatever they hold at that moment.
 */
package com.ll.spicechat.business.share;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.faceunity.nama.Constants;
import com.gyf.barlibrary.ImmersionBar;
import com.ll.spicechat.R;
import com.ll.spicechat.base.SimpleActivity;
import com.ll.spicechat.base.adapter.BaseRecyclerView;
import com.ll.spicechat.business.profire.ProfireNewActivity;
import com.ll.spicechat.module.bean.BaseBean;
import com.ll.spicechat.module.bean.ShareUserBean;
import com.ll.spicechat.module.http.CommonSubscriber;
import com.ll.spicechat.utils.CalendarUtil;
import com.ll.spicechat.utils.ImageUtil;
import com.ll.spicechat.utils.RxUtil;
import com.ll.spicechat.utils.Tools;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class InviteWeekActivity extends SimpleActivity {

    @BindView(R.id.layout)
    View layout;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.number)
    TextView number;
    @BindView(R.id.money)
    TextView money;
    @BindView(R.id.number_)
    TextView number_;
    @BindView(R.id.money_)
    TextView money_;
    @BindView(R.id.group_1)
    RadioGroup group1;
    @BindView(R.id.group_2)
    RadioGroup group2;
    @BindView(R.id.recyclerView)
    BaseRecyclerView recyclerView;
    @BindView(R.id.group_2_layout)
    LinearLayout group2Layout;
    /**
     * 1-based page index sent as pageNo; onLoadMoreData increments it before requesting and
     * onLoadMoreFailed rolls it back.
     */
    private int page = 1;
    /**
     * Sent as filterOnlineType: 2 when radio_1 is checked, 1 otherwise, starting at 2.
     */
    private int state = 2;
    /**
     * Sent as orderByType: 1 when radio_3 is checked, 2 otherwise.
     */
    private int sort = 1;
    /**
     * isVideoAudit from the intent, or -1 when absent. A value of 1 selects the user title and any
     * other value the anchor title, and the value is sent unchanged in every request.
     */
    private int type;
    private int userId;


    @Override
    protected void initEventAndData() {
        ImmersionBar.setTitleBar(this, layout);
        userId = getIntent().getIntExtra(Constants.EXTRA_KEY, 0);
        type = getIntent().getIntExtra("isVideoAudit", -1);
        if (type == 1) {
            title.setText(getString(R.string.yao_user_week));
        } else {
            title.setText(getString(R.string.yao_zhubo_week));
        }
        group1.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Any checked id other than radio_1 maps to state 1, including -1, which
                // RadioGroup reports when the group is cleared.
                if (i == R.id.radio_1) {
                    state = 2;
                } else {
                    state = 1;
                }
                // Reloading through onLoadFirstData resets to page 1, so the list is replaced
                // rather than appended.
                onLoadFirstData();
            }
        });
        group2.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                if (i == R.id.radio_3) {
                    sort = 1;
                } else {
                    sort = 2;
                }
                onLoadFirstData();
            }
        });
        // The sort row is hidden, so sort normally keeps its initial value of 1.
        group2Layout.setVisibility(View.GONE);
        // The first load uses page 1, state 2 and sort 1.
        onLoadData();
    }

    private void onLoadData() {

        Map<String, Object> map = new HashMap<>();
        map.put("head", Tools.getUserHeadHttp(mContext));
        map.put("filterOnlineType", state);
        map.put("pageNo", page);
        map.put("orderByType", sort);
        // Page size is fixed at 10; the totalPage value in the response decides when paging stops.
        map.put("pageSize", 10);
        map.put("isVideoAudit", type);
        map.put("isThisWeek", 1);
        addSubscribe(helper.getShareUserList(map)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<BaseBean<ShareUserBean>>() {
                    @Override
                    public void onNext(BaseBean<ShareUserBean> bean) {
                        super.onNext(bean);
                        // Only resultCode 1 counts as success; any other code is handled like a
                        // failed page.
                        if (bean.getResultCode() == 1) {
                            if (bean.getDataCollection() != null) {
                                number.setText(String.valueOf(bean.getDataCollection().getShareUserTotalCount()));
                                money.setText(String.valueOf(bean.getDataCollection().getShareUserTotalReward()));
                                number_.setText(String.valueOf(bean.getDataCollection().getThisWeekShareCount()));
                                money_.setText(String.valueOf(bean.getDataCollection().getThisWeekShareReward()));

                            }
                            // setData runs even when dataCollection is null, and in that case the
                            // list it uses is null.
                            setData(bean);
                        } else {
                            onLoadMoreFailed();
                            recyclerView.setRefreshing(false);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // A network or parse error rolls back a load-more page; a failed first
                        // page leaves the list as it was.
                        onLoadMoreFailed();
                    }
                }));
    }

    /**
     * Undoes the page++ from onLoadMoreData so the next scroll retries the same page, and switches
     * the adapter to its load-more failure state. At page 1 there is nothing to roll back, so the
     * method does nothing.
     */
    private void onLoadMoreFailed() {
        if (page > 1) {
            page--;
            recyclerView.getAdapter().loadMoreFail();
        }
    }

    private void setData(BaseBean<ShareUserBean> bean) {
        List<ShareUserBean.ShareUserListBean> list;
        if (bean.getDataCollection() == null) {
            list = null;
        } else {
            list = bean.getDataCollection().getShareUserList();
        }

        // The adapter is built only on the first successful response; later responses reuse it and
        // only change its data.
        if (recyclerView.getAdapter() == null) {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
            recyclerView.init(linearLayoutManager, new BaseQuickAdapter<ShareUserBean.ShareUserListBean, BaseViewHolder>(R.layout.item_share_user, list) {
                @Override
                protected void convert(BaseViewHolder helper, ShareUserBean.ShareUserListBean userBean) {
                    // The rank column is the layout position plus one, so the row at position 0
                    // shows 1.
                    helper.setText(R.id.position, String.valueOf(helper.getLayoutPosition() + 1))
                            .setText(R.id.user_name, userBean.getNickName())
                            .setText(R.id.time, CalendarUtil.formatWholeDate(userBean.getCreateTime()))
                            .setText(R.id.money, String.valueOf(userBean.getMoney()));
                    helper.setGone(R.id.money, false);

                    ImageUtil.showCircleImg((ImageView) helper.getView(R.id.user_photo), userBean.getPortrait());

                    TextView view = (TextView) helper.getView(R.id.user_name);

                    // Status 2 draws the green marker to the right of the name; any other status
                    // draws the grey one.
                    if (userBean.getStatus() == 2) {
                        Drawable drawable = ContextCompat.getDrawable(Objects.requireNonNull(mContext), R.drawable.green);
                        // setCompoundDrawables draws with the drawable's own bounds, so without
                        // setBounds the marker would have zero size.
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                                drawable.getMinimumHeight());
                        view.setCompoundDrawables(null, null, drawable, null);
                    } else {
                        Drawable drawable = ContextCompat.getDrawable(Objects.requireNonNull(mContext), R.drawable.grey);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                                drawable.getMinimumHeight());
                        view.setCompoundDrawables(null, null, drawable, null);
                    }
                }
            }).addOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Opens the profile screen with the clicked user's id and sex.
                    ShareUserBean.ShareUserListBean shareUserListBean = (ShareUserBean.ShareUserListBean) adapter.getData().get(position);
                    Intent intent = new Intent(mContext, ProfireNewActivity.class);
                    intent.putExtra("user_id", Integer.valueOf(shareUserListBean.getUserId()));
                    intent.putExtra("user_sex", shareUserListBean.getSex());
                    startActivity(intent);
                }
            }).setOnRefreshListener(this::onLoadFirstData)
                    .setEmptyView(R.layout.empty_layout);
        }


        // A single page turns load-more off entirely. Otherwise load-more is enabled and triggers
        // onLoadMoreData.
        if (bean.getTotalPage() == 1) {
            recyclerView.setEnableLoadMore(false);
            recyclerView.getAdapter().loadMoreEnd();
        } else {
            recyclerView.setEnableLoadMore(true);
            recyclerView.setOnLoadMoreListener(this::onLoadMoreData);
        }

        // Page 1 replaces the rows, which covers the initial load, refresh and filter changes.
        // Later pages append their rows and end the load-more spinner.
        if (page == 1) {
            recyclerView.setNewData(list);
        } else {
            recyclerView.addDataList(list);
            recyclerView.getAdapter().loadMoreComplete();
        }
        // Reaching the last page, for example page 3 of totalPage 3, marks the list as ended, so
        // scrolling stops requesting more.
        if (page == bean.getTotalPage()) {
            recyclerView.getAdapter().loadMoreEnd();
        }
        // Clears the pull-to-refresh indicator after each successful response.
        recyclerView.setRefreshing(false);
    }

    /**
     * Advances page before loading; onLoadMoreFailed steps it back if the request fails.
     */
    public void onLoadMoreData() {
        page++;
        onLoadData();
        Log.e("load_more", "load_more" + page);
    }

    /**
     * Used by both radio groups and by pull-to-refresh. Resetting page to 1 makes setData replace
     * the rows instead of appending them.
     */
    public void onLoadFirstData() {
        page = 1;
        onLoadData();
    }

    @Override
    protected int getLayout() {
        return R.layout.act_invitation_week;
    }

    @OnClick(R.id.back)
    void back() {
        finish();
    }
}
