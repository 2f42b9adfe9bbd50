/*
 * Runs the three point-task requests and publishes each outcome in its own LiveData for activities
 * to observe. Each call does its network work on the io scheduler and switches back to the main
 * thread, where setValue must be called. It then stores either the response or throwableProcess(e)
 * in the same LiveData, so observers handle success and failure from one stream. Each subscription
 * is added to getDisposable().
 */
package com.ll.spicechat.business.integral.model;

import androidx.lifecycle.MutableLiveData;

import com.ll.spicechat.business.integral.IntegralManager;
import com.ll.spicechat.business.integral.bean.IntegralFinishBean;
import com.ll.spicechat.business.integral.bean.IntegralListBean;
import com.ll.spicechat.module.bean.BaseBean;
import com.ll.spicechat.module.network.model.BaseViewModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class IntegralViewModel extends BaseViewModel {

    public MutableLiveData<BaseBean<IntegralListBean>> getIntegralTaskResult = new MutableLiveData<>();
    public MutableLiveData<BaseBean> integralTaskReportResult = new MutableLiveData<>();
    public MutableLiveData<BaseBean<List<IntegralFinishBean>>> getIntegralFinishListResult = new MutableLiveData<>();

    /**
     * 获取积分任务列表
     */
    public void getIntegralTask() {
        // The task list is requested for the advertising id held by the IntegralManager singleton.
        String myGoogleAdId = IntegralManager.getInstance().getGaid();
        getDisposable().add(IntegralApiService.INSTANCE.getIntegralTask(myGoogleAdId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> getIntegralTaskResult.setValue(result), e -> {
                    // Errors are turned into a BaseBean by throwableProcess, so observers check
                    // isSuccess instead of handling exceptions.
                    getIntegralTaskResult.setValue(throwableProcess(e));
                }));
    }

    /**
     * 积分任务上报
     */
    public void integralTaskReport(String offerId) {
        getDisposable().add(IntegralApiService.INSTANCE.integralTaskReport(offerId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    integralTaskReportResult.setValue(result);
                }, e -> {
                    // A failed report is published to the same LiveData as a successful one, in
                    // the form throwableProcess gives it.
                    integralTaskReportResult.setValue(throwableProcess(e));
                }));
    }

    /**
     * 完成任务列表
     */
    public void getIntegralFinishList(int page, int rows) {
        getDisposable().add(IntegralApiService.INSTANCE.getIntegralFinishList(page, rows)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    getIntegralFinishListResult.setValue(result);
                }, e -> {
                    getIntegralFinishListResult.setValue(throwableProcess(e));
                }));
    }
}
