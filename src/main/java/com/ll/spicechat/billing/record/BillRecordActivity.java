/*
 * Hosts two tabs in a ViewPager, recharge records first and consumption records second, with a
 * SlidingTabLayout that takes its labels from the pager. initEventAndData creates both fragments,
 * sets the adapter and then links the tab layout. The back button closes the screen.
 */
package com.ll.spicechat.billing.record;

import android.view.View;
import android.widget.ImageView;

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

public class BillRecordActivity extends SimpleActivity {

    @BindView(R.id.layout)
    View layout;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.tabLayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    private List<Fragment> mFragments = new ArrayList<>();
    /**
     * Titles are looked up by pager position, so their order must match mFragments: 0 is recharge
     * and 1 is consumption.
     */
    private final int[] mTitles = {R.string.text_recharge_record, R.string.text_consumption_record};

    @Override
    protected int getLayout() {
        return R.layout.act_bill_record;
    }


    @Override
    protected void initEventAndData() {
        ImmersionBar.setTitleBar(BillRecordActivity.this,layout);

        // The fragments must be added before the adapter is set, since getCount reads this list's
        // size.
        mFragments.add(new BillRechargeRecordFragment());
        mFragments.add(new BillConsumptionRecordFragment());
        viewPager.setAdapter(new MyViewPagerAdapter(getSupportFragmentManager()));
        // Linking happens after setAdapter, so the tab layout can read the page titles.
        tabLayout.setViewPager(viewPager);
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }
    /**
     * Returns the fragments from mFragments. Adding a fragment without a matching title makes
     * getPageTitle throw ArrayIndexOutOfBoundsException.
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
            return getString(mTitles[position]);
        }
    }
}
