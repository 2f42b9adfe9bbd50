package com.ll.spicechat.base;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;

/**
 * Pager page that loads only while shown: initEventAndData() runs each time the page is visible
 * with its view created. Subclasses set isVisible from setUserVisibleHint.
 */
public abstract class SimpleMediaFragment extends SimpleFragment {

    protected boolean isViewInitiated;
    protected boolean isVisible;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        ButterKnife.bind(this, view);
        isViewInitiated = true;
        isCanLoadData();
    }

    protected void isCanLoadData() {
        if (isViewInitiated && isVisible) {
            initEventAndData();
        }
    }
}
