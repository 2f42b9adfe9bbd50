/*
 * Shows two child pages, video then picture, in a ViewPager with a sliding tab strip.
 * initEventAndData fills the shared titles array and fragment list, then installs an inner adapter
 * that reads both, and finally links the tab strip to the pager. The adapter's page count comes
 * from the fragment list and each tab title from the array at the same index.
 */
package com.ll.spicechat.business.find.star;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.ll.spicechat.R;
import com.ll.spicechat.base.SimpleFragment;

import java.util.ArrayList;
import java.util.List;

public class StarFragment extends SimpleFragment {
    @BindView(R.id.tabLayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    /**
     * The literal titles are placeholders that initEventAndData overwrites before the adapter ever
     * reads them.
     */
    private final String[] mTitles = {
            "动态", "排行榜"
    };

    private List<Fragment> mFragments = new ArrayList<>();

    public StarFragment() {
    }

    @Override
    protected void initEventAndData() {
        // Index 0 holds the video title and index 1 the picture title, which matches the order the
        // fragments are added below.
        mTitles[0] = getString(R.string.text_video);
        mTitles[1] = getString(R.string.text_picture);
        // The list is filled only on the first call. The page count comes from this list, and
        // mTitles has only two slots.
        if (mFragments.isEmpty()) {
            mFragments.add(new StarChildVideoFragment());
            mFragments.add(new StarChildImageFragment());
        }
        // Uses the child fragment manager because the pages are nested inside this fragment; a new
        // adapter is built on every call.
        viewPager.setAdapter(new MyViewPagerAdapter(getChildFragmentManager()));
        // Called after setAdapter because the tab strip reads its tab count and titles from the
        // pager's adapter.
        tabLayout.setViewPager(viewPager);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_star;
    }

    public class MyViewPagerAdapter extends FragmentPagerAdapter {

        public MyViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the same fragment instance for a position every time, taken from the list
            // filled once above.
            return mFragments.get(position);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // A position of 2 or more would overflow the array; the page count is capped at the
            // list size of two.
            return mTitles[position];
        }
    }
}
