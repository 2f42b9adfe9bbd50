package com.ll.spicechat.business.home;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.faceunity.nama.entity.MenuItemBean;

import java.util.List;

/** One page per fragment; the tab titles are the menu items' names, in the same order. */
public class MyViewPagerAdapter extends FragmentPagerAdapter {

    private final List<MenuItemBean> menus;
    private final List<Fragment> fragments;

    public MyViewPagerAdapter(FragmentManager fm, List<MenuItemBean> menus, List<Fragment> fragments) {
        super(fm);
        this.menus = menus;
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return menus.get(position).getMenuName();
    }
}
