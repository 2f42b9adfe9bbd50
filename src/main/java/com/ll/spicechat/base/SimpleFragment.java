/*
 * Gives fragments the same base as the activities: the host kept from onAttach, the app
 * RetrofitHelper, Rx requests cancelled in onDestroy, and ButterKnife binding followed by
 * initEventAndData once the view exists. Errors show as a short toast.
 */
package com.ll.spicechat.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.ll.spicechat.DefaultApplication;
import com.ll.spicechat.module.http.RetrofitHelper;
import com.ll.spicechat.utils.ToastUtil;

import butterknife.ButterKnife;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Base of every fragment: inflates getLayoutId(), binds ButterKnife views, then calls
 * initEventAndData().
 */
public abstract class SimpleFragment extends Fragment implements BaseView {

    protected Context mContext;
    protected Activity mActivity;
    /**
     * Read when the fragment object is constructed, so it is usable even before onAttach.
     */
    protected RetrofitHelper helper = DefaultApplication.getAppComponent().retrofitHelper();
    protected BottomSheetDialog mBottomSheetDialog;
    private final CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
        // The cast requires an Activity host; the same object is kept under both types.
        mActivity = (Activity) context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding here rather than in onCreateView means subclasses that replace onCreateView,
        // such as SimpleVFragment, still get their views bound.
        ButterKnife.bind(this, view);
        initEventAndData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared in onDestroy rather than onDestroyView, so requests keep running after the view
        // is torn down until the fragment itself is destroyed.
        mCompositeDisposable.clear();
    }

    protected void addSubscribe(Disposable subscription) {
        mCompositeDisposable.add(subscription);
    }

    @Override
    public void showErrorMsg(String msg) {
        ToastUtil.shortShow(msg);
    }

    @Override
    public void stateError() {
    }

    protected abstract int getLayoutId();

    protected abstract void initEventAndData();
}
