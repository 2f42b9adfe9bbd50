package com.ll.spicechat.module.network.model;

import androidx.lifecycle.ViewModel;

import com.ll.spicechat.module.bean.BaseBean;

import io.reactivex.disposables.CompositeDisposable;
import retrofit2.HttpException;

/**
 * ViewModel whose requests are disposed with it. A failed request is turned into a BaseBean
 * carrying the error, so observers get one kind of result.
 */
public class BaseViewModel extends ViewModel {
    private final CompositeDisposable disposable = new CompositeDisposable();

    protected CompositeDisposable getDisposable() {
        return disposable;
    }

    // resultCode is the HTTP status of a failed reply, -1 when no reply came.
    @SuppressWarnings("rawtypes")
    protected BaseBean throwableProcess(Throwable throwable) {
        BaseBean bean = new BaseBean();
        bean.setResultCode(throwable instanceof HttpException ? ((HttpException) throwable).code() : -1);
        bean.setResultMessage(throwable.getMessage());
        return bean;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        disposable.dispose();
    }
}
