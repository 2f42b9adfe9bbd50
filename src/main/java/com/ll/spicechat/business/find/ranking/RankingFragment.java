/*
 * Hosts the ranking tabs: it reads menu item 1 from MainActivity and creates one child per
 * sub-menu entry. The "MRankOnlineService" entry gets a RankingActionFragment and every other
 * entry a RankingChildFragment. The children go into the pager and tab strip. Selecting a page
 * broadcasts "change_menu" with its position, and for positions above 0 it pushes types[position -
 * 1] into that child. Without a menu item it adds a single fragment and returns before any pager
 * setup.
 */
package com.ll.spicechat.business.find.ranking;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.faceunity.nama.entity.MenuItemBean;
import com.flyco.tablayout.SlidingTabLayout;
import com.ll.spicechat.R;
import com.ll.spicechat.base.SimpleFragment;
import com.ll.spicechat.business.home.MyViewPagerAdapter;
import com.ll.spicechat.business.main.MainActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class RankingFragment extends SimpleFragment {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tabLayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.img_home_search)
    TextView imgHomeSearch;
    @BindView(R.id.layout)
    View layout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    /**
     * Indexed by pager position minus one, because position 0 is skipped: positions 1 and 2 take
     * the consume and income types.
     */
    private String[] types = {"MRankConsumeService", "MRankIncomeService"};
    private List<Fragment> mFragments = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.frag_ranking;
    }

    @Override
    protected void initEventAndData() {

        // Throws if the fragment is detached, and the cast needs a MainActivity host.
        MenuItemBean menuItemBean = ((MainActivity) Objects.requireNonNull(getActivity())).getMenuItem(1);

        if (menuItemBean == null) {
            mFragments.add(RankingActionFragment.getInstance("MRankOnlineService"));
            return;
        } else {
            title.setText(menuItemBean.getMenuName());
            List<MenuItemBean> actions = menuItemBean.getSubMenuList();
            // The guard keeps a second run of initEventAndData from adding the children twice.
            if (mFragments.isEmpty()) {
                for (MenuItemBean bean : actions
                ) {
                    if (bean.getServiceName().equals("MRankOnlineService")) {
                        mFragments.add(RankingActionFragment.getInstance(bean.getServiceName()));
                    } else {
                        mFragments.add(RankingChildFragment.getInstance(bean.getServiceName()));
                    }

                }
            }
        }

        // Keeping every child alive preserves each one's page and adapter across tab switches.
        viewPager.setOffscreenPageLimit(mFragments.size());
        // The tab titles come from the same sub-menu list that produced the children.
        viewPager.setAdapter(new MyViewPagerAdapter(getChildFragmentManager(), menuItemBean.getSubMenuList(), mFragments));
        tabLayout.setViewPager(viewPager);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                Log.e("onPageScrolled", "onPageScrolled");
            }

            @Override
            public void onPageSelected(int position) {
                Log.e("onPageSelected", "onPageSelected");
                Intent intent = new Intent();
                intent.setAction("change_menu");
                intent.putExtra("position", position);
                getActivity().sendBroadcast(intent);
                // Each selection of a position above 0 reloads that child from page one; with the
                // default types, position 2 gets "MRankIncomeService". The cast assumes the child
                // at that position is a RankingChildFragment.
                if (position != 0) {
                    ((RankingChildFragment) mFragments.get(position)).onChangeType(types[position - 1]);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                Log.e("onPageScrollStateChanged", "onPageScrollStateChanged");

            }
        });
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Replaces the type table used by onPageSelected and reloads the visible child unless it is at
     * item 0. The visible child at item n takes types[n - 1].
     */
    public void setType(String... type) {
        types = type;
        if (viewPager.getCurrentItem() != 0) {
            ((RankingChildFragment) mFragments.get(viewPager.getCurrentItem())).onChangeType(types[viewPager.getCurrentItem() - 1]);
        }


    }

    /**
     * Returns 0 while the pager is unbound, before binding or after unbind.
     */
    public int getCurrentItem() {
        if (viewPager == null) {
            return 0;
        }
        return viewPager.getCurrentItem();
    }


}
