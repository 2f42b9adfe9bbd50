/*
 * Lets the user choose one topic for a post. getData() fetches the recommended and followed
 * topics, and setData() appends them to topicList and marks the row whose id matches the id passed
 * in. Tapping a row stores its id and name and redraws the grid so only that row is highlighted.
 * The menu button returns the current id and name with result code 11111; back finishes without
 * setting a result.
 */
package com.ll.spicechat.business.find.dynamic.push;

import android.content.Intent;
import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.gyf.barlibrary.ImmersionBar;
import com.ll.spicechat.R;
import com.ll.spicechat.base.SimpleActivity;
import com.ll.spicechat.base.adapter.BaseRecyclerView;
import com.ll.spicechat.module.bean.BaseBean;
import com.ll.spicechat.module.bean.TopicDetailsBean;
import com.ll.spicechat.module.bean.TopicDetailsList;
import com.ll.spicechat.module.http.CommonSubscriber;
import com.ll.spicechat.utils.RxUtil;
import com.ll.spicechat.utils.Tools;

import java.util.ArrayList;
import java.util.List;

public class PushDynamicTopicActivity extends SimpleActivity {

    @BindView(R.id.layout)
    View layout;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.menu)
    TextView menu;
    @BindView(R.id.recyclerView)
    BaseRecyclerView recyclerView;
    List<TopicDetailsBean> topicList;
    /**
     * Index in topicList of the highlighted row, or -1 for none; compared with each row's position
     * while binding.
     */
    int selectedPosition = -1;//选中话题
    /**
     * Starts as the value passed in, so confirming without a tap returns the caller's topic
     * unchanged.
     */
    private String topicId;
    private String topicName;//话题名称

    @Override
    protected int getLayout() {
        return R.layout.act_dynamic_topic_layout;
    }

    @Override
    protected void initEventAndData() {
        ImmersionBar.setTitleBar(this, layout);
        //发布动态传入话题交由话题页面显示
        String i = getIntent().getStringExtra("i");
        topicName = getIntent().getStringExtra("topicName");
        topicId = i;
        if (topicId != null) {
            // The row for this id is looked up by matching ids in setData once the list has loaded.
            // An id not in the list leaves no row highlighted.
            selectedPosition = -1;
        }


        title.setText(getString(R.string.topic_add_topic));
        menu.setText(getString(R.string.topic_add_to));

        topicList = new ArrayList<>();
        Resources resource = getResources();
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 3);
        BaseQuickAdapter adapter = new BaseQuickAdapter<TopicDetailsBean, BaseViewHolder>(R.layout.item_dynamic_topic, topicList) {

            @Override
            protected void convert(BaseViewHolder helper, TopicDetailsBean item) {
                helper.setText(R.id.text_item_dynamic, "#" + item.getTopicName());

                TextView textView = helper.itemView.findViewById(R.id.text_item_dynamic);
                // In this bind the highlighted row gets the selected background and no click
                // registration; every other row gets the plain background and a click.
                if (helper.getPosition() == selectedPosition) {
                    textView.setBackground(resource.getDrawable(R.drawable.dynamic_topic_bg));
                } else {
                    textView.setBackground(resource.getDrawable(R.drawable.dynamic_topic_bg1));
                    helper.addOnClickListener(R.id.text_item_dynamic);
                }
            }
        };
        recyclerView.init(layoutManager, adapter, false).addOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                //点击赋予选中背景 移除之前选中的背景
                TextView view1 = (TextView) view;
                // The tapped view is highlighted at once, and notifyDataSetChanged then rebinds
                // every row so the previous selection goes back to plain.
                selectedPosition = position;
                view1.setBackground(getDrawable(R.drawable.dynamic_topic_bg));
                topicId = String.valueOf(topicList.get(position).getId());
                topicName = topicList.get(position).getTopicName();
                recyclerView.notifyDataSetChanged();
            }
        });
        recyclerView.setRefreshing(false);
        recyclerView.removeItemDecoration();
        getData();
    }

    void getData() {
        String s = Tools.getUserHeadHttp(mContext);
        addSubscribe(helper.getTopicDetails(s).compose(RxUtil.rxSchedulerHelper()).subscribeWith(new CommonSubscriber<BaseBean<TopicDetailsList>>(this) {
            @Override
            public void onNext(BaseBean<TopicDetailsList> data) {
                super.onNext(data);
                if (data.getResultCode() == 1) {
                    List<TopicDetailsBean> list = new ArrayList<>();
                    // On result code 1 the recommended topics come first and the followed ones
                    // after, so grid positions follow that order.
                    list.addAll(data.getDataCollection().getRecommendTopics());
                    list.addAll(data.getDataCollection().getFollowTopics());
                    //话题广场添加数据
                    setData(list);
                }
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
            }
        }));
    }

    void setData(List<TopicDetailsBean> list) {
        topicList.addAll(list);
        // Ids are compared as strings; with topicId "7" and the topic with id 7 at index 2, row 2
        // is highlighted, while no match leaves selectedPosition unchanged.
        if (topicId != null) {
            for (int k = 0; k < topicList.size(); k++) {
                if (topicId.equals(String.valueOf(topicList.get(k).getId()))) {
                    selectedPosition = k;
                    break;
                }
            }
        }
        recyclerView.setNewData(list);
        recyclerView.notifyDataSetChanged();
    }

    @OnClick(R.id.menu)
    void menu() {
        Intent intent = new Intent();
        intent.putExtra("topicId", topicId);
        intent.putExtra("topicName", topicName);
        // PushDynamicActivity reads these extras only when this result code and its own request
        // code are both 11111.
        setResult(11111, intent);
        finish();
    }

    @OnClick(R.id.back)
    void back() {
        // No result is set, so PushDynamicActivity's check for 11111 fails and its topic stays as
        // it was.
        finish();
    }

}
