/*
 * Shows the home tabs and a scrolling message strip. When data is initialized it reveals the
 * offline panels if there is no network, then asks HomePresenter for the menu and the message
 * list. The presenter calls back setMenuItem, which builds one pager page per sub-menu entry and
 * hides the panels, and setToastMessageList, which feeds the strip. The refresh button repeats
 * only the menu request, and the search icon opens SearchActivity.
 */
package com.ll.spicechat.business.home;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.faceunity.nama.entity.MenuItemBean;
import com.flyco.tablayout.SlidingTabLayout;
import com.ll.spicechat.R;
import com.ll.spicechat.base.BaseFragment;
import com.ll.spicechat.business.home.fragment.CommonFragment;
import com.ll.spicechat.business.home.recommend.RecommendFragment;
import com.ll.spicechat.business.home.search.SearchActivity;
import com.ll.spicechat.business.main.MainActivity;
import com.ll.spicechat.module.bean.ToastMessageBean;
import com.ll.spicechat.utils.NetworkUtils;
import com.ll.spicechat.utils.SystemUtil;
import com.ll.spicechat.widget.HornScrollTextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class HomeFragment extends BaseFragment<HomePresenter> implements HomeContract.View {

    @BindView(R.id.tabLayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.layout)
    View layout;
    @BindView(R.id.scroll_text)
    HornScrollTextView scrollTextView;
    @BindView(R.id.refresh_home_text)
    LinearLayout refreshHomeText;
    @BindView(R.id.ll_refresh_home)
    LinearLayout llRefreshHome;
    @BindView(R.id.ll_empty_internet)
    LinearLayout llEmptyInternet;

    private final String[] mTitles = {
            "推荐", "认证", "新人", "活跃", "附件"
    };
    private final String[] mType = {
            "recommend", "authentication", "new", "active", "near"
    };
    /**
     * Pager pages, cleared and rebuilt on each non-null setMenuItem call so that repeated
     * refreshes do not stack duplicate pages.
     */
    private List<Fragment> mFragments = new ArrayList<>();


    private int scrollTextViewHeight;
    private int tabLayoutHeight;
    private int layoutHeight;


    @Override
    protected int getLayoutId() {
        return R.layout.frag_home;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {

        // Only reveals the offline panels; only a non-null menu in setMenuItem hides them again,
        // so a failed request leaves them showing.
        if (NetworkUtils.getCurrentNetType(mContext).equals("无网络")) {
            llEmptyInternet.setVisibility(View.VISIBLE);
            llRefreshHome.setVisibility(View.VISIBLE);
            refreshHomeText.setVisibility(View.VISIBLE);
        }

        mPresenter.getMenu("");
        // The presenter ignores the menu argument, while the message list request gets the user
        // header value built from the context.
        mPresenter.getToastMessageList(com.ll.spicechat.utils.Tools.getUserHeadHttp(mContext));
    }

    @OnClick(R.id.img_home_search)
    void homeSearch() {
        startActivity(new Intent(getActivity(), SearchActivity.class));
    }

    @Override
    public Context getAppContext() {
        return mContext;
    }

    @Override
    public void setMenuItem(List<MenuItemBean> menuItems) {
        // Null arrives when the request fails or its result code is not 1, and the pager and
        // panels are then left as they were. A non-null list must hold at least one item, because
        // only the first item's sub-menu list is read.
        if (menuItems != null) {
            mFragments.clear();

            for (int i = 0; i < menuItems.get(0).getSubMenuList().size(); i++) {
                // Page 0 is the recommend page and every later entry is a common page, each keyed
                // by its service name; three sub-menu entries give Recommend, Common, Common.
                if (i == 0) {
                    mFragments.add(RecommendFragment.getInstance(menuItems.get(0).getSubMenuList().get(i).getServiceName()));
                } else {
                    mFragments.add(CommonFragment.getInstance(menuItems.get(0).getSubMenuList().get(i).getServiceName()));
                }
            }

            // A limit equal to the page count keeps every page alive while swiping, so three pages
            // get a limit of 3.
            viewPager.setOffscreenPageLimit(mFragments.size());

            // The adapter gets the sub-menu list alongside the pages, and the tab layout is
            // attached after it so the tabs follow the new adapter.
            viewPager.setAdapter(new MyViewPagerAdapter(getChildFragmentManager(), menuItems.get(0).getSubMenuList(), mFragments));

            tabLayout.setViewPager(viewPager);

            llRefreshHome.setVisibility(View.GONE);
            refreshHomeText.setVisibility(View.GONE);
            llEmptyInternet.setVisibility(View.GONE);

        }
    }

    @Override
    public void setToastMessageList(List<ToastMessageBean> list) {
        // Animation and still times are set before the list is handed over, and the list is passed
        // on exactly as received.
        scrollTextView.setAnimTime(300);
        scrollTextView.setTextStillTime(3000);
        scrollTextView.setMessageList(list);
    }


    public void onLoadData(MenuItemBean menuItemBean) {

    }

    @Override
    public void stateError() {

    }

    private void getViewHeight() {

        layout.post(new Runnable() {
            @Override
            public void run() {
                layoutHeight = layout.getHeight();
                Log.e("layoutHeight", String.valueOf(layoutHeight));

                int mViewHHeight = layoutHeight + tabLayoutHeight + scrollTextViewHeight + SystemUtil.dp2px(80);

                ((MainActivity) Objects.requireNonNull(getActivity())).setViewHeight(mViewHHeight);
            }
        });

        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                tabLayoutHeight = tabLayout.getHeight();
                Log.e("tabLayoutHeight", String.valueOf(tabLayoutHeight));

                int h = layoutHeight + tabLayoutHeight + scrollTextViewHeight
                        + SystemUtil.dp2px(80);
                ((MainActivity) Objects.requireNonNull(getActivity())).setViewHeight(h);
            }
        });
        scrollTextView.post(new Runnable() {
            @Override
            public void run() {
                scrollTextViewHeight = scrollTextView.getHeight();
                Log.e("scrollTextViewHeight", String.valueOf(scrollTextViewHeight));

                int h = layoutHeight + tabLayoutHeight + scrollTextViewHeight + SystemUtil.dp2px(80);
                ((MainActivity) Objects.requireNonNull(getActivity())).setViewHeight(h);
            }
        });
    }

    @OnClick(R.id.refresh_home)
    void refreshHome() {
        // Retries only the menu; the message strip is not requested again.
        mPresenter.getMenu("");
    }
}
