package com.ll.spicechat.view.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.ViewCompat;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * A bottom sheet built from a layout; subclasses find their views in mRootView in initView.
 * The sheet's drag follows the scrolling list of the ViewPager page on screen (see onPageChange).
 */
public abstract class ViewPagerBottomSheetDialogFragment extends BottomSheetDialogFragment {

    protected View mRootView;

    protected abstract int setLayoutId();

    protected abstract void initView();

    /** Called after initView; override to add listeners. */
    protected void setListener() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRootView = inflater.inflate(setLayoutId(), container, false);
        initView();
        setListener();
        return mRootView;
    }

    /**
     * Call when the pager's page changes. BottomSheetBehavior drags with the first nested-scrolling
     * view it finds, so only the current page keeps nested scrolling; the sheet is then laid out
     * again to pick that page's list up.
     */
    protected void onPageChange(ViewPager viewPager) {
        int pageWidth = viewPager.getWidth() - viewPager.getPaddingLeft() - viewPager.getPaddingRight() + viewPager.getPageMargin();
        int target = viewPager.getPaddingLeft() + viewPager.getCurrentItem() * pageWidth;
        View current = null;
        for (int i = 0; i < viewPager.getChildCount(); i++) {
            View child = viewPager.getChildAt(i);
            if (current == null || Math.abs(child.getLeft() - target) < Math.abs(current.getLeft() - target)) current = child;
        }
        for (int i = 0; i < viewPager.getChildCount(); i++) {
            setNestedScrolling(viewPager.getChildAt(i), viewPager.getChildAt(i) == current);
        }
        if (mRootView != null && mRootView.getParent() instanceof View) ((View) mRootView.getParent()).requestLayout();
    }

    private static void setNestedScrolling(View view, boolean enabled) {
        ViewCompat.setNestedScrollingEnabled(view, enabled);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) setNestedScrolling(((ViewGroup) view).getChildAt(i), enabled);
        }
    }
}
