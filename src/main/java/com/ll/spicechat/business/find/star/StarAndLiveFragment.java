/*
 * Hosts two tabbed pages in a ViewPager: a LiveRoomFragment first and a StarFragment second. It
 * also shows a search button, a broadcast button and a dismissible gift box that opens the
 * integral task screen. initEventAndData sets the tab titles from string resources and builds the
 * page list once. It reads the stored user bean to decide which buttons show, then attaches the
 * adapter before the tab strip. The close button and the page-scroll listener share giftBoxClosed,
 * so the gift box never comes back once the user dismisses it.
 */
package com.ll.spicechat.business.find.star;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.faceunity.nama.utils.SharedPreferencesUtil;
import com.flyco.tablayout.SlidingTabLayout;
import com.ll.spicechat.R;
import com.ll.spicechat.base.SimpleFragment;
import com.ll.spicechat.business.home.search.SearchActivity;
import com.ll.spicechat.business.integral.view.activity.IntegralTaskActivity;
import com.ll.spicechat.business.liveroom.view.activity.LiveRoomBaseActivity;
import com.ll.spicechat.business.liveroom.view.fragment.LiveRoomFragment;

import java.util.ArrayList;
import java.util.List;

public class StarAndLiveFragment extends SimpleFragment {
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.tabLayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.search_live)
    ImageView searchLive;
    @BindView(R.id.live_broadcast)
    ImageView liveBroadcast;
    @BindView(R.id.gift_box)
    ImageView giftBox;
    @BindView(R.id.gift_box_close)
    ImageView giftBoxClose;
    /**
     * The literal titles are overwritten in initEventAndData before the adapter reads them, and
     * their order must match mFragments.
     */
    private final String[] mTitles = {"星秀", "直播"};
    /**
     * Filled only when empty, so running initEventAndData again does not add a second pair of
     * pages.
     */
    private List<Fragment> mFragments = new ArrayList<>();
    private boolean giftBoxClosed = false;

    @Override
    protected int getLayoutId() {
        return R.layout.act_start_live_layout;
    }

    @Override
    protected void initEventAndData() {
        // Index 0 gets the live title because the live room page is added first below.
        mTitles[0] = getString(R.string.live_text);
        mTitles[1] = getString(R.string.star_title);
        if (mFragments.isEmpty()) {
            mFragments.add(new LiveRoomFragment());
            mFragments.add(new StarFragment());
        }
        // Only a user type of 1 makes the broadcast button visible, which opens the live room
        // screen.
        if (SharedPreferencesUtil.getInstance(mContext).getUserBean().getUserType() == 1) {
            liveBroadcast.setVisibility(View.VISIBLE);
        }
        liveBroadcast.setOnClickListener(v -> startActivity(new Intent(mContext, LiveRoomBaseActivity.class)));
        searchLive.setOnClickListener(v -> startActivity(new Intent(mContext, SearchActivity.class)));
        // An audit value of 2 hides the gift box and its close button from the start; the scroll
        // listener checks the same value before showing them again.
        if (SharedPreferencesUtil.getInstance(mContext).getUserBean().getIsVideoAudit() == 2) {
            giftBox.setVisibility(View.GONE);
            giftBoxClose.setVisibility(View.GONE);
        }
        giftBox.setOnClickListener(v -> {
            startActivity(new Intent(mContext, IntegralTaskActivity.class));
        });
        giftBoxClose.setOnClickListener(v -> {
            giftBox.setVisibility(View.GONE);
            giftBoxClose.setVisibility(View.GONE);
            giftBoxClosed = true;
        });
        // The child fragment manager nests the two pages inside this fragment.
        viewPager.setAdapter(new StarAndLiveFragment.MyViewPagerAdapter(getChildFragmentManager()));
        // The tab strip takes its tab count and titles from the adapter, so the adapter is set
        // first.
        tabLayout.setViewPager(viewPager);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Fires while page 1 is the leftmost visible page. On page 0 the gift box is shown
                // again unless the user closed it or the video audit value hides it.
                if (position == 1) {
                    giftBox.setVisibility(View.GONE);
                    giftBoxClose.setVisibility(View.GONE);
                } else if (!giftBoxClosed && giftBox.getVisibility() != View.VISIBLE
                        && SharedPreferencesUtil.getInstance(mContext).getUserBean().getIsVideoAudit() != 2) {
                    giftBox.setVisibility(View.VISIBLE);
                    giftBoxClose.setVisibility(View.VISIBLE);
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

    /**
     * Serves pages from mFragments and titles from mTitles by the same position, so both must hold
     * the same number of entries.
     */
    public class MyViewPagerAdapter extends FragmentPagerAdapter {
        public MyViewPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public Fragment getItem(int position) {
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
