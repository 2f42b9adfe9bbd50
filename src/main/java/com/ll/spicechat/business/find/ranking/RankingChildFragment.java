/*
 * Shows one ranking as a podium header for the first three users plus a paged list for the rest,
 * and opens a user's profile when one is tapped. initEventAndData reads the service type from the
 * arguments, sends a "default_menu" broadcast, shows the refresh spinner and calls onLoadData.
 * onLoadData requests one page of ten for currentType and hands the answer to setData, or rolls
 * page back on failure. setData builds the list adapter, turns load-more on or off from the page
 * count, and on page one rebuilds the header from the first entries. When the first page fails, a
 * placeholder adapter with a no-internet empty view is put in, and fallbackAdapter makes the next
 * successful load build the real adapter again.
 */
package com.ll.spicechat.business.find.ranking;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.ll.spicechat.R;
import com.ll.spicechat.base.SimpleFragment;
import com.ll.spicechat.base.adapter.BaseRecyclerView;
import com.ll.spicechat.business.profire.ProfireNewActivity;
import com.ll.spicechat.module.bean.BaseBean;
import com.ll.spicechat.module.bean.HomeBean;
import com.ll.spicechat.module.bean.other_host.PageBaseBean;
import com.ll.spicechat.module.http.CommonSubscriber;
import com.ll.spicechat.utils.ImageUtil;
import com.ll.spicechat.utils.RxUtil;
import com.ll.spicechat.utils.Tools;
import com.ll.spicechat.utils.ViewUtils;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class RankingChildFragment extends SimpleFragment implements View.OnClickListener {


    /**
     * Stores the service type under the "type" argument, which initEventAndData reads back, so the
     * fragment has to be created here for getArguments to be non-null.
     */
    public static RankingChildFragment getInstance(String type) {
        RankingChildFragment fragment = new RankingChildFragment();
        Bundle bun = new Bundle();
        bun.putString("type", type);
        fragment.setArguments(bun);
        return fragment;
    }

    @BindView(R.id.list_view)
    BaseRecyclerView recyclerView;
    /**
     * One-based page of the last request. It is raised before a load-more request and lowered
     * again when that request fails, so a retry asks for the same page.
     */
    private int page = 1;
    private String currentType;
    /**
     * Set while the placeholder adapter from setData(null) is installed; the next successful load
     * sees it and builds the real adapter again.
     */
    private boolean fallbackAdapter;

    /**
     * Podium views, bound by each getHeaderView call and filled by setHeaderView; they stay null
     * until the first successful page one.
     */
    private TextView userName1, userName2, userName3;
    private TextView scored1, scored2, scored3;
    private ImageView userPhoto1, userPhoto2, userPhoto3;
    private LinearLayout rankRoot, rankLayout3, rankLayout2, rankLayout1;
    private ImageView vipView1, vipView2, vipView3;

    @Override
    protected int getLayoutId() {
        return R.layout.common_list_layout;
    }

    @Override
    protected void initEventAndData() {
        currentType = getArguments().getString("type");

        // Announces the starting type through a broadcast with action "default_menu" before the
        // first request goes out.
        Intent intent = new Intent();
        intent.setAction("default_menu");
        intent.putExtra("type", currentType);
        getActivity().sendBroadcast(intent);
        // The spinner stays up until setData or onError clears it.
        recyclerView.setRefreshing(true);
        onLoadData();

    }

    /**
     * Replaces the service type and reloads from page 1.
     */
    public void onChangeType(String type) {
        currentType = type;
        // With page reset, setData treats the answer as a first page, so it rebuilds the podium
        // and replaces the rows instead of appending them.
        page = 1;
        onLoadData();
    }

    /**
     * Inflates a new header on every call and rebinds all podium fields to it, so the fields
     * always point at the newest header. The three rank layouts send clicks to onClick. The score
     * badge uses the tuhao background only when the type equals "MRankConsumeService" exactly, and
     * meili for any other type.
     */
    public View getHeaderView() {
        View header = LayoutInflater.from(getActivity()).inflate(R.layout.header_ranking_layout, null);
        userName1 = header.findViewById(R.id.user_name_1);
        userName2 = header.findViewById(R.id.user_name_2);
        userName3 = header.findViewById(R.id.user_name_3);
        scored1 = header.findViewById(R.id.user_scored_1);
        scored2 = header.findViewById(R.id.user_scored_2);
        scored3 = header.findViewById(R.id.user_scored_3);
        userPhoto1 = header.findViewById(R.id.user_photo_1);
        userPhoto2 = header.findViewById(R.id.user_photo_2);
        userPhoto3 = header.findViewById(R.id.user_photo_3);
        vipView1 = header.findViewById(R.id.vip_view_1);
        vipView2 = header.findViewById(R.id.vip_view_2);
        vipView3 = header.findViewById(R.id.vip_view_3);
        rankRoot = header.findViewById(R.id.rank_root);
        rankLayout2 = header.findViewById(R.id.rank_2);
        rankLayout3 = header.findViewById(R.id.rank_3);
        rankLayout3.setOnClickListener(this);
        rankLayout2.setOnClickListener(this);
        rankLayout1 = header.findViewById(R.id.rank_1);
        rankLayout1.setOnClickListener(this);

        if (currentType.equals("MRankConsumeService")) {
            scored1.setBackground(ContextCompat.getDrawable(mContext, R.drawable.tuhao));
            scored2.setBackground(ContextCompat.getDrawable(mContext, R.drawable.tuhao));
            scored3.setBackground(ContextCompat.getDrawable(mContext, R.drawable.tuhao));
        } else {
            scored1.setBackground(ContextCompat.getDrawable(mContext, R.drawable.meili));
            scored2.setBackground(ContextCompat.getDrawable(mContext, R.drawable.meili));
            scored3.setBackground(ContextCompat.getDrawable(mContext, R.drawable.meili));
        }
        return header;
    }


    /**
     * Fills podium slots 1 to n for n from 0 to 3, and ignores any further beans. With no beans it
     * hides the whole podium if it has been bound.
     */
    public void setHeaderView(HomeBean... beans) {
        switch (beans.length) {
            case 0:
                if (rankRoot != null) rankRoot.setVisibility(View.GONE);

                break;
            case 1:
                ImageUtil.showCircleImg(userPhoto1, beans[0].getHeadm());
                userName1.setText(beans[0].getNickName());
                // Scores under 1000 print as they are; larger ones are divided by 1000 and
                // formatted with "#.0" plus K, so 999 shows "999" and 1530 shows "1.5K". A score
                // of 0 hides the badge.
                scored1.setText(beans[0].getScore() < 1000 ? String.valueOf(beans[0].getScore()) : new DecimalFormat("#.0").format(beans[0].getScore() / (double) 1000) + "K");
                scored1.setVisibility(beans[0].getScore() == 0 ? View.GONE : View.VISIBLE);
                // INVISIBLE rather than GONE keeps the space of the empty slots, so the filled
                // slot keeps its place in the layout.
                rankLayout2.setVisibility(View.INVISIBLE);
                rankLayout3.setVisibility(View.INVISIBLE);
                // onClick reads this tag back to open the matching profile.
                rankLayout1.setTag(beans[0]);
                setStatus(userName1, beans[0]);
                ViewUtils.setVipView(vipView1, beans[0].getMemberSign(), beans[0].getTargetId());
                break;
            case 2:
                scored1.setText(beans[0].getScore() < 1000 ? String.valueOf(beans[0].getScore()) : new DecimalFormat("#.0").format(beans[0].getScore() / (double) 1000) + "K");
                scored2.setText(beans[1].getScore() < 1000 ? String.valueOf(beans[1].getScore()) : new DecimalFormat("#.0").format(beans[1].getScore() / (double) 1000) + "K");

                ImageUtil.showCircleImg(userPhoto1, beans[0].getHeadm());
                ImageUtil.showCircleImg(userPhoto2, beans[1].getHeadm());
                userName1.setText(beans[0].getNickName());
                userName2.setText(beans[1].getNickName());

                scored1.setVisibility(beans[0].getScore() == 0 ? View.GONE : View.VISIBLE);
                scored2.setVisibility(beans[1].getScore() == 0 ? View.GONE : View.VISIBLE);
                rankLayout3.setVisibility(View.INVISIBLE);
                rankLayout1.setTag(beans[0]);
                rankLayout2.setTag(beans[1]);
                setStatus(userName1, beans[0]);
                setStatus(userName2, beans[1]);
                ViewUtils.setVipView(vipView1, beans[0].getMemberSign(), beans[0].getTargetId());
                ViewUtils.setVipView(vipView2, beans[1].getMemberSign(), beans[1].getTargetId());
                break;
            case 3:
                scored1.setText(beans[0].getScore() < 1000 ? String.valueOf(beans[0].getScore()) : new DecimalFormat("#.0").format(beans[0].getScore() / (double) 1000) + "K");
                scored2.setText(beans[1].getScore() < 1000 ? String.valueOf(beans[1].getScore()) : new DecimalFormat("#.0").format(beans[1].getScore() / (double) 1000) + "K");
                scored3.setText(beans[2].getScore() < 1000 ? String.valueOf(beans[2].getScore()) : new DecimalFormat("#.0").format(beans[2].getScore() / (double) 1000) + "K");

                ImageUtil.showCircleImg(userPhoto1, beans[0].getHeadm());
                ImageUtil.showCircleImg(userPhoto2, beans[1].getHeadm());
                ImageUtil.showCircleImg(userPhoto3, beans[2].getHeadm());
                userName1.setText(beans[0].getNickName());
                userName2.setText(beans[1].getNickName());
                userName3.setText(beans[2].getNickName());

                scored1.setVisibility(beans[0].getScore() == 0 ? View.GONE : View.VISIBLE);
                scored2.setVisibility(beans[1].getScore() == 0 ? View.GONE : View.VISIBLE);
                scored3.setVisibility(beans[2].getScore() == 0 ? View.GONE : View.VISIBLE);
                rankLayout1.setTag(beans[0]);
                rankLayout2.setTag(beans[1]);
                rankLayout3.setTag(beans[2]);
                setStatus(userName1, beans[0]);
                setStatus(userName2, beans[1]);
                setStatus(userName3, beans[2]);
                ViewUtils.setVipView(vipView1, beans[0].getMemberSign(), beans[0].getTargetId());
                ViewUtils.setVipView(vipView2, beans[1].getMemberSign(), beans[1].getTargetId());
                ViewUtils.setVipView(vipView3, beans[2].getMemberSign(), beans[2].getTargetId());

                break;
        }

    }

    /**
     * Picks the dot after the name: grey when status and getVioceStatus are both 1, red when
     * either is 3, and green otherwise. For example, status 1 with voice 3 gives red, and status 2
     * with voice 1 gives green.
     */
    private void setStatus(TextView userName, HomeBean bean) {
        userName.setCompoundDrawablePadding(16);
        if (bean.getStatus() == 1 && bean.getVioceStatus() == 1) {
            Drawable drawable2 = ContextCompat.getDrawable(Objects.requireNonNull(getActivity()), R.drawable.grey);
            // setCompoundDrawables draws nothing for a drawable without bounds, so the bounds are
            // set to its minimum size first. requireNonNull throws if the fragment is no longer
            // attached.
            drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());
            userName.setCompoundDrawables(null, null, drawable2, null);

        } else if (bean.getStatus() == 3 || bean.getVioceStatus() == 3) {
            Drawable drawable2 = ContextCompat.getDrawable(Objects.requireNonNull(getActivity()), R.drawable.red);
            drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());
            userName.setCompoundDrawables(null, null, drawable2, null);

        } else {
            Drawable drawable2 = ContextCompat.getDrawable(Objects.requireNonNull(getActivity()), R.drawable.green);
            drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());
            userName.setCompoundDrawables(null, null, drawable2, null);

        }

    }


    /**
     * Raises page before the request; a failed answer lowers it again in onNext or onError.
     */
    public void onLoadMoreData() {
        page++;
        onLoadData();
        Log.e("load_more", "load_more" + page);
    }

    /**
     * Pull-to-refresh entry point, registered in setData; it restarts from page one with the
     * spinner shown.
     */
    public void onLoadFirstData() {
        recyclerView.setRefreshing(true);
        page = 1;
        onLoadData();
    }


    /**
     * Sends currentPage, a pageSize of 10 and the service type. The callbacks read page when the
     * answer arrives, not the value that was sent. With ten entries on page one, three go to the
     * podium and seven to the rows.
     */
    public void onLoadData() {
        Map<String, Object> map = new HashMap<>();
        map.put("currentPage", page);
        map.put("pageSize", 10);
        map.put("serviceName", currentType);
        addSubscribe(helper.getHomeData(Tools.getUserHeadHttp(getActivity()), map)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<BaseBean<PageBaseBean<List<HomeBean>>>>(this) {

                    @Override
                    public void onNext(BaseBean<PageBaseBean<List<HomeBean>>> homeBeanBaseBean) {
                        super.onNext(homeBeanBaseBean);
                        // Only result code 1 counts as success. Any other code on a later page
                        // undoes the page increment and fails the load-more footer; on page one it
                        // shows the placeholder.
                        if (homeBeanBaseBean.getResultCode() == 1) {
                            setData(homeBeanBaseBean.getDataCollection());
                        } else if (page > 1) {
                            page--;
                            recyclerView.getAdapter().loadMoreFail();
                        } else {
                            setData(null);
                            recyclerView.setRefreshing(false);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // setData(null) swaps in an adapter whose empty view is the no-internet
                        // layout. A failed later page keeps the loaded rows and can be retried.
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
     * Handles a page answer, or null for a failed first page. The real adapter is built once and
     * then reused, so loaded rows and listeners survive later pages. Load-more is enabled unless
     * there is only one page. Page one rebuilds the header and replaces the rows, and later pages
     * are appended.
     */
    private void setData(final PageBaseBean<List<HomeBean>> list) {
        if (list != null) {
            final List<HomeBean> data = list.getData();
            // Builds the adapter on the first success, or after the placeholder had replaced it.
            if (recyclerView.getAdapter() == null || fallbackAdapter) {
                fallbackAdapter = false;
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());

                recyclerView.init(linearLayoutManager, new BaseQuickAdapter<HomeBean, BaseViewHolder>(R.layout.item_ranking, null) {
                    @Override
                    protected void convert(BaseViewHolder helper, HomeBean item) {
                        String mscore = item.getScore() < 1000 ? String.valueOf(item.getScore()) : new DecimalFormat("#.0").format(item.getScore() / (double) 1000) + "K";
                        int position = helper.getLayoutPosition();
                        TextView userName = helper.getView(R.id.user_name);
                        // The layout position counts the header as position 0, so the first row is
                        // at 1 and shows rank 4, right after podium places 1 to 3.
                        helper.setText(R.id.rank, String.valueOf(position + 3))
                                .setText(R.id.user_name, item.getNickName())
                                .setText(R.id.user_scored, mscore)
                                .setBackgroundRes(R.id.user_scored, currentType.endsWith("MRankConsumeService") ? R.drawable.tuhao : R.drawable.meili);
                        ImageUtil.showCircleImg(((ImageView) helper.getView(R.id.user_photo)), item.getHeadm());
                        // setGone shows the view when its flag is true: the score badge appears
                        // for a nonzero score, and the VIP badge only when getMemberSign is 1.
                        helper.setGone(R.id.user_scored, item.getScore() != 0);
                        helper.setGone(R.id.vip_view, item.getMemberSign() == 1);
                        userName.setCompoundDrawablePadding(16);

                        // Same dot rule as setStatus.
                        if (item.getStatus() == 1 && item.getVioceStatus() == 1) {
                            Drawable drawable2 = ContextCompat.getDrawable(Objects.requireNonNull(getActivity()), R.drawable.grey);
                            drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());
                            userName.setCompoundDrawables(null, null, drawable2, null);

                        } else if (item.getStatus() == 3 || item.getVioceStatus() == 3) {
                            Drawable drawable2 = ContextCompat.getDrawable(Objects.requireNonNull(getActivity()), R.drawable.red);
                            drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());
                            userName.setCompoundDrawables(null, null, drawable2, null);

                        } else {
                            Drawable drawable2 = ContextCompat.getDrawable(Objects.requireNonNull(getActivity()), R.drawable.green);
                            drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());
                            userName.setCompoundDrawables(null, null, drawable2, null);

                        }
                    }

                }).addOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // The position indexes the adapter's data list, which holds only rows and
                        // never the podium entries.
                        HomeBean homeBean = (HomeBean) adapter.getData().get(position);
                        Intent intent = new Intent(getActivity(), ProfireNewActivity.class);
                        intent.putExtra("user_id", homeBean.getTargetId());
                        intent.putExtra("user_sex", homeBean.getSex());
                        getActivity().startActivity(intent);
                    }
                }).setOnRefreshListener(this::onLoadFirstData);

            }
            // A single page turns load-more off and marks the list as ended.
            if (list.getPageCount() == 1) {
                recyclerView.setEnableLoadMore(false);
                recyclerView.getAdapter().loadMoreEnd();
            } else {
                recyclerView.setEnableLoadMore(true);
                recyclerView.setOnLoadMoreListener(this::onLoadMoreData);

            }
            if (page == 1) {
                if (data != null) {
                    // Old headers are removed first, so a refresh does not stack a second podium
                    // on the list.
                    recyclerView.getAdapter().removeAllHeaderView();
                    recyclerView.addHeaderView(getHeaderView());
                    // the first three entries go to the header, the rest to the list
                    switch (data.size()) {
                        case 0:
                            setHeaderView();
                            break;
                        case 1:
                            setHeaderView(data.get(0));
                            // Trims the fetched list itself, so only the entries after the podium
                            // reach setNewData; ten entries leave seven rows.
                            data.remove(0);
                            break;
                        case 2:
                            setHeaderView(data.get(0), data.get(1));
                            data.subList(0, 2).clear();
                            break;
                        default:
                            setHeaderView(data.get(0), data.get(1), data.get(2));
                            data.subList(0, 3).clear();
                    }
                } else {
                    // A page with no data list hides the podium and shows the empty layout.
                    setHeaderView();
                    recyclerView.setEmptyView(R.layout.empty_layout);
                }
                recyclerView.setNewData(data);
            } else {
                // Later pages are appended whole; only page one gives entries to the podium.
                recyclerView.addDataList(data);
                recyclerView.getAdapter().loadMoreComplete();
            }

            // Reaching the last page ends load-more. For example, with a page count of 3 the
            // footer shows the end after page 3 arrives.
            if (page == list.getPageCount()) {

                recyclerView.getAdapter().loadMoreEnd();
            }

            recyclerView.setRefreshing(false);
        } else {
            // Installs a placeholder adapter with no-op clicks and the no-internet view as its
            // empty view. The flag makes the next successful load replace it.
            fallbackAdapter = true;
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
            recyclerView.init(linearLayoutManager, new BaseQuickAdapter<HomeBean, BaseViewHolder>(R.layout.item_ranking, null) {
                @Override
                protected void convert(BaseViewHolder helper, HomeBean item) {
                    ViewUtils.setVipView(helper.getView(R.id.vip_view), item.getMemberSign(), item.getTargetId());
                }
            }).addOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

                }
            }).setOnRefreshListener(this::onLoadFirstData).setEmptyView(getNotInternet());


        }

    }


    /**
     * Handles taps on the podium slots. A slot without a tag was never filled, such as slot 3 when
     * only two users came back, so the tap is ignored.
     */
    @Override
    public void onClick(View v) {
        if (v.getTag() != null) {

            int targetId = ((HomeBean) v.getTag()).getTargetId();
            int sex = ((HomeBean) v.getTag()).getSex();
            Intent intent = new Intent(getActivity(), ProfireNewActivity.class);
            intent.putExtra("user_id", targetId);
            intent.putExtra("user_sex", sex);
            startActivity(intent);
        }
    }

    /**
     * Inflates a new no-internet view on every call, used as the placeholder's empty view.
     */
    public View getNotInternet() {
        return LayoutInflater.from(getActivity()).inflate(R.layout.not_internet_layout, null);
    }

    /**
     * Inflates a new copy of the empty layout on every call.
     */
    public View getEmptyView() {
        return LayoutInflater.from(getActivity()).inflate(R.layout.empty_layout, null);
    }


}
