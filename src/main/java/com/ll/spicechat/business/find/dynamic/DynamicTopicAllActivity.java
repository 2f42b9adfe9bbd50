/*
 * Shows a screen of topics in two lists filled from one request: followed topics in a header list
 * and recommended topics in the main list. initEventAndData builds the main adapter, attaches the
 * header made by getHeaderView, then calls getData. getData empties both lists, runs the request,
 * and passes the result to setData, which refills the lists and refreshes both views. Tapping a
 * follow button in either list changes that button at once and calls follow, and each outcome of
 * follow reloads everything through getData. Both adapters hold the same list objects this
 * activity edits, so those lists are cleared and filled in place, never replaced.
 */
package com.ll.spicechat.business.find.dynamic;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.gyf.barlibrary.ImmersionBar;
import com.ll.spicechat.R;
import com.ll.spicechat.base.SimpleActivity;
import com.ll.spicechat.base.adapter.BaseRecyclerView;
import com.ll.spicechat.business.find.dynamic.adapter.DynamicTopicAdapter;
import com.ll.spicechat.business.find.dynamic.topic.TopicTypeActivity;
import com.ll.spicechat.module.bean.BaseBean;
import com.ll.spicechat.module.bean.TopicDetailsBean;
import com.ll.spicechat.module.bean.TopicDetailsList;
import com.ll.spicechat.module.http.CommonSubscriber;
import com.ll.spicechat.utils.ImageUtil;
import com.ll.spicechat.utils.RxUtil;
import com.ll.spicechat.utils.Tools;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 全部话题
 */
public class DynamicTopicAllActivity extends SimpleActivity {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.layout)
    View layout;//沉浸式布局
    @BindView(R.id.recyclerView)
    BaseRecyclerView recyclerView;
    /**
     * Inner list of the header view, assigned by getHeaderView; getData and setData dereference
     * its adapter, so the header must be built before the first load.
     */
    RecyclerView recyclerViewHeader;
    /**
     * Assigned only in setHeaderData for the header list; the main list uses a local manager of
     * the same type instead.
     */
    RecyclerView.LayoutManager layoutManager;

    TextView alreadyFollowing;// 已关注的圈子
    /**
     * Second header label; whenever data arrives it is set to the recommended-topics title,
     * whether or not any topics are followed.
     */
    TextView alreadyFollowing1;

    @Override
    protected int getLayout() {
        return R.layout.act_topic_all_layout;
    }

    /**
     * Holds the last successful response. Every load starts by replacing it with an empty
     * instance.
     */
    private TopicDetailsList topicDetailsLists = new TopicDetailsList();

    /**
     * Backing list of the main adapter, which reads it by position, so setData adds to it rather
     * than swapping in a new list.
     */
    private List<TopicDetailsBean> recommendTopics = new ArrayList<>();

    /**
     * Backing list of the header adapter, passed through getHeaderView into DynamicTopicAdapter.
     */
    private List<TopicDetailsBean> followTopics = new ArrayList<>();
    @Override
    protected void initEventAndData() {
        title.setText(getString(R.string.topic_all));
        ImmersionBar.setTitleBar(this, layout); //解决状态栏和布局重叠问题
        // Local manager for the main list; it shadows the layoutManager field, which stays for the
        // header.
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        // Setup runs only while the main list has no adapter, so the header and listeners are
        // attached once per list.
        if (recyclerView.getAdapter() == null) {
            recyclerView.init(layoutManager, new BaseQuickAdapter<TopicDetailsBean, BaseViewHolder>(R.layout.item_topic_all_attention, recommendTopics) {
                @Override
                protected void convert(BaseViewHolder helper, TopicDetailsBean item) {
                    ImageUtil.showImg((ImageView) helper.getView(R.id.topic_icon_not), item.getTopicImgUrl());
                    helper.setText(R.id.topic_name_not, item.getTopicName())
                            .setText(R.id.topic_details_not, item.getRemark())
                            .setText(R.id.tv_topic_attention, getString(R.string.text_follow));
                    // Registering these two child ids routes their taps to the
                    // OnItemChildClickListener below rather than to the item click.
                    helper.addOnClickListener(R.id.tv_topic_attention);
                    helper.addOnClickListener(R.id.text_topic);
                }
            }).addOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

                }


            }).addOnItemChildClickListener(new OnItemChildClickListener() {
                @Override
                public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                    // Follow button swaps its label and background at once, before the request
                    // finishes; the reload started by follow then rebinds the row from server
                    // data.
                    switch (view.getId()) {
                        case R.id.tv_topic_attention:
                            String attention1 = getString(R.string.text_unfollow);
                            // Labels longer than 10 characters keep the first 4 and last 4 around
                            // "...": a 12-character label ABCDEFGHIJKL becomes ABCD...IJKL.
                            if (attention1.length() > 10) {
                                attention1 = attention1.substring(0, 4) + "..." + attention1.substring(attention1.length() - 4, attention1.length());
                            }
                            TextView tvTopicAttention = (TextView) view;
                            tvTopicAttention.setText(attention1);
                            tvTopicAttention.setBackground(getDrawable(R.drawable.topic_all_attebtion_follow_btn));
                            // Recommended rows send flag 1; header rows send flag 2.
                            follow(recommendTopics.get(position), 1);
                            break;

                        case R.id.text_topic:
                            Intent shopIntent = new Intent(mContext, TopicTypeActivity.class);
                            // The cast selects the Serializable overload of putExtra and throws
                            // ClassCastException if the bean does not implement Serializable.
                            shopIntent.putExtra("TopicAllBean", (Serializable) recommendTopics.get(position));
                            startActivity(shopIntent);
                            break;
                    }
                }
            }).setOnRefreshListener(() -> {
                // Pull-to-refresh reloads both lists from scratch.
                onLoadFirstData();
            }).setEmptyView(getEmptyView()).addHeaderView(getHeaderView(followTopics));

        }
        // Must come after the header is built, since getData notifies the header list's adapter.
        getData();
    }


    @OnClick(R.id.back)
    void back() {
        this.finish();
    }

    /**
     * Empties both lists and refreshes both views before the request, so old rows disappear right
     * away. On success the lists refill with the server data; on failure, a non-1 result code, or
     * a null response, they stay empty and only the refresh spinner is stopped.
     */
    private void getData() {
        topicDetailsLists = new TopicDetailsList();
        recommendTopics.clear();
        followTopics.clear();
        recyclerView.notifyDataSetChanged();
        recyclerViewHeader.getAdapter().notifyDataSetChanged();
        String header = Tools.getUserHeadHttp(this);
        addSubscribe(helper.getTopicDetails(header)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<BaseBean<TopicDetailsList>>(this) {
                    @Override
                    public void onNext(BaseBean<TopicDetailsList> data) {
                        super.onNext(data);
                        // Only result code 1 counts as success; any other code takes the same path
                        // as a network error.
                        if (data != null && data.getResultCode() == 1) {
                            setData(data.getDataCollection());
                            // This is set after setData, so until a load succeeds it holds the
                            // empty instance created at the start of getData.
                            topicDetailsLists = data.getDataCollection();
                        } else {
                            setData(null);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        setData(null);

                    }
                }));
    }

    public void onLoadFirstData() {
        getData();
    }

    /**
     * Inflated without a parent, so the layout's root layout parameters are not applied until the
     * list adds it.
     */
    public View getEmptyView() {
        return LayoutInflater.from(this).inflate(R.layout.empty_layout, null);
    }

    /**
     * Appends to the shared lists rather than replacing them, relying on getData having cleared
     * them first; with null it leaves the lists as they are. In every case it stops the refresh
     * indicator and notifies both adapters.
     */
    private void setData(TopicDetailsList data) {
        if (data != null) {
            recommendTopics.addAll(data.getRecommendTopics());
            followTopics.addAll(data.getFollowTopics());
            // With no followed topics the "my following" label is hidden and only the recommended
            // title shows; with one or more, both labels show.
            if (followTopics.size() == 0) {
                alreadyFollowing.setVisibility(View.GONE);
                alreadyFollowing1.setText(getString(R.string.recommended_to_you));
            } else {
                alreadyFollowing.setVisibility(View.VISIBLE);
                alreadyFollowing.setText(getString(R.string.my_following_circles));
                alreadyFollowing1.setText(getString(R.string.recommended_to_you));
            }
        }

        recyclerView.setRefreshing(false);
        recyclerView.notifyDataSetChanged();
        recyclerViewHeader.getAdapter().notifyDataSetChanged();

    }

    /**
     * 关注/取消关注话题
     */
    public void follow(TopicDetailsBean topicDetailsBean, Integer flag) {
        // Sends the topic id and flag with the user header; success, a failed result code, a null
        // response and a network error all end in getData, so both lists are rebuilt from the
        // server rather than patched locally.
        String header = Tools.getUserHeadHttp(this);
        addSubscribe(helper.followCancelTopic(header, topicDetailsBean.getId(), flag)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<BaseBean>(this) {
                    @Override
                    public void onNext(BaseBean data) {
                        super.onNext(data);
                        if (data == null || data.getResultCode() != 1) {
                            getData();
                        } else {
                            getData();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        getData();
                    }
                }));
    }

    /**
     * Inflates the header, keeps its inner list and its two labels in fields, and binds the inner
     * list to the given list. It must run before getData or setData, which use these fields.
     */
    public View getHeaderView(List<TopicDetailsBean> myFollowTopics) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.act_topic_attention, null);
        recyclerViewHeader = view.findViewById(R.id.recyclerView);
        alreadyFollowing = view.findViewById(R.id.already_following);
        alreadyFollowing1 = view.findViewById(R.id.already_following1);
        setHeaderData(myFollowTopics);
        return view;
    }

    /**
     * 初始化已经关注的圈子
     */
    public void setHeaderData(List<TopicDetailsBean> myFollowTopics) {
        // Each call creates a new manager and adapter for the header list; the adapter keeps the
        // passed list, so later changes to followTopics appear after notifyDataSetChanged.
        layoutManager = new LinearLayoutManager(this);
        recyclerViewHeader.setLayoutManager(layoutManager);
        recyclerViewHeader.setAdapter(new DynamicTopicAdapter(this, myFollowTopics) {
            @Override
            public void onBindViewHolder(@NonNull DynamicTopicHolder holder, int position) {
                super.onBindViewHolder(holder, position);
                // Listeners are set again on every bind and replace any set by the base adapter;
                // each captures the position it was bound at.
                holder.tvTopicAttention.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // In the header the button turns back to the follow label and style, the
                        // reverse of the main list's button, and sends flag 2.
                        String attention1 = getString(R.string.text_follow);
                        if (attention1.length() > 10) {
                            attention1 = attention1.substring(0, 4) + "..." + attention1.substring(attention1.length() - 4, attention1.length());
                        }
                        holder.tvTopicAttention.setText(attention1);
                        holder.tvTopicAttention.setBackground(getDrawable(R.drawable.topic_all_attention_btn));
                        follow(myFollowTopics.get(position), 2);
                    }
                });
                // Tapping the row body or the icon opens the same topic screen with the topic
                // under the "TopicAllBean" extra.
                holder.linearLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent shopIntent = new Intent(mContext, TopicTypeActivity.class);
                        shopIntent.putExtra("TopicAllBean", (Serializable) myFollowTopics.get(position));
                        startActivity(shopIntent);
                    }
                });
                holder.topicIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent shopIntent = new Intent(mContext, TopicTypeActivity.class);
                        shopIntent.putExtra("TopicAllBean", (Serializable) myFollowTopics.get(position));
                        startActivity(shopIntent);
                    }
                });
            }
        });
    }
}
