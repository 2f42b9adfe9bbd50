/*
 * Fetches the Me tab's data through RetrofitHelper and reports each reply to the attached view.
 * Every request is moved onto the schedulers from RxUtil.rxSchedulerHelper and handed to
 * addSubscribe. The two user-loading entry points share loadUser and differ only in which view
 * setter gets the result. The translation request calls the view only on success. The order
 * request has no view callback, so only CommonSubscriber's error handling reaches the view.
 */
package com.ll.spicechat.business.me;

import com.faceunity.nama.entity.TranslateServerBean;
import com.faceunity.nama.entity.UserBean;
import com.ll.spicechat.base.RxPresenter;
import com.ll.spicechat.module.bean.BaseBean;
import com.ll.spicechat.module.http.CommonSubscriber;
import com.ll.spicechat.module.http.RetrofitHelper;
import com.ll.spicechat.utils.RxUtil;

import javax.inject.Inject;

/**
 * Loads the signed-in user and the translation package for the Me tab. The argument named userId
 * is the request head (Tools.getUserHeadHttp).
 */
public class MePresenter extends RxPresenter<MeContract.View> implements MeContract.Presenter {

    /**
     * Set once by the injected constructor and shared by every request method here.
     */
    private RetrofitHelper helper;

    @Inject
    public MePresenter(RetrofitHelper helper) {
        this.helper = helper;
    }

    @Override
    public void getUserData(String userId) {
        loadUser(userId, false);
    }

    @Override
    public void getUserData_1(String userId) {
        loadUser(userId, true);
    }

    // A failed reply hands null on, which still stops the view's refresh spinner.
    private void loadUser(String head, boolean second) {
        // getUserData and getUserData_1 both end here, so a change to the request or its result
        // handling affects both.
        addSubscribe(helper.getUserInfo(head)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<BaseBean<UserBean>>(mView) {
                    @Override
                    public void onNext(BaseBean<UserBean> bean) {
                        super.onNext(bean);
                        // Only resultCode 1 passes the payload on; any other code, for example 0,
                        // reaches the view as null.
                        show(bean.getResultCode() == 1 ? bean.getDataCollection() : null);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Calling super first means the view enters its error state through
                        // stateError before it receives the null user.
                        super.onError(e);
                        show(null);
                    }

                    private void show(UserBean user) {
                        // The captured flag is true only for getUserData_1, which routes the
                        // result to setData_1 instead of setData.
                        if (second) {
                            mView.setData_1(user);
                        } else {
                            mView.setData(user);
                        }
                    }
                }));
    }

    @Override
    public void getTranslateServer(String userId) {
        addSubscribe(helper.getTranslateServer(userId)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<BaseBean<TranslateServerBean>>(mView) {
                    @Override
                    public void onNext(BaseBean<TranslateServerBean> bean) {
                        super.onNext(bean);
                        // A reply with any resultCode other than 1 is dropped silently, and the
                        // view keeps its current translation data.
                        if (bean.getResultCode() == 1) {
                            mView.setTranslateServer(bean.getDataCollection());
                        }
                    }
                }));
    }

    /**
     * Places a recharge order (addIpaMoney.do) with the head and the encrypted body; the view has
     * no callback for it.
     */
    @Override
    public void createOrder(String flag, String extra) {
        // The subscriber body is empty, so a successful reply is ignored and a failure only
        // triggers CommonSubscriber's stateError.
        addSubscribe(helper.getRechargeOrder(flag, extra)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<BaseBean<String>>(mView) {
                }));
    }
}
