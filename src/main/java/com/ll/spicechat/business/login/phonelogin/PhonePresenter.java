/*
 * Drives the phone and social login screen by sending requests through RetrofitHelper and
 * reporting the results to the view. Each request is registered with addSubscribe and composed
 * with rxSchedulerHelper. In most handlers a result code of 1 means success. A successful
 * Facebook, Google or Twitter login hands the returned UserBean to loginYx, which logs in to the
 * NIM messaging service and only then tells the view through thirdLoginSuccess. Captcha,
 * registration check, invite code and share binding each report to their own view callback.
 */
package com.ll.spicechat.business.login.phonelogin;

import android.util.Log;

import com.faceunity.nama.entity.UserBean;
import com.faceunity.nama.utils.SharedPreferencesUtil;
import com.ll.spicechat.base.RxPresenter;
import com.ll.spicechat.module.bean.BaseBean;
import com.ll.spicechat.module.bean.InviteCodeBean;
import com.ll.spicechat.module.http.CommonSubscriber;
import com.ll.spicechat.module.http.RetrofitHelper;
import com.ll.spicechat.utils.RxUtil;
import com.ll.spicechat.utils.ToastUtil;
import com.ll.spicechat.utils.Tools;
import com.ll.spicechat.utils.nim.NimUIKitImpl;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.LoginInfo;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class PhonePresenter extends RxPresenter<PhoneContract.View> implements PhoneContract.Presenter {
    /**
     * Supplied by injection and used for every request.
     */
    private RetrofitHelper retrofitHelper;

    @Inject
    public PhonePresenter(RetrofitHelper retrofitHelper) {
        this.retrofitHelper=retrofitHelper;
    }

    @Override
    public void sendCaptcha(String phone,String areaCode){
        // The header value from getUserHeadHttp goes as its own argument here. The Google and
        // Twitter logins put it in the request map instead.
        addSubscribe(retrofitHelper.sendPhoneCode(Tools.getUserHeadHttp(mView.getAppContext()),phone,areaCode)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<BaseBean<Void>>(mView){
                    @Override
                    public void onNext(BaseBean<Void> bean) {
                        super.onNext(bean);

                        if(bean.getResultCode()==1){
                            // The view gets back the same phone passed in, not a value from the
                            // response.
                            mView.sendSuccess(phone);
                        }else {
                            ToastUtil.shortShow(bean.getResultMessage());
                        }
                    }

                }));
    }

    @Override
    public void loginFaceBook(final String uid, final String name){
        Map<String, Object> map = new HashMap<>();
        map.put("uid",uid);
        // replace removes every space, not just leading and trailing ones, so "Ann Lee" is sent as
        // "AnnLee". A null name throws before any request is made.
        map.put("name",name.replace(" ", ""));
        map.put("imageUrl","");
        addSubscribe(retrofitHelper.loginFacebook(Tools.getUserHeadHttp(mView.getAppContext()),map).compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<BaseBean<UserBean>>(mView) {
                    @Override
                    public void onNext(BaseBean<UserBean> bean) {
                        super.onNext(bean);

                        if(bean.getResultCode()==1){
                            // Only starts the NIM login. The view hears of success later, from
                            // loginYx's callback.
                            loginYx(bean.getDataCollection());
                            // The account form is saved right after the NIM login is started,
                            // whether or not that login later succeeds.
                            SharedPreferencesUtil.getInstance(mView.getAppContext()).setAccountForm("Facebook");
                        }
                        // The server's message is shown after both success and failure.
                        ToastUtil.shortShow(bean.getResultMessage());
                    }
                }));
    }

    @Override
    public void loginGoogle(final String uid, final String name){
        Map<String, Object> map = new HashMap<>();
        map.put("uid",uid);
        map.put("name",name.replace(" ", ""));
        map.put("imageUrl","");
        // Unlike the Facebook request, the header value travels inside the map under "head".
        map.put("head", Tools.getUserHeadHttp(mView.getAppContext()));
        addSubscribe(retrofitHelper.loginGoogle(map).compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<BaseBean<UserBean>>(mView) {
                    @Override
                    public void onNext(BaseBean<UserBean> bean) {
                        super.onNext(bean);

                        if(bean.getResultCode()==1){
                            loginYx(bean.getDataCollection());
                            SharedPreferencesUtil.getInstance(mView.getAppContext()).setAccountForm("Google");
                        }
                        ToastUtil.shortShow(bean.getResultMessage());
                    }
                }));

    }

    @Override
    public void loginTwitter(final String uid, final String name){
        Map<String, Object> map = new HashMap<>();
        map.put("uid",uid);
        map.put("name",name.replace(" ", ""));
        map.put("imageUrl","");
        map.put("head", Tools.getUserHeadHttp(mView.getAppContext()));
        addSubscribe(retrofitHelper.loginTwitter(map).compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<BaseBean<UserBean>>(mView) {
                    @Override
                    public void onNext(BaseBean<UserBean> bean) {
                        super.onNext(bean);

                        if(bean.getResultCode()==1){
                            loginYx(bean.getDataCollection());
                            SharedPreferencesUtil.getInstance(mView.getAppContext()).setAccountForm("Twitter");
                        }
                        ToastUtil.shortShow(bean.getResultMessage());

                    }
                }));
    }

    @Override
    public void loginYx(final UserBean bean){
        NimUIKitImpl.login(new LoginInfo(bean.getYunxinAccid(), bean.getSession()), new RequestCallback<LoginInfo>() {
            @Override
            public void onSuccess(LoginInfo loginInfo) {
                Log.i("loginNim","login success");
                Log.i("loginNim",loginInfo.getAccount());
                // thirdLoginSuccess receives the original UserBean, not the NIM LoginInfo.
                mView.thirdLoginSuccess(bean);
            }

            @Override
            public void onFailed(int code) {
                // Codes 302 and 404 get one fixed message. Any other code is shown with the code
                // appended, so a failure never reaches the view.
                if (code == 302 || code == 404) {
                    ToastUtil.shortShow("账号密码错误");
                } else {
                    ToastUtil.shortShow("登录失败: " + code);
                }
            }

            @Override
            public void onException(Throwable exception) {
                exception.printStackTrace();
                ToastUtil.shortShow("登录失败: " + exception.getMessage());
            }
        });
    }


    @Override
    public void isRegister(String phone){
        addSubscribe(retrofitHelper.isRegister(Tools.getUserHeadHttp(mView.getAppContext()),phone).compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<BaseBean<Integer>>(mView) {
                    @Override
                    public void onNext(BaseBean<Integer> bean) {
                        super.onNext(bean);

                        if(bean.getResultCode()==1){
                            // The Integer payload goes to the view unchanged. How it is read is up
                            // to complete.
                            mView.complete(bean.getDataCollection());
                        }else {
                            ToastUtil.shortShow(bean.getResultMessage());
                        }
                    }
                }));
    }

    @Override
    public void getInviteCode(String mobile,String area) {
        // No header value is sent here, and this subscriber is built without the view.
        addSubscribe(retrofitHelper.getInviteCode(mobile,area).compose(RxUtil.rxSchedulerHelper())
        .subscribeWith(new CommonSubscriber<BaseBean<InviteCodeBean>>(){

            @Override
            public void onNext(BaseBean<InviteCodeBean> inviteCodeBeanBaseBean) {
                super.onNext(inviteCodeBeanBaseBean);
                // Nothing is shown when the result code is not 1, so the user gets no feedback on
                // failure.
                if(inviteCodeBeanBaseBean.getResultCode()==1){
                    mView.getInviteCodeComplete(inviteCodeBeanBaseBean.getDataCollection().getInviteCode());
                }
            }
        }));
    }

    @Override
    public void shareBinding(String mobile, String sharecode) {
        // The third argument is always "2".
        addSubscribe(retrofitHelper.makeShareBinding(mobile,sharecode,"2").compose(RxUtil.rxSchedulerHelper())
        .subscribeWith(new CommonSubscriber<BaseBean<Void>>(){

            @Override
            public void onNext(BaseBean<Void> voidBaseBean) {
                super.onNext(voidBaseBean);
                // Called for every response, whatever its result code.
                mView.shareBindingComplete();
            }
        }));
    }
}
