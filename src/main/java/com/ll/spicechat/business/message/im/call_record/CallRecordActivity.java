/*
 * Hosts two CallRecordFragment pages in a ViewPager, "video" at position 0 and "voice" at position
 * 1, with a SlidingTabLayout on top. Tab titles come from mTitles and pages from mFragments, both
 * read by the same position. Both fragments are created once in initEventAndData.
 */
package com.ll.spicechat.business.message.im.call_record;

import android.view.View;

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

import java.util.ArrayList;
import java.util.List;

public class CallRecordActivity extends SimpleActivity {
    @BindView(R.id.layout)
    View layout;

    @BindView(R.id.tabLayout)
    SlidingTabLayout tabLayout;

    @BindView(R.id.viewPager)
    ViewPager viewPager;

    /**
     * Indexed in parallel with mFragments, so this order must match the order of the add calls in
     * initEventAndData.
     */
    private final int[] mTitles = {R.string.text_video, R.string.text_voice};
    private List<Fragment> mFragments = new ArrayList<>();

    @Override
    protected int getLayout() {
        return R.layout.act_call_record;
    }

    @Override
    protected void initEventAndData() {
        ImmersionBar.setTitleBar(this, layout);
        mFragments.add(CallRecordFragment.getInstance("video"));
        mFragments.add(CallRecordFragment.getInstance("voice"));
        // The adapter is set before linking the tab layout, so the tabs can read the page count
        // and titles.
        viewPager.setAdapter(new MyViewPagerAdapter(getSupportFragmentManager()));
        tabLayout.setViewPager(viewPager);
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }

    /**
     * Reads the outer activity's lists, so those lists must be filled before the adapter is
     * attached.
     */
    private class MyViewPagerAdapter extends FragmentPagerAdapter {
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
            // Resolves the string resource for the tab at this position.
            return getString(mTitles[position]);
        }
    }
}
