/*
 * Hosts the share screen: a two-tab pager of ShareFragment instances for invited users and invited
 * anchors, a withdrawable-money label, a button that opens ShareImageActivity and a button that
 * copies the share link. infoBean is shared state. setInfoBean stores it and formats the money
 * label, and link reads it to decide between copying the URL and asking the user to try later. The
 * fragments are created in initEventAndData with whatever infoBean holds at that moment.
 */
package com.ll.spicechat.business.share;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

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
import com.ll.spicechat.module.bean.ShareWithrawInfoBean;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class ShareActivity extends SimpleActivity {


    @BindView(R.id.layout)
    View layout;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.erweima)
    TextView erweima;
    @BindView(R.id.slid_tabLayout)
    SlidingTabLayout tabBarLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.money)
    TextView money;
    @BindView(R.id.link)
    TextView link;
    private ShareWithrawInfoBean infoBean;

    private List<Fragment> mFragments = new ArrayList<>();
    /**
     * Default tab titles; initEventAndData replaces both from string resources before the adapter
     * reads them.
     */
    private final String[] mTitles = {"用户", "主播"};

    @Override
    protected void initEventAndData() {
        ImmersionBar.setTitleBar(this, layout);
        title.setText(getString(R.string.title_share));
        mTitles[0] = getString(R.string.invited_users);
        mTitles[1] = getString(R.string.invited_anchor);
        // Tab index 0 gets ShareFragment type 1 and index 1 gets type 2, matching the order of
        // mTitles.
        mFragments.add(ShareFragment.getInstance(infoBean, 1));
        mFragments.add(ShareFragment.getInstance(infoBean, 2));
        viewPager.setAdapter(new MyViewPagerAdapter(getSupportFragmentManager()));
        // setViewPager reads the adapter and its page titles, so the adapter has to be set first.
        tabBarLayout.setViewPager(viewPager);
    }

    @Override
    protected int getLayout() {
        return R.layout.act_share;
    }

    public void setInfoBean(ShareWithrawInfoBean infoBean) {
        this.infoBean = infoBean;
        String result;
        // Amounts of 1 or more use two decimals, so 12.5 becomes 12.50. Amounts between 0 and 1
        // use the default string form, so 0.5 stays 0.5, because the #.00 pattern would print .50
        // for such values. Zero and negative amounts show 0.00.
        if (infoBean.getCanWithdrawMoney() >= 1) {
            result = new DecimalFormat("#.00").format(infoBean.getCanWithdrawMoney());
        } else if (infoBean.getCanWithdrawMoney() > 0 && infoBean.getCanWithdrawMoney() < 1){
            result = String.valueOf(infoBean.getCanWithdrawMoney());
        } else {
            result = "0.00";
        }
        money.setText(result);
    }

    @OnClick(R.id.erweima)
    void erweima() {
        startActivity(new Intent(this, ShareImageActivity.class));
    }

    @OnClick(R.id.link)
    void link() {
        // Until setInfoBean has run, there is no URL to copy, so the user sees a try-later toast
        // instead.
        if (infoBean != null) {
            ClipData mClipData = ClipData.newPlainText("share_link", infoBean.getShareUrl());
            ClipboardManager cm = (ClipboardManager)getSystemService(this.CLIPBOARD_SERVICE);
            cm.setPrimaryClip(mClipData);
            Toast.makeText(this, getString(R.string.copy_success), Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(this, getString(R.string.tra_later), Toast.LENGTH_SHORT).show();
        }
    }


    @OnClick(R.id.back)
    void back() {
        finish();
    }

    /**
     * Serves the fixed fragments in mFragments. FragmentPagerAdapter keeps created fragments in
     * the manager, so getItem is normally called only the first time each position is shown.
     */
    public class MyViewPagerAdapter extends FragmentPagerAdapter {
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
            // Titles are read from mTitles by position, so its length must match the fragment
            // count, which is 2 here.
            return mTitles[position];
        }

    }
}
