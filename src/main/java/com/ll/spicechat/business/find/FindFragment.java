/*
 * Discovery screen with two tabs, a feed of posts and a ranking list, hosted in a ViewPager tied
 * to a sliding tab strip. The top bar shows a publish button while the feed page is in view and a
 * period dropdown on the ranking page, and the dropdown appears only when the ranking fragment's
 * inner index is nonzero. Picking a period passes a pair of service names to the ranking fragment,
 * and "change_menu" and "default_menu" broadcasts from elsewhere update the dropdown's visibility
 * and label. The receiver is registered in initEventAndData and removed in onDestroyView, and a
 * successful publish comes back through onActivityResult to refresh the feed.
 */
package com.ll.spicechat.business.find;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.FacebookSdk;
import com.flyco.tablayout.SlidingTabLayout;
import com.ll.spicechat.R;
import com.ll.spicechat.base.SimpleFragment;
import com.ll.spicechat.business.find.dynamic.DynamicFragment;
import com.ll.spicechat.business.find.dynamic.push.PushDynamicActivity;
import com.ll.spicechat.business.find.ranking.RankingFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>发现页
 */

public class FindFragment extends SimpleFragment {

    @BindView(R.id.tabLayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.img_top)
    ImageView imgTop;
    @BindView(R.id.tv_top)
    TextView tvTop;
    @BindView(R.id.layout)
    LinearLayout layout;
    private PopupWindow popupWindow;


    /**
     * Both entries are replaced from string resources in initEventAndData before the adapter asks
     * for page titles.
     */
    private final String[] mTitles = {"动态", "排行榜"};
    private List<Fragment> mFragments = new ArrayList<>();
    private final String[] mType = {"dynamic", "ranking"};


    @Override
    protected void initEventAndData() {


        IntentFilter filter = new IntentFilter();
        filter.addAction("change_menu");
        filter.addAction("default_menu");
        // Registered on the host activity, so onDestroyView must unregister from that same
        // activity or the receiver leaks.
        getActivity().registerReceiver(broadcastReceiver, filter);

        mTitles[0] = getString(R.string.text_dynamic_title);
        mTitles[1] = getString(R.string.text_ranking_title);


        // 动态条目fragment参数配置
        if (mFragments.isEmpty()) {
            // The list outlives the view, so the empty check stops duplicate fragments when the
            // view is rebuilt; index 0 must stay the feed fragment and index 1 the ranking
            // fragment, because the casts below depend on that order.
            mFragments.add(DynamicFragment.getInstance(false));

            mFragments.add(new RankingFragment());
        }


        viewPager.setAdapter(new MyViewPagerAdapter(getChildFragmentManager()));
        tabLayout.setViewPager(viewPager);


        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Position is the leftmost page on screen, so the top bar switches while a swipe
                // is still in progress, not only when it settles.
                switch (position) {
                    case 0:
                        imgTop.setVisibility(View.VISIBLE);
                        tvTop.setVisibility(View.GONE);
                        break;
                    case 1:
                        imgTop.setVisibility(View.GONE);
                        // 根据rank的index 设置是否显示  下拉部分
                        int currentItem = ((RankingFragment)mFragments.get(1)).getCurrentItem();
                        // For example, an inner ranking index of 0 hides the dropdown and 1 shows
                        // it.
                        hintTvTop(currentItem != 0);
                        break;
                    default:
                        imgTop.setVisibility(View.GONE);
                        tvTop.setVisibility(View.GONE);
                        break;
                }
            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // 根据rank的index 设置是否显示  下拉部分
        int currentItem = ((RankingFragment)mFragments.get(1)).getCurrentItem();
        // The same rule runs once at setup, since no scroll event has fired yet; the publish
        // button's visibility comes from the layout.
        hintTvTop(currentItem != 0);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_find;
    }

    @Override
    public void stateError() {

    }

    @Override
    public void onDestroyView() {
        getActivity().unregisterReceiver(broadcastReceiver);
        super.onDestroyView();
    }

    /**
     * 发布动态
     */
    @OnClick(R.id.img_top)
    void pushDynamic() {
        // Request code 10089 is matched in onActivityResult together with result code 10088.
        startActivityForResult(new Intent(getActivity(), PushDynamicActivity.class), 10089);
    }

    /**
     * 排行版下拉菜单选择
     */
    @OnClick(R.id.tv_top)
    void tvTop(View v) {
        // A second tap closes an open popup; otherwise a new popup is built each time, with fresh
        // listeners.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        } else {
            View contentView = LayoutInflater.from(mContext).inflate(R.layout.popup_ranking, null);
            popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setOutsideTouchable(true);
            final TextView day = contentView.findViewById(R.id.day);
            final TextView weekly = contentView.findViewById(R.id.weekly);
            final TextView month = contentView.findViewById(R.id.month);
            day.setText(getString(R.string.rank_daily));
            weekly.setText(getString(R.string.rank_weekly));
            month.setText(getString(R.string.rank_monthly));
            contentView.findViewById(R.id.day).setOnClickListener(v1 -> {
                tvTop.setText(day.getText().toString());
                popupWindow.dismiss();
                ((RankingFragment) mFragments.get(1)).setType("MRankDayConsumeService", "MRankDayIncomeService");
            });
            contentView.findViewById(R.id.weekly).setOnClickListener(v12 -> {
                tvTop.setText(weekly.getText().toString());
                popupWindow.dismiss();
                ((RankingFragment) mFragments.get(1)).setType("MRankWeekConsumeService", "MRankWeekIncomeService");
            });
            contentView.findViewById(R.id.month).setOnClickListener(v13 -> {
                tvTop.setText(month.getText().toString());
                popupWindow.dismiss();
                ((RankingFragment) mFragments.get(1)).setType("MRankConsumeService", "MRankIncomeService");
            });
            // The background drawable lets taps outside close the popup on platform versions that
            // need one for setOutsideTouchable to take effect.
            popupWindow.setBackgroundDrawable(new ColorDrawable());
            popupWindow.showAsDropDown(v);
        }
    }

    public void hintTvTop(boolean b) {
        tvTop.setVisibility(b ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must match, so other results returning to this fragment are ignored.
        if (requestCode == 10089 && resultCode == 10088) {
            InputMethodManager imm = (InputMethodManager) FacebookSdk.getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            // Hides the keyboard that may still be open from the publish screen, then refreshes
            // the feed so the new post appears.
            imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            //发布成功刷新列表
            if (mFragments != null && mFragments.size() > 0) {
                ((DynamicFragment) mFragments.get(0)).re();
            }
        }
    }


    /**
     * viewpager适配器
     */
    public class MyViewPagerAdapter extends FragmentPagerAdapter {

        public MyViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the instances built in initEventAndData, so the casts elsewhere reach the
            // same objects the pager shows.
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


    /**
     * 监听排行榜菜单切换广播
     */
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Broadcasts can arrive while the fragment is detached, and getString would fail then.
            if (!isAdded()) {
                return;
            }
            // 切换菜单
            if (intent.getAction().equals("change_menu")) {
                // A missing position counts as 0, which hides the dropdown.
                int position = intent.getIntExtra("position", 0);
                hintTvTop(position !=0);
            } else if (intent.getAction().equals("default_menu")) {
                String type = intent.getStringExtra("type");

                // The consume and income names of a period share one label; a type matching none
                // of them leaves the label unchanged.
                if (type.equals("MRankDayConsumeService") || type.equals("MRankDayIncomeService")) {
                    tvTop.setText(getString(R.string.rank_daily));
                } else if(type.equals("MRankWeekIncomeService")||type.equals("MRankWeekConsumeService")){
                    tvTop.setText(getString(R.string.rank_weekly));
                }else if(type.equals("MRankIncomeService")||type.equals("MRankConsumeService")){
                    tvTop.setText(getString(R.string.rank_monthly));
                }
            }
        }
    };

}
