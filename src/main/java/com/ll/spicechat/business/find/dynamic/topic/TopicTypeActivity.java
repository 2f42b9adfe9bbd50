/*
 * Shows one topic's header (blurred background, image, name, post count, description and follow
 * button) above three tabbed feeds of that topic's posts. initEventAndData reads the topic passed
 * in the intent, builds the feeds and requests the full topic list. On success, setData swaps the
 * intent copy for the matching server entry and fills the header. The follow button goes through
 * follow(Integer, Integer), which flips the shared isFollow flag and the button label only after
 * the server reports success. The add button opens the post editor with this topic's id and name.
 */
package com.ll.spicechat.business.find.dynamic.topic;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.gyf.barlibrary.ImmersionBar;
import com.ll.spicechat.R;
import com.ll.spicechat.base.SimpleActivity;
import com.ll.spicechat.business.find.dynamic.DynamicFragment;
import com.ll.spicechat.business.find.dynamic.push.PushDynamicActivity;
import com.ll.spicechat.module.bean.BaseBean;
import com.ll.spicechat.module.bean.TopicDetailsBean;
import com.ll.spicechat.module.http.CommonSubscriber;
import com.ll.spicechat.utils.ImageUtil;
import com.ll.spicechat.utils.RxUtil;
import com.ll.spicechat.utils.Tools;

import java.util.ArrayList;
import java.util.List;

/**
 * @description: 话题类型
 */

public class TopicTypeActivity extends SimpleActivity {


    @BindView(R.id.layout)
    View layout;
    @BindView(R.id.gaohubeijing)
    ImageView gaohubeijing;
    @BindView(R.id.image_details_figure)
    ImageView imageDetailsFigure;
    @BindView(R.id.tv_topic_name)
    TextView tvTopicName;
    @BindView(R.id.tv_topic_details)
    TextView tvTopicDetails;
    @BindView(R.id.tv_topic_attention)
    TextView tvTopicAttention;
    @BindView(R.id.topic_details)
    TextView topicDetails;
    @BindView(R.id.view_pager)
    ViewPager myViewPager;
    @BindView(R.id.img_topic_type_add)
    ImageView topicTypeAdd;
    @BindView(R.id.tabLayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.layout1)
    LinearLayout llLayout;
    /**
     * Topic id as a string, taken from the intent bean. It is passed to each feed fragment and to
     * the post editor, and parsed back to an int in setData to find the matching entry.
     */
    private String topicId;
    private List<Fragment> mFragments = new ArrayList<>();
    /**
     * Starts as the bean from the intent extra and is replaced by the server's matching entry in
     * setData. The follow request reads its id.
     */
    TopicDetailsBean topicAllBean;

    /**
     * Follow state from the server, where "1" means followed. It stays null until setData runs, so
     * follow() ignores clicks made before the topic list arrives.
     */
    String isFollow;
    /**
     * Tab titles indexed by pager position. The literal values are overwritten from string
     * resources in initEventAndData before the adapter is attached.
     */
    final String[] sortType = new String[]{"推荐", "最新", "精华"};
    /**
     * Set in setData and sent to the post editor, so it is still null if the add button is pressed
     * before the topic list loads.
     */
    private String topicName;

    @Override
    protected int getLayout() {
        return R.layout.topic_type_layout;
    }

    @Override
    protected void initEventAndData() {
        ImmersionBar.setTitleBar(this, layout);

        // Requires the "TopicAllBean" extra; without it getId() throws and the screen cannot
        // start.
        topicAllBean = (TopicDetailsBean) getIntent().getSerializableExtra("TopicAllBean");
        topicId = String.valueOf(topicAllBean.getId());
        // Fetches every topic and picks this one out in setData. The header is filled only when
        // resultCode is 1; otherwise its views keep what the layout defines.
        addSubscribe(helper.getAllTopics(Tools.getUserHeadHttp(mContext)).compose(RxUtil.rxSchedulerHelper()).subscribeWith(new CommonSubscriber<BaseBean<List<TopicDetailsBean>>>(this) {
            @Override
            public void onNext(BaseBean<List<TopicDetailsBean>> baseBean) {
                super.onNext(baseBean);

                if (baseBean != null && baseBean.getResultCode() == 1) {
                    setData(baseBean.getDataCollection());
                }
            }
        }));
        // Titles must be in place before the tab layout is linked to the pager below, because the
        // tab layout reads them through getPageTitle.
        sortType[0]=getString(R.string.topic_recommend);
        sortType[1]=getString(R.string.topic_new);
        sortType[2]=getString(R.string.topic_essence);
        // Three feeds of this topic, created in tab order with sort keys "1", "2" and "3", so
        // position i matches sortType[i].
        mFragments.add(DynamicFragment.getTopicIdInstance(topicId, true, "1"));
        mFragments.add(DynamicFragment.getTopicIdInstance(topicId, true, "2"));
        mFragments.add(DynamicFragment.getTopicIdInstance(topicId, true, "3"));
        myViewPager.setAdapter(new MyViewPagerAdapter(getSupportFragmentManager(), mFragments));
        tabLayout.setViewPager(myViewPager);//TabLayout与viewpager建立联系
        //ViewPager滚动监听
        myViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
            }
            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });

    }

    @OnClick(R.id.back)
    void back() {
        finish();
    }

    @OnClick(R.id.tv_topic_attention)
    void follow() {
        // isFollow is null until setData has run, so clicks before then do nothing.
        if (isFollow == null)
            return;
        // Sends type 2 when the topic is currently followed ("1") and type 1 otherwise. The button
        // changes only after the request succeeds.
        if (isFollow.equals("1"))
            follow(topicAllBean.getId(), 2);
        else
            follow(topicAllBean.getId(), 1);
    }

    @OnClick(R.id.img_topic_type_add)
    void topicTypeAdd() {
        Intent intent = new Intent(mContext, PushDynamicActivity.class);
        intent.putExtra("id", topicId);
        intent.putExtra("topicName", topicName);
        // Request code 10000 is checked again in onActivityResult.
        startActivityForResult(intent, 10000);
    }


    @Override
    protected void onActivityResult(int requestCode, int receiveCode, Intent data) {
        super.onActivityResult(requestCode, receiveCode, data);
        // Reacts only when the editor started by topicTypeAdd returns result code 10088.
        if (requestCode == 10000 && receiveCode == 10088) {
            InputMethodManager imm = (InputMethodManager) getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        }
    }

    // 关注|取消
    private void follow(Integer topicId, Integer type) {
        String userHeadHttp = Tools.getUserHeadHttp(this);
        addSubscribe(
                helper
                        .followCancelTopic(userHeadHttp, topicId, type)
                        .compose(RxUtil.rxSchedulerHelper())
                        .subscribeWith(new CommonSubscriber<BaseBean>(this) {
                            @Override
                            public void onNext(BaseBean bean) {
                                super.onNext(bean);
                                if (bean != null && bean.getResultCode() == 1) {
                                    // The new state is derived from the local flag, not from the
                                    // reply. "1" becomes "2" and the button offers follow; any
                                    // other value becomes "1" and the button offers unfollow.
                                    if (isFollow.equals("1")) {
                                        isFollow = "2";
                                        String unfollow = getString(R.string.text_follow);
                                        // Labels longer than 10 characters become the first 4 +
                                        // "..." + the last 4. For example, a 12-character label
                                        // becomes 11 characters.
                                        if (unfollow.length() > 10) {
                                            unfollow = unfollow.substring(0, 4) + "..." + unfollow.substring(unfollow.length() - 4, unfollow.length());
                                        }
                                        tvTopicAttention.setText(unfollow);
                                        tvTopicAttention.setBackground(getDrawable(R.drawable.topic_all_attention_btn));
                                    } else {
                                        isFollow = "1";
                                        String follow_str = getString(R.string.text_unfollow);
                                        if (follow_str.length() > 10) {
                                            follow_str = follow_str.substring(0, 4) + "..." + follow_str.substring(follow_str.length() - 4, follow_str.length());
                                        }
                                        tvTopicAttention.setText(follow_str);
                                        tvTopicAttention.setBackground(getDrawable(R.drawable.shap_topic_type_unfollow));
                                    }
                                }
                            }

                            @Override
                            public void onError(Throwable t) {
                                super.onError(t);
                            }
                        })
        );
    }

    //显示当前话题的详情
    private void setData(List<TopicDetailsBean> data) {
        if (data != null) {
            // Linear scan of the list. If several entries share the id, the last one wins; if none
            // matches, the intent bean stays in use.
            for (TopicDetailsBean bean : data) {
                if (bean.getId() == Integer.parseInt(topicId)) {
                    topicAllBean = bean;
                }
            }
        }
        ImageUtil.gaussImage(gaohubeijing, topicAllBean.getTopicImgUrl());
        ImageUtil.showImg(imageDetailsFigure, topicAllBean.getTopicImgUrl());
        tvTopicName.setText(topicAllBean.getTopicName());
        tvTopicDetails.setText(topicAllBean.getDynamicNumStr());
        // getIsFollow() must be non-null here or equals throws. "1" shows the unfollow label with
        // the unfollow background.
        if (topicAllBean.getIsFollow().equals("1")) {
            String unfollow = getString(R.string.text_unfollow);
            if (unfollow.length() > 10) {
                unfollow = unfollow.substring(0, 4) + "..." + unfollow.substring(unfollow.length() - 4, unfollow.length());
            }
            tvTopicAttention.setText(unfollow);
            tvTopicAttention.setBackground(getDrawable(R.drawable.shap_topic_type_unfollow));
        }
        else{
            String follow = getString(R.string.text_follow);
            if (follow.length() > 10) {
                follow = follow.substring(0, 4) + "..." + follow.substring(follow.length() - 4, follow.length());
            }
            tvTopicAttention.setText(follow);
        }
        // Copied after the label is set, so from here on follow() works from the server's state.
        isFollow = topicAllBean.getIsFollow();
        topicDetails.setText(topicAllBean.getRemark());
        topicName = topicAllBean.getTopicName();
    }
    /**
     * Serves the shared mFragments list. Its size of 3 must match sortType's length, because
     * getPageTitle indexes the array by the same position.
     */
    public class MyViewPagerAdapter extends FragmentPagerAdapter {
        List<Fragment> list;

        public MyViewPagerAdapter(FragmentManager fm, List<Fragment> list) {
            super(fm);
            // Holds the caller's list itself, so later changes to mFragments show up here.
            this.list = list;
        }

        @Override
        public Fragment getItem(int position) {
            return list.get(position);
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return sortType[position];
        }
    }

}
