/*
 * Hosts two FansFragment pages, follow first and fans second, in a ViewPager linked to a sliding
 * tab bar. The intent's "default" int chooses the starting page and falls back to 0, the follow
 * page. setViewPagerDefaultItem sets the current item and then also writes the pager's private
 * mCurItem field by reflection.
 */
package com.ll.spicechat.business.me.contacts;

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

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class ContactsActivity extends SimpleActivity {
    @BindView(R.id.layout)
    View layout;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.tabLayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    private List<Fragment> mFragments = new ArrayList<>();

    @Override
    protected int getLayout() {
        return R.layout.act_contacts_layout;
    }

    @Override
    protected void initEventAndData() {
        ImmersionBar.setTitleBar(this, layout);
        mTitle.setText(getString(R.string.title_contact));
        // Page indexes follow the order in which fragments are added: 0 is follow and 1 is fans.
        int position = getIntent().getIntExtra("default", 0);
        // The second argument selects the empty-list message in FansFragment.getEmptyView: 1 gives
        // the no-follow text, and any other value the no-fans text.
        mFragments.add(FansFragment.getInstance("follow", 1));
        mFragments.add(FansFragment.getInstance("fans", 2));

        // Tab titles are held in the same order as mFragments, so index i of both lists describes
        // one page.
        List<MenuItemBean> menuItemBeans = new ArrayList<>();
        MenuItemBean beanItem1 = new MenuItemBean();
        beanItem1.setMenuName(getString(R.string.text_follow));
        menuItemBeans.add(beanItem1);

        MenuItemBean beanItem2 = new MenuItemBean();
        beanItem2.setMenuName(getString(R.string.text_fans));
        menuItemBeans.add(beanItem2);
        viewPager.setAdapter(new MyViewPagerAdapter(getSupportFragmentManager(), menuItemBeans, mFragments));
        // The tab bar reads its titles from the pager's adapter, so this call has to come after
        // setAdapter.
        tabLayout.setViewPager(viewPager);
        setViewPagerDefaultItem(viewPager, position);

    }

    @OnClick(R.id.back)
    public void onViewClicked(View view) {
        finish();
    }

    public void setViewPagerDefaultItem(ViewPager mViewPager, int item) {
        mViewPager.setCurrentItem(item);
        Class c = mViewPager.getClass();
        Field field;
        try {
            // getDeclaredField searches only the runtime class itself, so the field is found only
            // when mViewPager is exactly a ViewPager; otherwise the exception is printed and just
            // setCurrentItem takes effect.
            field = c.getDeclaredField("mCurItem");
            field.setAccessible(true);
            field.setInt(mViewPager, item);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
