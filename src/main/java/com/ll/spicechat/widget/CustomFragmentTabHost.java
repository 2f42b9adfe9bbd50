package com.ll.spicechat.widget;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TabHost;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;

import java.util.ArrayList;
import java.util.List;

/**
 * TabHost whose tabs are fragments: a tab's fragment is created once and then shown or hidden, so its view and
 * one-time set-up last across visits; the shown tab is resumed and the hidden ones are paused, so each visit
 * runs the tab's onResume. Hands back the fragment of a tab by index.
 */
public class CustomFragmentTabHost extends TabHost implements TabHost.OnTabChangeListener {

    private Context context;
    private FragmentManager manager;
    private int containerId;
    private OnTabChangeListener listener;
    private final List<String> tags = new ArrayList<>();
    private final List<Class<?>> classes = new ArrayList<>();
    private final List<Bundle> args = new ArrayList<>();

    public CustomFragmentTabHost(Context context) {
        super(context);
    }

    public CustomFragmentTabHost(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setup(Context context, FragmentManager manager, int containerId) {
        setup();
        this.context = context;
        this.manager = manager;
        this.containerId = containerId;
        super.setOnTabChangedListener(this);
    }

    public void addTab(TabSpec tabSpec, Class<?> clss, Bundle args) {
        tabSpec.setContent(tag -> new View(context));
        tags.add(tabSpec.getTag());
        classes.add(clss);
        this.args.add(args);
        addTab(tabSpec);
    }

    @Override
    public void setOnTabChangedListener(OnTabChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // the first tab, when no tab change has shown it yet
        manager.executePendingTransactions();
        if (manager.findFragmentByTag(getCurrentTabTag()) == null) show(getCurrentTabTag());
    }

    @Override
    public void onTabChanged(String tabId) {
        show(tabId);
        if (listener != null) listener.onTabChanged(tabId);
    }

    private void show(String tag) {
        FragmentTransaction ft = manager.beginTransaction();
        for (int i = 0; i < tags.size(); i++) {
            Fragment fragment = manager.findFragmentByTag(tags.get(i));
            if (!tags.get(i).equals(tag)) {
                if (fragment != null) ft.hide(fragment).setMaxLifecycle(fragment, Lifecycle.State.STARTED);
            } else if (fragment == null) {
                ft.add(containerId, Fragment.instantiate(context, classes.get(i).getName(), args.get(i)), tag);
            } else {
                ft.show(fragment).setMaxLifecycle(fragment, Lifecycle.State.RESUMED);
            }
        }
        ft.commit();
    }

    /** The tab's fragment, or null until that tab has been shown once. */
    public Fragment getFragment(int index) {
        return manager.findFragmentByTag(tags.get(index));
    }
}
