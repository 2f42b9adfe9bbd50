/*
 * Hosts the live section: a view pager with one recommended-rooms page and a scrolling line of
 * system messages above it. initEventAndData first builds the pager, then registers the observer,
 * and only then requests the messages. The observer is what creates the view model, so the request
 * must come after it.
 */
package com.ll.spicechat.business.liveroom.view.fragment;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.ViewModelProvider;

import com.ll.spicechat.R;
import com.ll.spicechat.base.SimpleVFragment;
import com.ll.spicechat.business.liveroom.model.LiveRoomViewModel;
import com.ll.spicechat.databinding.LiveFragBinding;
import com.ll.spicechat.utils.Tools;

import java.util.ArrayList;
import java.util.List;

/**
 * describe: 直播
 */

public class LiveRoomFragment extends SimpleVFragment<LiveFragBinding> {

    private LiveRoomViewModel viewModel;//ViewModel
    /**
     * One empty title for each page; getPageTitle indexes this array by position, so any page
     * added to mFragments needs a title here as well.
     */
    private final String[] mTitles = {""};

    private int tabLayoutHeight;//tablayout高度
    private List<Fragment> mFragments = new ArrayList<>();//viewpager 的 fragment 列表,现只有一个

    private int scrollTextViewHeight;//滚动消息高度
    private int layoutHeight;//父布局高度

    private int pages = 1;//页码

    @Override
    protected int getLayoutId() {
        return R.layout.live_frag;
    }

    @Override
    protected void initEventAndData() {
        // Pages are created once and added in order, so page position 0 is this fragment.
        mFragments.add(new LiveRoomRecommendFragment());//添加fragment

        binding.myViewPager.setAdapter(new MyViewPagerAdapter(getChildFragmentManager()));//viewpager 绑定适配器

        // Must run before the next line, because viewModel is still null until initDataObserver
        // assigns it.
        initDataObserver();
        viewModel.systemMessage(Tools.getUserHeadHttp(mContext));
    }

    /**
     * ViewModel
     */
    private void initDataObserver() {
        viewModel = new ViewModelProvider(this).get(LiveRoomViewModel.class);
        /**
         * 系统消息
         */
        viewModel.systemMessageResult.observe(this, systemMessageBaseBean -> {
            if (systemMessageBaseBean.isSuccess()) {
                // The scroll text is configured each time a successful reply arrives, just before
                // its message list is replaced.
                binding.scrollText.setAnimTime(300);
                binding.scrollText.setTextStillTime(3000);
                binding.scrollText.setMessageList(systemMessageBaseBean.getDataCollection());
            }
        });
    }

    class MyViewPagerAdapter extends FragmentPagerAdapter {
        public MyViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the instances held in mFragments rather than new ones, so the adapter and
            // the list agree on both order and count.
            return mFragments.get(position);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles[position];
        }
    }
}
