/*
 * Popup fragment that shows a room's contribution ranking as daily, weekly and monthly pages in a
 * tabbed ViewPager. Each page is a LiveContributionFragment for the same room and host, with type
 * "1", "2" or "3". The popup listens on EventBus for a sticky "hide_bg1" message, which swaps the
 * pager, background and tabs for an empty-state view. It registers in initView and unregisters
 * when closed.
 */
package com.ll.spicechat.business.liveroom.view.popup;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.ll.spicechat.R;
import com.ll.spicechat.business.liveroom.bean.BaseBean;
import com.ll.spicechat.business.liveroom.bean.LiveRoomBean;
import com.ll.spicechat.business.liveroom.view.fragment.LiveContributionFragment;
import com.ll.spicechat.databinding.PopupLiveContributionBinding;
import com.ll.spicechat.widget.popup.BaseFragmentPopupWindow;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LiveContributionPopupWindow extends BaseFragmentPopupWindow<BaseBean, PopupLiveContributionBinding> {

    private List<LiveRoomBean> liveRoomBeanList;
    private int pageNo = 1;
    private int pageSize = 10;
    private int listType = 1;

    private Context mContext;
    private int contributionNum = 4;
    private ImageView bg;
    private boolean showBg1;
    private boolean showBg2;
    private boolean showBg3;
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Filled in initView from string resources; index i is the title of fragments.get(i).
     */
    private String[] title = {"", "", ""};
    private String roomId;
    private String hostUserId;


    public LiveContributionPopupWindow(Context context, String roomId, String hostUserId) {
        this.mContext = context;
        this.roomId = roomId;
        this.hostUserId = hostUserId;
    }

    @Override
    protected void initView() {
        // Registration is undone by the finish button or, for any other dismissal, in onDestroyView.
        EventBus.getDefault().register(this);
        binding.finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unregistering before dismiss stops further events from reaching views that are
                // being torn down.
                EventBus.getDefault().unregister(LiveContributionPopupWindow.this);
                dismiss();
            }
        });
        bg = binding.rankingBg;
        // Titles must be set before the tab strip is bound to the pager, because the adapter's
        // getPageTitle reads from this array.
        title[0] = mContext.getString(R.string.rank_daily);
        title[1] = mContext.getString(R.string.rank_weekly);
        title[2] = mContext.getString(R.string.rank_monthly);
        fragments.add(LiveContributionFragment.getInstance(roomId, hostUserId, "1"));
        fragments.add(LiveContributionFragment.getInstance(roomId, hostUserId, "2"));
        fragments.add(LiveContributionFragment.getInstance(roomId, hostUserId, "3"));
        // A limit of 3 covers every page, so the other two ranking fragments stay loaded while
        // switching tabs.
        binding.viewPager.setOffscreenPageLimit(3);
        // The child fragment manager is used because the pages live inside this popup fragment.
        binding.viewPager.setAdapter(new LiveContributionPopupWindow.MyViewPagerAdapter(getChildFragmentManager()));
        binding.table.setViewPager(binding.viewPager);

        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {


                // Only when the first page is scrolling and showBg1 is set does it hide the pager,
                // background and tabs; empty and emptyText are not made visible here, unlike the
                // event handler below.
                if (position == 0 && showBg1) {
                    //隐藏排行榜背景
                    binding.viewPager.setVisibility(View.GONE);
                    binding.rankingBg.setVisibility(View.GONE);
                    binding.table.setVisibility(View.GONE);
                }


            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


    }


    class MyViewPagerAdapter extends FragmentPagerAdapter {

        public MyViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }


        @Override
        public Fragment getItem(int position) {

            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return title[position];
        }
    }

    /**
     * Because the subscription is sticky, a "hide_bg1" posted before this popup registered is
     * still delivered on registration, on the main thread.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void changeUpLoadViewState(String msg) {
        // Any other String event is ignored; this hides the ranking views and shows the
        // empty-state image and text.
        if (msg != null && msg.equals("hide_bg1")) {
            binding.viewPager.setVisibility(View.GONE);
            binding.rankingBg.setVisibility(View.GONE);
            binding.table.setVisibility(View.GONE);
            binding.empty.setVisibility(View.VISIBLE);
            binding.emptyText.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.popup_live_contribution;
    }

    @Override
    public void onDestroyView() {
        // The check is needed because the finish button may already have unregistered; any other
        // dismissal reaches here still registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroyView();
    }


}
