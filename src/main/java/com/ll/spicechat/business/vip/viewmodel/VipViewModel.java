/*
 * Holds the LiveData that VipRecordActivity observes, and fills it from a purchase record request
 * run off the main thread.
 */
package com.ll.spicechat.business.vip.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.ll.spicechat.module.bean.BaseBean;
import com.ll.spicechat.module.bean.VipRecordBean;
import com.ll.spicechat.module.network.model.BaseViewModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * 会员
 */
public class VipViewModel extends BaseViewModel {


    public  MutableLiveData<BaseBean<List<VipRecordBean>>> getVipRecordListResult = new MutableLiveData<>();


    /**
     * The request runs on the IO scheduler and its result is delivered on the main thread. Errors
     * are converted by throwableProcess into a BaseBean stored in the same LiveData, so observers
     * run on failure too and check isSuccess.
     */
    public void getVipRecordList(int pageNo, int pageSize) {
        getDisposable().add(VipApiService.INSTANCE.getVipRecordList(pageNo, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(body -> {
                    // setValue is valid here because observeOn places this callback on the main
                    // thread.
                    getVipRecordListResult.setValue(body);
                }, throwable -> getVipRecordListResult.setValue(throwableProcess(throwable))));
    }
}
