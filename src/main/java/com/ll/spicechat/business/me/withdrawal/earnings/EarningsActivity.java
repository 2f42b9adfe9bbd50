/*
 * Shows the earnings screen: a tab strip over a pager with one EarningsFragment per category. A
 * menu button opens WithdrawalDetailActivity and a back button closes the screen. initEventAndData
 * builds the tabs and pages together from two parallel arrays, so each tab label and its fragment
 * share one index.
 */
package com.ll.spicechat.business.me.withdrawal.earnings;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.faceunity.nama.entity.MenuItemBean;
import com.flyco.tablayout.SlidingTabLayout;
import com.gyf.barlibrary.ImmersionBar;
import com.ll.spicechat.R;
import com.ll.spicechat.base.SimpleActivity;
import com.ll.spicechat.business.home.MyViewPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class EarningsActivity extends SimpleActivity {
    @BindView(R.id.layout)
    View layout;
    @BindView(R.id.menu)
    TextView menu;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tabLayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    /**
     * The tab label at index i belongs to the fragment created with mType[i], so both arrays must
     * keep the same length and order.
     */
    private final int[] mTitles = {R.string.text_wd_tip_1,R.string.text_wd_tip_6,R.string.text_wd_tip_2
            ,R.string.text_wd_tip_3,R.string.text_wd_tip_4,R.string.text_wd_tip_5};
    /**
     * Each value is passed unchanged to an EarningsFragment, which sends it as the request's type.
     */
    private final int[] mType = {0,1,89,227,10000,26};
    private List<Fragment> mFragments = new ArrayList<>();

    @Override
    protected void initEventAndData() {
        ImmersionBar.setTitleBar(this, layout);
        title.setText(getString(R.string.Earnings_detail_title));
        menu.setText(getString(R.string.wd_detail_title));
        menu.setTextColor(Color.parseColor("#FFFFFF"));
        List<MenuItemBean> itemBeans = new ArrayList<>();
        for (int i = 0; i < mTitles.length; i++) {
            MenuItemBean menuItemBean = new MenuItemBean();
            menuItemBean.setMenuName(getString(mTitles[i]));
            itemBeans.add(menuItemBean);
            mFragments.add(EarningsFragment.getInstance(mType[i]));
        }
        // A limit equal to the tab count keeps every page alive, so switching tabs does not
        // recreate a fragment and reload its list.
        viewPager.setOffscreenPageLimit(mTitles.length);
        MyViewPagerAdapter adapter = new MyViewPagerAdapter(getSupportFragmentManager(),itemBeans,mFragments);
        viewPager.setAdapter(adapter);
        tabLayout.setViewPager(viewPager);
    }

    @Override
    protected int getLayout() {
        return R.layout.act_earnings;
    }


    @OnClick({R.id.back, R.id.menu})
    public void onViewClicked(View view) {
        // Both bound ids arrive here and are told apart by the clicked view's id.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.menu:
                startActivity(new Intent(mContext,WithdrawalDetailActivity.class));
                break;
        }
    }
}
