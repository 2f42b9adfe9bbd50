/*
 * Shows two tabs, messages and notifications, in a ViewPager driven by a SlidingTabLayout.
 * initEventAndData builds the tab titles from string resources and pairs them by position with an
 * IM fragment and a notification fragment. It then gives both lists to the pager adapter. The
 * presenter is supplied by the fragment component in initInject.
 */
package com.ll.spicechat.business.message;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.faceunity.nama.entity.MenuItemBean;
import com.flyco.tablayout.SlidingTabLayout;
import com.ll.spicechat.R;
import com.ll.spicechat.base.BaseFragment;
import com.ll.spicechat.business.home.MyViewPagerAdapter;
import com.ll.spicechat.business.message.im.IMFragment;
import com.ll.spicechat.business.message.notify.NotifyFragment;

import java.util.ArrayList;
import java.util.List;

public class MessageFragment extends BaseFragment<MessagePresenter> implements MessageContract.View {

    @BindView(R.id.tabLayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.layout)
    LinearLayout layout;
    @BindView(R.id.tv_top)
    TextView tvTop;
    /**
     * Title resources by tab position: index 0 labels the first page and index 1 labels the
     * second.
     */
    private final int[] mTitles = {
            R.string.main_tab_item_meun_msg, R.string.notify
    };
    private List<Fragment> mFragments = new ArrayList<>();

    private final String[] mType = {"message", "notify"
    };

    @Override
    public void stateError() {
    }

    @Override
    protected void initEventAndData() {
        tvTop.setVisibility(View.GONE);
        List<MenuItemBean> menus = new ArrayList<>();
        // The count of 2 matches mTitles, so the loop reads every title and never goes past the
        // end of the array.
        for (int index = 0; index < 2; index++) {
            MenuItemBean menuBean = new MenuItemBean();
            menuBean.setMenuName(getString(mTitles[index]));
            menus.add(menuBean);
        }
        // The order in which fragments are added must match the title order: IMFragment gets title
        // 0 and NotifyFragment gets title 1.
        mFragments.add(IMFragment.getInstance());
        mFragments.add(NotifyFragment.getInstance());
        MyViewPagerAdapter adapter = new MyViewPagerAdapter(getChildFragmentManager(), menus, mFragments);
        viewPager.setAdapter(adapter);
        // setViewPager reads the pager's adapter to build the tabs, so it has to come after
        // setAdapter.
        tabLayout.setViewPager(viewPager);


    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_message;
    }

    @Override
    protected void initInject() {
        // This call fills the presenter through the component, so it must run before any code that
        // uses the presenter.
        getFragmentComponent().inject(this);
    }

}
