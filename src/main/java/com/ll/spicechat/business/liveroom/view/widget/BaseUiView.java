/*
 * Base for custom RelativeLayout widgets that inflate a data-binding layout into themselves when
 * constructed. The constructor inflates the layout named by getContentViewLayoutId, and
 * onFinishInflate then calls initView, so binding is ready before initView runs. A
 * CompositeDisposable is created on first request and collects async work until releaseDisposable
 * disposes it.
 */
package com.ll.spicechat.business.liveroom.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import io.reactivex.disposables.CompositeDisposable;

/**
 * 自定义视图基类
 */
public abstract class BaseUiView <T extends ViewDataBinding> extends RelativeLayout {
    protected T binding;
    protected Context context;

    protected CompositeDisposable compositeDisposable;

    public BaseUiView(Context context) {
        super(context);
        init(context);
    }

    public BaseUiView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context){
        this.context = context;
        // Runs inside the constructor, before subclass fields are initialized, so
        // getContentViewLayoutId must not read subclass state.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), getContentViewLayoutId(), this, true);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initView();
    }

    /** 获取布局文件 */
    protected abstract int getContentViewLayoutId();

    /** 视图初始化 */
    protected abstract void initView();


    // ================================
    // 异步任务管理
    // ================================

    protected CompositeDisposable getComDisposable() {
        if (compositeDisposable == null) {
            compositeDisposable = new CompositeDisposable();
        }
        return compositeDisposable;
    }

    /** 释放异步操作 */
    protected void releaseDisposable() {
        // The disposed instance stays in the field, so getComDisposable keeps returning it, and
        // RxJava disposes anything later added to it at once.
        if (compositeDisposable != null && !compositeDisposable.isDisposed()) {
            compositeDisposable.dispose();
        }
    }
}
