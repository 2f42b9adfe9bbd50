/*
 * Gives every activity its shared setup in onCreate, in this order: the app-wide RetrofitHelper, a
 * permission helper, a TakePhoto picker, the content view, the immersive status bar and
 * ButterKnife, and only then the subclass's initEventAndData. TakePhoto is fed the activity's
 * onCreate, onActivityResult and onSaveInstanceState calls. Subclasses register Rx requests with
 * addSubscribe so onDestroy cancels them, and show a blocking progress dialog through showLoading
 * and dismissLoading. Picker failures and BaseView errors both end in a short toast.
 */
package com.ll.spicechat.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.gyf.barlibrary.ImmersionBar;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.app.TakePhotoImpl;
import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.TResult;
import com.ll.spicechat.DefaultApplication;
import com.ll.spicechat.module.http.RetrofitHelper;
import com.ll.spicechat.utils.ToastUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;

import butterknife.ButterKnife;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Base of every screen: sets the layout (data-bound when the layout is one), binds ButterKnife
 * views, then calls initEventAndData(). Photos picked with takePhoto arrive in takeSuccess().
 */
public abstract class SimpleActivity<B extends ViewDataBinding> extends AppCompatActivity
        implements BaseView, TakePhoto.TakeResultListener {

    protected Activity mContext;
    protected RetrofitHelper helper;
    protected B binding;
    protected RxPermissions mRxPermissions;
    protected TakePhoto takePhoto;
    protected BottomSheetDialog mBottomSheetDialog;
    protected ImmersionBar mImmersionBar;
    private ProgressDialog mLoadingDialog;
    private final CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // Taken from the application component before any subclass code runs, so initEventAndData
        // can already use it.
        helper = DefaultApplication.getAppComponent().retrofitHelper();
        mRxPermissions = new RxPermissions(this);
        // The activity is both host and result listener, so picks come back to takeSuccess,
        // takeFail or takeCancel below.
        takePhoto = new TakePhotoImpl(this, this);
        // Lets TakePhoto restore its pending state after the activity is recreated;
        // savedInstanceState is null on a first start.
        takePhoto.onCreate(savedInstanceState);
        // Sets the content; binding stays null for a plain (not data-binding) layout.
        binding = DataBindingUtil.setContentView(this, getLayout());
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.init();
        // ButterKnife looks its ids up in the content view, so it must run after the content is
        // set. initEventAndData runs last so subclasses find views and binding ready.
        ButterKnife.bind(this);
        initEventAndData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded so a gallery or camera pick started through takePhoto reaches
        // its listener, whatever else the request code is used for.
        takePhoto.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // TakePhoto writes its state into the bundle before the super call saves it, pairing with
        // the restore in onCreate.
        takePhoto.onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A dialog still showing is dismissed so it does not outlive its window, and clearing
        // cancels every request added with addSubscribe so no callback reaches this screen
        // afterwards.
        dismissLoading();
        mCompositeDisposable.clear();
    }

    protected void addSubscribe(Disposable subscription) {
        mCompositeDisposable.add(subscription);
    }

    public void showLoading(String msg) {
        showLoading(msg, false);
    }

    public void showLoadingCanCancel(String msg) {
        showLoading(msg, true);
    }

    /**
     * One dialog is created lazily and reused; each call replaces the message and the cancelable
     * flag, so a second call while it is showing only updates it.
     */
    private void showLoading(String msg, boolean cancelable) {
        if (mLoadingDialog == null) {
            mLoadingDialog = new ProgressDialog(this);
        }
        mLoadingDialog.setMessage(msg);
        mLoadingDialog.setCancelable(cancelable);
        mLoadingDialog.show();
    }

    public void dismissLoading() {
        // Does nothing when no dialog was ever created or it is already hidden.
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    protected void closeKeyboard() {
        // The keyboard is closed through the focused view's window token; with no focused view
        // there is nothing to hide.
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    // Crop to an outputX x outputY picture.
    protected CropOptions getCropOptions(int outputX, int outputY) {
        return new CropOptions.Builder().setOutputX(outputX).setOutputY(outputY).create();
    }

    /**
     * Empty here: screens that pick photos override it to use the result.
     */
    @Override
    public void takeSuccess(TResult result) {
    }

    /**
     * Failures go through showErrorMsg, so a screen that overrides it changes these messages too.
     */
    @Override
    public void takeFail(TResult result, String msg) {
        showErrorMsg(msg);
    }

    @Override
    public void takeCancel() {
    }

    @Override
    public void showErrorMsg(String msg) {
        ToastUtil.shortShow(msg);
    }

    /**
     * Empty here: screens that need an error state override it.
     */
    @Override
    public void stateError() {
    }

    /**
     * Layout resource handed to DataBindingUtil.setContentView in onCreate.
     */
    protected abstract int getLayout();

    /**
     * Runs once at the end of onCreate, with views and binding in place.
     */
    protected abstract void initEventAndData();
}
