/*
 * Presenter behind the email and third-party login screen: each public method starts one
 * RetrofitHelper request, applies RxUtil.rxSchedulerHelper, and registers the subscription with
 * addSubscribe from RxPresenter. Results go back to the bound view mView through
 * EmailContract.View callbacks. The Facebook, Google and Twitter logins share one sequence: post
 * the user id and a space-free name, and on result code 1 hand the returned UserBean to loginYx.
 * loginYx signs into the NIM SDK and calls thirdLoginSuccess only once that login succeeds. mView
 * must be attached before the login methods run, since they read its context at once.
 */
package com.ll.spicechat.business.login.emaillogin;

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

public class EmailPresenter extends RxPresenter<EmailContract.View> implements EmailContract.Presenter {

    /**
     * Set once by the injected constructor; every request below goes through it.
     */
    private RetrofitHelper retrofitHelper;

    @Inject
    public EmailPresenter(RetrofitHelper retrofitHelper) {
        this.retrofitHelper = retrofitHelper;
    }

    @Override
    public void sendCaptcha(String account) {
        // Requests a login captcha for the address. On success the view gets back the same account
        // string it passed in, and any error is shown as the exception's toString text.
        addSubscribe(retrofitHelper.sendEmailCaptchaLogin(account).compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<BaseBean>(mView) {
                    @Override
                    public void onNext(BaseBean bean) {
                        super.onNext(bean);
                        mView.sendSuccess(account);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showErrorMsg(e.toString());
                    }
                }));
    }

    @Override
    public void sendCaptchaBinding(String account) {
        // Same flow as sendCaptcha but against the binding captcha endpoint; the view cannot tell
        // the two apart from the callback, as both end in sendSuccess(account).
        addSubscribe(retrofitHelper.sendEmailCaptchaBinding(account).compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<BaseBean>(mView) {
                    @Override
                    public void onNext(BaseBean bean) {
                        super.onNext(bean);
                        mView.sendSuccess(account);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showErrorMsg(e.toString());
                    }
                }));
    }

    @Override
    public void loginFaceBook(String id, String name) {
        Map params = new HashMap<>();
        params.put("uid", id);
        // Spaces are stripped before sending, so a name "a b c" is posted as "abc"; imageUrl is
        // always sent empty.
        params.put("name", name.replace(" ", ""));
        params.put("imageUrl", "");
        // Unlike the Google and Twitter logins, the head value goes to loginFacebook as a separate
        // argument rather than into the map.
        addSubscribe(retrofitHelper.loginFacebook(Tools.getUserHeadHttp(this.mView.getAppContext()), params).compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<BaseBean<UserBean>>(mView) {
                    @Override
                    public void onNext(BaseBean<UserBean> bean) {
                        super.onNext(bean);
                        if (bean.getResultCode() == 1) {
                            loginYx(bean.getDataCollection());
                            // The account form is stored as soon as loginYx is called, not when
                            // its asynchronous NIM login completes.
                            SharedPreferencesUtil.getInstance(mView.getAppContext()).setAccountForm("Facebook");
                        }
                        // The server message is toasted for every response, whatever its result
                        // code.
                        ToastUtil.shortShow(bean.getResultMessage());
                    }
                }));
    }

    @Override
    public void loginGoogle(String id, String name) {
        Map params = new HashMap<>();
        params.put("uid", id);
        params.put("name", name.replace(" ", ""));
        params.put("imageUrl", "");
        // Here the head value travels inside the parameter map.
        params.put("head", Tools.getUserHeadHttp(this.mView.getAppContext()));
        addSubscribe(retrofitHelper.loginGoogle(params).compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<BaseBean<UserBean>>(mView) {
                    @Override
                    public void onNext(BaseBean<UserBean> bean) {
                        super.onNext(bean);
                        if (bean.getResultCode() == 1) {
                            loginYx(bean.getDataCollection());
                            SharedPreferencesUtil.getInstance(mView.getAppContext()).setAccountForm("Google");
                        }
                        ToastUtil.shortShow(bean.getResultMessage());
                    }
                }));
    }

    @Override
    public void loginTwitter(String id, String name) {
        Map<String, Object> params = new HashMap<>();
        params.put("uid", id);
        params.put("name", name.replace(" ", ""));
        params.put("imageUrl", "");
        params.put("head", Tools.getUserHeadHttp(this.mView.getAppContext()));
        addSubscribe(retrofitHelper.loginTwitter(params).compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<BaseBean<UserBean>>(mView) {
                    @Override
                    public void onNext(BaseBean<UserBean> bean) {
                        super.onNext(bean);
                        if (bean.getResultCode() == 1) {
                            loginYx(bean.getDataCollection());
                            SharedPreferencesUtil.getInstance(mView.getAppContext()).setAccountForm("Twitter");
                        }
                        ToastUtil.shortShow(bean.getResultMessage());
                    }
                }));
    }

    @Override
    public void loginYx(UserBean userBean) {
        // Logs into NIM with the accid and session from the server's UserBean; the callbacks
        // arrive later, and only onSuccess moves the view on.
        NimUIKitImpl.login(new LoginInfo(userBean.getYunxinAccid(), userBean.getSession()), new RequestCallback<LoginInfo>() {
            @Override
            public void onSuccess(LoginInfo loginInfo) {
                Log.i("loginNim", "login success");
                Log.i("loginNim", loginInfo.getAccount());
                mView.thirdLoginSuccess(userBean);
            }

            @Override
            public void onFailed(int i) {
                // Codes 302 and 404 share one fixed message; any other code is appended to a
                // generic failure text, so code 500 gives a toast ending in ": 500".
                if (i == 302 || i == 404) {
                    ToastUtil.shortShow("账号密码错误");
                } else {
                    ToastUtil.shortShow("登录失败: " + i);
                }
            }

            @Override
            public void onException(Throwable throwable) {
                throwable.printStackTrace();
                mView.showErrorMsg(throwable.toString());
            }
        });
    }

    @Override
    public void getInviteCode(String type, String inviteCode) {
        addSubscribe(retrofitHelper.getInviteCode(type, inviteCode).compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<BaseBean<InviteCodeBean>>() {
                    @Override
                    public void onNext(BaseBean<InviteCodeBean> responseObject) {
                        super.onNext(responseObject);
                        // Only result code 1 reaches the view; any other code ends silently here.
                        if (responseObject.getResultCode() == 1) {
                            mView.getInviteCodeComplete(responseObject.getDataCollection().getInviteCode());
                        }
                    }
                }));
    }

    @Override
    public void shareBinding(String userId, String inviteCode) {
        // The third argument is the fixed value "2"; the view is told of completion for any
        // response that arrives, whatever its result code.
        addSubscribe(retrofitHelper.makeShareBinding(userId, inviteCode, "2").compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<BaseBean<Void>>() {
                    @Override
                    public void onNext(BaseBean<Void> responseObject) {
                        super.onNext(responseObject);
                        mView.shareBindingComplete();
                    }
                }));
    }
}
