/*
 * Lists the users the current user has invited, ten per page, with a total count and total reward
 * above the list. The fields page, state and sort hold the query; the radio groups and the refresh
 * and load-more callbacks change them, and each change calls onLoadData. onLoadData sends the
 * query and hands each successful response to setData. setData builds the adapter only once, then
 * replaces or appends rows depending on page. The isVideoAudit extra picks the title and is sent
 * with each query. Together with the stored user type it also controls the sort row and the money
 * column.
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
import com.faceunity.nama.utils.SharedPreferencesUtil;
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

public class InvitationActivity extends SimpleActivity {
    @BindView(R.id.number)
    TextView number;
    @BindView(R.id.money)
    TextView money;
    @BindView(R.id.group_1)
    RadioGroup group1;
    @BindView(R.id.group_2)
    RadioGroup group2;
    @BindView(R.id.recyclerView)
    BaseRecyclerView recyclerView;
    /**
     * Pages are 1-based; load-more raises this before the request, and a failed request lowers it
     * again.
     */
    private int page = 1;
    private int state = 2;// 1在线，2全部
    private int sort = 1;//排序 1 加入时间，2亲密度
    @BindView(R.id.group_2_layout)
    LinearLayout group2Layout;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.layout)
    View layout;
    /**
     * Defaults to -1 when the extra is absent; any value other than 1 gives the yao_zhubo title
     * and hides the sort row.
     */
    private int type =-1;
    private int userId;

    @Override
    protected int getLayout() {
        return R.layout.act_invitation;
    }

    @Override
    protected void initEventAndData() {
        ImmersionBar.setTitleBar(this, layout);
        userId  = getIntent().getIntExtra(Constants.EXTRA_KEY,0);
        type = getIntent().getIntExtra("isVideoAudit",-1);
        if(type == 1){
            title.setText(getString(R.string.yao_user));
        }else {
            title.setText(getString(R.string.yao_zhubo));
        }
        group1.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any id other than radio_1, including -1 from clearCheck, selects state 1.
                if (checkedId == R.id.radio_1) {
                    state = 2;
                } else {
                    state = 1;
                }
                // Changing a filter restarts from page 1, so the list is replaced rather than
                // extended.
                onLoadFirstData();
            }
        });
        group2.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.radio_3) {
                    sort = 1;
                } else {
                    sort = 2;
                }
                onLoadFirstData();
            }
        });
        // The sort row shows only when the stored user type is 1 and the isVideoAudit extra was 1,
        // the same rule that shows the money column per row.
        if (SharedPreferencesUtil.getInstance(mContext).getUserBean().getUserType() == 1&&type ==1) {
            group2Layout.setVisibility(View.VISIBLE);
        } else {
            group2Layout.setVisibility(View.GONE);
        }
        onLoadData();
    }

    private void onLoadData() {
        Map<String, Object> map = new HashMap<>();
        map.put("head", Tools.getUserHeadHttp(mContext));
        map.put("filterOnlineType",state);
        map.put("pageNo",page);
        map.put("orderByType",sort);
        // Page size is fixed at 10 and isThisWeek is always sent as 2; only the three fields above
        // change between requests.
        map.put("pageSize",10);
        map.put("isThisWeek",2);
        map.put("isVideoAudit", type);
        addSubscribe(helper.getShareUserList(map).compose(RxUtil.rxSchedulerHelper())
                .subscribeWith((new CommonSubscriber<BaseBean<ShareUserBean>>() {
                    @Override
                    public void onNext(BaseBean<ShareUserBean> data) {
                        super.onNext(data);
                        if (data.getResultCode() == 1) {
                            // Totals update only when the payload is present, but setData still
                            // runs, so a null payload yields a null row list.
                            if(data.getDataCollection()!=null){
                                number.setText(String.valueOf(data.getDataCollection().getShareUserTotalCount()));
                                money.setText(String.valueOf(data.getDataCollection().getShareUserTotalReward()));
                            }
                            setData(data);
                        } else {
                            // A failed later page rolls page back so the next scroll asks for it
                            // again; for example, a failed page 3 resets page to 2 and the next
                            // load-more requests 3 again. Page 1 failures only stop the refresh
                            // spinner.
                            if (page > 1) {
                                page--;
                                recyclerView.getAdapter().loadMoreFail();
                            }
                            recyclerView.setRefreshing(false);
                        }
                    }
                })));
    }

    private void setData(BaseBean<ShareUserBean> data) {
        List<ShareUserBean.ShareUserListBean> rankModelList;
        if(data.getDataCollection() ==null){
            rankModelList =null;
        }else {
            rankModelList = data.getDataCollection().getShareUserList();
        }
        // The adapter, click handler, refresh listener and empty view are set up on the first
        // response only; later responses reuse them.
        if (recyclerView.getAdapter() == null) {
            LinearLayoutManager manager = new LinearLayoutManager(this);
            recyclerView.init(manager, new BaseQuickAdapter<ShareUserBean.ShareUserListBean, BaseViewHolder>(R.layout.item_share_user, rankModelList) {
                @Override
                protected void convert(BaseViewHolder helper, ShareUserBean.ShareUserListBean item) {
                    // The rank column is the row's layout position plus one, so the top row reads
                    // 1.
                    helper.setText(R.id.position, String.valueOf(helper.getLayoutPosition() + 1))
                            .setText(R.id.user_name, item.getNickName()).setText(R.id.time, CalendarUtil.formatWholeDate(item.getCreateTime())).setText(R.id.money, String.valueOf(item.getMoney()));
                    // The money column is visible only when both the stored user type and
                    // isVideoAudit are 1, and gone otherwise.
                    helper.setGone(R.id.money, SharedPreferencesUtil.getInstance(mContext).getUserBean().getUserType() ==1&&  type ==1);
                    ImageUtil.showCircleImg((ImageView) helper.getView(R.id.user_photo), item.getPortrait());
                    TextView textView = helper.getView(R.id.user_name);
                    // Status 2 puts the green marker after the name and any other status the grey
                    // one. Bounds are set by hand because setCompoundDrawables uses the bounds
                    // exactly as given.
                    if (item.getStatus() == 2) {
                        Drawable drawable = ContextCompat.getDrawable(Objects.requireNonNull(mContext), R.drawable.green);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        textView.setCompoundDrawables(null, null, drawable, null);
                    } else {
                        Drawable drawable = ContextCompat.getDrawable(Objects.requireNonNull(mContext), R.drawable.grey);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        textView.setCompoundDrawables(null, null, drawable, null);
                    }
                }
            }).addOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The tapped row's user is opened in ProfireNewActivity, with its id converted
                    // to Integer and its sex passed as extras.
                    ShareUserBean.ShareUserListBean bean = (ShareUserBean.ShareUserListBean) adapter.getData().get(position);
                    Intent intent = new Intent(mContext, ProfireNewActivity.class);
                    intent.putExtra("user_id",Integer.valueOf(bean.getUserId()));
                    intent.putExtra("user_sex",bean.getSex());
                    startActivity(intent);
                }
            }).setOnRefreshListener(this::onLoadFirstData).setEmptyView(R.layout.empty_layout);
        }
        // A single-page result turns load-more off and marks the end. Otherwise load-more is
        // switched on again and its listener is set anew on each response.
        if (data.getTotalPage() == 1) {
            recyclerView.setEnableLoadMore(false);
            recyclerView.getAdapter().loadMoreEnd();
        } else {
            recyclerView.setEnableLoadMore(true);
            recyclerView.setOnLoadMoreListener(this::onLoadMoreData);
        }
        // Page 1 replaces the rows, as after a refresh or filter change; later pages append and
        // end the loading spinner.
        if (page == 1) {
            recyclerView.setNewData(rankModelList);
        } else {
            recyclerView.addDataList(rankModelList);
            recyclerView.getAdapter().loadMoreComplete();
        }
        // Reaching the last page stops further load-more calls; with 3 total pages this fires when
        // page is 3.
        if (page == data.getTotalPage()) {
            recyclerView.getAdapter().loadMoreEnd();
        }
        recyclerView.setRefreshing(false);
    }

    /**
     * The page is raised before the request, so onLoadData asks for the next page and the error
     * path can step back.
     */
    public void onLoadMoreData() {
        page++;
        onLoadData();
        Log.e("load_more", "load_more" + page);
    }

    public void onLoadFirstData() {
        // Resetting to 1 makes setData replace the rows instead of appending them.
        page = 1;
        onLoadData();
    }

    @OnClick({R.id.back})
    void back() {
        finish();
    }
}
