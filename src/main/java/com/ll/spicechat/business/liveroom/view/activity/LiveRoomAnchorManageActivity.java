/*
 * Lets the room host manage the room through two tabs, one for silenced users and one for
 * kicked-out users. Each tab's fragment is built with the room id, this activity and the host id.
 * The tab titles come from string resources and are filled in before the pager adapter is
 * attached. Tapping the empty area closes the screen.
 */
package com.ll.spicechat.business.liveroom.view.activity;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.ll.spicechat.R;
import com.ll.spicechat.base.SimpleActivity;
import com.ll.spicechat.business.liveroom.view.fragment.LiveRoomForbiddenSpeechFragment;
import com.ll.spicechat.business.liveroom.view.fragment.LiveRoomKickOutFragment;
import com.ll.spicechat.databinding.ActLiveRoomAnchorManageLayoutBinding;

import java.util.ArrayList;
import java.util.List;

//禁言管理
public class LiveRoomAnchorManageActivity extends SimpleActivity<ActLiveRoomAnchorManageLayoutBinding> {

    private String roomId;
    private String hostUserId;
    /**
     * Placeholders that initEventAndData replaces with localized titles before the adapter reads
     * them. Their order must match mFragments.
     */
    private final String[] mTitles = {
            "", ""
    };
    private List<Fragment> mFragments = new ArrayList<>();

    @Override
    protected int getLayout() {
        return R.layout.act_live_room_anchor_manage_layout;
    }

    @Override
    protected void initEventAndData() {
        // Tapping the empty view closes the screen.
        binding.viewEmpty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        roomId = getIntent().getStringExtra("roomId");
        hostUserId = getIntent().getStringExtra("hostUserId");

        // Both titles must be filled in before the adapter is attached, because the tab layout
        // reads page titles once it is bound.
        mTitles[0] = getString(R.string.live_forbidden);
        mTitles[1] = getString(R.string.live_kick_out);

        // The order in which fragments are added sets the tab order. Index 0 is the silence list
        // and index 1 is the kick-out list, matching mTitles.
        mFragments.add(LiveRoomForbiddenSpeechFragment.LiveRoomForbiddenSpeechFragment(roomId, this, hostUserId));
        mFragments.add(LiveRoomKickOutFragment.LiveRoomKickOutFragment(roomId, this, hostUserId));
        binding.viewPager.setAdapter(new MyViewPagerAdapter(getSupportFragmentManager()));
        // Bound after the adapter is set, so the tab layout can read the page count and titles.
        binding.tabLayout.setViewPager(binding.viewPager);
    }

    /**
     * Hands out the fragment instances that were built in initEventAndData instead of creating new
     * ones per position.
     */
    class MyViewPagerAdapter extends FragmentPagerAdapter {
        public MyViewPagerAdapter(FragmentManager fm) {
            super(fm);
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
            // The position indexes mTitles, which has the same length and order as mFragments.
            return mTitles[position];
        }
    }
}
