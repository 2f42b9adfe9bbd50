/*
 * Runs the anchor-certification requests through RetrofitHelper, each with
 * RxUtil.rxSchedulerHelper and a CommonSubscriber bound to the view, registered through
 * addSubscribe. Each onNext calls super.onNext first and then treats result code 1 as success. On
 * any other code, jobs and certification show the server message, while the example video and
 * upload token are silently ignored.
 */
package com.ll.spicechat.business.me.authentication;

import com.faceunity.bean.UploadImgUrlBean;
import com.faceunity.nama.entity.VideoBean;
import com.faceunity.nama.utils.SharedPreferencesUtil;
import com.ll.spicechat.base.RxPresenter;
import com.ll.spicechat.module.bean.BaseBean;
import com.ll.spicechat.module.bean.JobBean;
import com.ll.spicechat.module.http.CommonSubscriber;
import com.ll.spicechat.module.http.RetrofitHelper;
import com.ll.spicechat.utils.RxUtil;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * Anchor certification: jobs, the official example video, the upload token, and the submission.
 * The String arguments named type are the request head.
 */
public class AuthenticationPresenter extends RxPresenter<AuthenticationContract.View> implements AuthenticationContract.Presenter {

    /**
     * Injected through the constructor and used for every request.
     */
    private RetrofitHelper helper;

    @Inject
    public AuthenticationPresenter(RetrofitHelper helper) {
        this.helper = helper;
    }

    @Override
    public void getJobList(String type) {
        addSubscribe(helper.getJobList(type)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<BaseBean<List<JobBean>>>(mView) {
                    @Override
                    public void onNext(BaseBean<List<JobBean>> bean) {
                        super.onNext(bean);
                        // Any code other than 1 shows the server's result message instead of
                        // updating the list.
                        if (bean.getResultCode() == 1) {
                            mView.setJobList(bean.getDataCollection());
                        } else {
                            mView.showErrorMsg(bean.getResultMessage());
                        }
                    }
                }));
    }

    @Override
    public void getExampleVideo(String type) {
        addSubscribe(helper.getExampleVideo(type)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<BaseBean<VideoBean>>(mView) {
                    @Override
                    public void onNext(BaseBean<VideoBean> bean) {
                        super.onNext(bean);
                        // A failure or missing data leaves the example video unset, with no error
                        // shown.
                        if (bean.getResultCode() == 1 && bean.getDataCollection() != null) {
                            mView.setExampleVideo(bean.getDataCollection().getPath());
                        }
                    }
                }));
    }

    @Override
    public void certifiedAnchor(Map<String, Object> stringObjectMap) {
        addSubscribe(helper.certifiedAnchor(stringObjectMap)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<BaseBean>(mView) {
                    @Override
                    public void onNext(BaseBean bean) {
                        super.onNext(bean);
                        if (bean.getResultCode() == 1) {
                            // Passes the success message on so the view can report it.
                            mView.certifiedAnchorComplete(bean.getResultMessage());
                        } else {
                            mView.showErrorMsg(bean.getResultMessage());
                        }
                    }
                }));
    }

    // Keeps the Qiniu resource url and token, as the other authentication screens do.
    @Override
    public void getUploadImgUrl() {
        addSubscribe(helper.getUploadImgUrl()
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<BaseBean<UploadImgUrlBean>>(mView) {
                    @Override
                    public void onNext(BaseBean<UploadImgUrlBean> bean) {
                        super.onNext(bean);
                        if (bean.getResultCode() == 1) {
                            // Uses the application context from the view, not a screen context.
                            SharedPreferencesUtil sp = SharedPreferencesUtil.getInstance(mView.getAppContext());
                            sp.setQiniuUrl(bean.getDataCollection().getResourceUrl());
                            // Step 2's upload builds URLs from the resource URL stored here; any
                            // non-1 code leaves the stored values as they were.
                            sp.setQiniuToken(bean.getDataCollection().getToken());
                        }
                    }
                }));
    }
}
