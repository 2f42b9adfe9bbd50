package com.ll.spicechat.widget;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTabHost;

import java.util.ArrayList;
import java.util.List;

/** FragmentTabHost that can hand back the fragment of a tab by index. */
public class CustomFragmentTabHost extends FragmentTabHost {

    private FragmentManager manager;
    private final List<String> tags = new ArrayList<>();

    public CustomFragmentTabHost(Context context) {
        super(context);
    }

    public CustomFragmentTabHost(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setup(Context context, FragmentManager manager, int containerId) {
        super.setup(context, manager, containerId);
        this.manager = manager;
    }

    @Override
    public void addTab(TabSpec tabSpec, Class<?> clss, Bundle args) {
        super.addTab(tabSpec, clss, args);
        tags.add(tabSpec.getTag());
    }

    /** The tab's fragment, or null until that tab has been shown once. */
    public Fragment getFragment(int index) {
        return manager.findFragmentByTag(tags.get(index));
    }
}
