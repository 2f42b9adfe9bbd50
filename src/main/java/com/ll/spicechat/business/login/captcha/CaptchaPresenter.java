/*
 * Sends the captcha screen's network requests through RetrofitHelper and reports their outcomes to
 * the attached view. Each method builds its parameters, applies RxUtil's scheduler helper,
 * subscribes a CommonSubscriber and registers the subscription with addSubscribe. A result code of
 * 1 counts as success, and other codes mostly show the server's message as a toast. A successful
 * login by SMS, Facebook, Google or Twitter passes the returned UserBean to loginYx. loginYx logs
 * into the NIM SDK, and only then does the view hear loginSuccess. Most methods call
 * mView.getAppContext() straight away, so a view must be attached first.
 */
package com.ll.spicechat.business.login.captcha;

import android.util.Log;

import com.faceunity.nama.entity.UserBean;
import com.faceunity.nama.utils.SharedPreferencesUtil;
import com.ll.spicechat.base.RxPresenter;
import com.ll.spicechat.module.bean.BaseBean;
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

public class CaptchaPresenter extends RxPresenter<CaptchaContract.View> implements CaptchaContract.Presenter{

    /**
     * Source of every request observable in this class. It is injected once and never replaced.
     */
    private RetrofitHelper helper;

    /**
     * Dagger builds this through CaptchaPresenter_Factory, passing the RetrofitHelper from the
     * graph.
     */
    @Inject
    public CaptchaPresenter(RetrofitHelper helper) {
        this.helper = helper;
    }

    /**
     * 绑定手机号
     * @param phone 手机号
     * @param code 验证码
     * @param ismessage
     */
    @Override
    public void binding(String phone, String code, boolean ismessage) {
        // identityType is fixed at 4. bindingSign maps ismessage true to 2 and false to 1, so
        // binding(phone, code, true) sends bindingSign 2.
        Map<String, Object> params = new HashMap<>();
        params.put("head", Tools.getUserHeadHttp(mView.getAppContext()));
        params.put("identityType", 4);
        params.put("accountName", phone);
        params.put("bindingSign", ismessage? 2 : 1);
        params.put("verificationCode", code);

        addSubscribe(helper.bindingAccount(params).compose(RxUtil.rxSchedulerHelper())
        .subscribeWith(new CommonSubscriber<BaseBean>(mView) {
            @Override
            public void onNext(BaseBean baseBean) {
                super.onNext(baseBean);
                // Forwards the code and message whatever the result, leaving the success decision
                // to the view.
                mView.bindingComplete(baseBean.getResultCode(), baseBean.getResultMessage());
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                e.printStackTrace();
            }
        }));
    }

    /**
     * 登录
     * @param account 账号
     * @param smsCode 验证码
     */
    @Override
    public void login(String account, String smsCode) {
        Map<String, Object> params = new HashMap<>();
        params.put("head", Tools.getUserHeadHttp(mView.getAppContext()));
        params.put("os", "android");
        params.put("account", account);
        params.put("smsCode", smsCode);
        params.put("imageUrl","");
        addSubscribe(helper.loginMail(Tools.getUserHeadHttp(mView.getAppContext()),params)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<BaseBean<UserBean>>(mView) {
                    @Override
                    public void onNext(BaseBean<UserBean> baseBean) {
                        super.onNext(baseBean);
                        // Only code 1 goes on to the NIM login. The view hears loginSuccess only
                        // after that second login succeeds, not on this response.
                        if (baseBean.getResultCode() == 1) {
                            loginYx(baseBean.getDataCollection());
                        }else {
                            ToastUtil.shortShow(baseBean.getResultMessage());
                            mView.loginFail();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                }));
    }

    @Override
    public void sendCodeAgain(String account) {
        // Requests a new email code for login. Success is silent, and only a result other than 1
        // shows the server's message.
        addSubscribe(helper.sendEmailCaptchaLogin(account)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<BaseBean>(mView) {
                    @Override
                    public void onNext(BaseBean baseBean) {
                        super.onNext(baseBean);
                        if (baseBean.getResultCode()!=1) {
                            ToastUtil.shortShow(baseBean.getResultMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Passed on to the base error handling.
                        super.onError(t);
                    }
                }));
    }

    @Override
    public void sendCaptchaunBinding(String account) {
        // Same handling as sendCodeAgain, but it asks for the code through the unbinding request.
        addSubscribe(helper.sendEmailCaptchaunBinding(account)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<BaseBean>(mView) {
                    @Override
                    public void onNext(BaseBean baseBean) {
                        super.onNext(baseBean);
                        if (baseBean.getResultCode()!=1) {
                            ToastUtil.shortShow(baseBean.getResultMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                }));
    }

    @Override
    public void loginYx(UserBean bean) {
        // Logs into NIM with the account id and session from the server's user data. The bean is
        // captured and handed to the view on success. Each of the three callbacks ends in exactly
        // one of loginSuccess or loginFail.
        NimUIKitImpl.login(new LoginInfo(bean.getYunxinAccid(), bean.getSession()), new RequestCallback<LoginInfo>() {
            @Override
            public void onSuccess(LoginInfo loginInfo) {
                Log.i("loginNim","login success");
                Log.i("loginNim",loginInfo.getAccount());
                mView.loginSuccess(bean);
            }

            @Override
            public void onFailed(final int code) {
                    // Codes 302 and 404 show a fixed wrong-account-or-password message. Any other
                    // code is appended after a login-failed prefix, so 408 shows that prefix
                    // followed by 408.
                    if(code == 302 || code == 404) {
                        ToastUtil.shortShow("账号密码错误");
                    } else {
                        ToastUtil.shortShow("登录失败: " + code);
                    }
                    mView.loginFail();
            }
            @Override
            public void onException(Throwable exception) {
                exception.printStackTrace();
                mView.loginFail();
            }
        });
    }

    @Override
    public void loginFaceBook(String id, String name) {
        // Spaces are stripped from the name, so "Red Fox" is sent as "RedFox". A null name would
        // throw here. The header value goes as a separate argument to loginFacebook, not in the
        // map.
        Map<String, Object> params = new HashMap<>();
        params.put("uid",id);
        params.put("name",name.replace(" ",""));
        params.put("imageUrl","");
        addSubscribe(helper.loginFacebook(Tools.getUserHeadHttp(mView.getAppContext()),params)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<BaseBean<UserBean>>(mView) {
                    @Override
                    public void onNext(BaseBean<UserBean> baseBean) {
                        super.onNext(baseBean);
                        // The server message is shown even when the result code is not 1.
                        if (baseBean.getResultCode() == 1) {
                            loginYx(baseBean.getDataCollection());
                            // The account source is stored as soon as the server accepts the
                            // login, whatever the later NIM result is.
                            SharedPreferencesUtil.getInstance(mView.getAppContext()).setAccountForm("Facebook");
                        }
                        ToastUtil.shortShow(baseBean.getResultMessage());
                    }
                }));
    }

    @Override
    public void loginGoogle(String id, String firstName) {
        // Follows the same flow as loginFaceBook, except that the header goes inside the map and
        // the source is recorded as Google.
        Map<String, Object> params = new HashMap<>();
        params.put("uid",id);
        params.put("name",firstName.replace(" ",""));
        params.put("imageUrl","");
        params.put("head", Tools.getUserHeadHttp(mView.getAppContext()));
        addSubscribe(helper.loginGoogle(params)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<BaseBean<UserBean>>(mView) {
                    @Override
                    public void onNext(BaseBean<UserBean> baseBean) {
                        super.onNext(baseBean);
                        if (baseBean.getResultCode() == 1) {
                            loginYx(baseBean.getDataCollection());
                            SharedPreferencesUtil.getInstance(mView.getAppContext()).setAccountForm("Google");
                        }
                        ToastUtil.shortShow(baseBean.getResultMessage());
                    }
                }));
    }

    @Override
    public void loginTwitter(String id, String firstName) {
        // Follows the same flow as loginGoogle, sending to the Twitter endpoint and recording
        // Twitter as the source.
        Map<String, Object> params = new HashMap<>();
        params.put("uid",id);
        params.put("name",firstName.replace(" ",""));
        params.put("imageUrl","");
        params.put("head", Tools.getUserHeadHttp(mView.getAppContext()));
        addSubscribe(helper.loginTwitter(params)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<BaseBean<UserBean>>(mView) {
                    @Override
                    public void onNext(BaseBean<UserBean> baseBean) {
                        super.onNext(baseBean);
                        if (baseBean.getResultCode() == 1) {
                            loginYx(baseBean.getDataCollection());
                            SharedPreferencesUtil.getInstance(mView.getAppContext()).setAccountForm("Twitter");
                        }
                        ToastUtil.shortShow(baseBean.getResultMessage());
                    }
                }));
    }

    @Override
    public void verifySMSCode(String account, String smsCode) {
        // On code 1 the view gets the same account and code back. Otherwise the message is shown
        // and the view's stateError from BaseView is called.
        addSubscribe(helper.verifySMSCode(Tools.getUserHeadHttp(mView.getAppContext()),account, smsCode)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<BaseBean<Void>>(mView) {
                    @Override
                    public void onNext(BaseBean<Void> b) {
                        super.onNext(b);
                        if(b.getResultCode() == 1){
                            mView.verifySuccess(account, smsCode);
                        }else{
                            ToastUtil.shortShow(b.getResultMessage());
                            mView.stateError();
                        }
                    }
                }));
    }

    @Override
    public void sendCaptcha(String phone, String areaCode) {
        addSubscribe(helper.sendPhoneCode(Tools.getUserHeadHttp(mView.getAppContext()),phone,areaCode)
        .compose(RxUtil.rxSchedulerHelper())
        .subscribeWith(new CommonSubscriber<BaseBean<Void>>(mView) {
            @Override
            public void onNext(BaseBean<Void> b) {
                super.onNext(b);
                if(b.getResultCode()!=1){
                    ToastUtil.shortShow(b.getResultMessage());
                }
            }
        }));
    }

    @Override
    public void shareBinding(String sign, String shareUserId) {
        // Sends sign, shareUserId and a fixed "2". This subscriber is built without the view, and
        // shareBindingComplete fires on any response whatever its result code.
        addSubscribe(helper.makeShareBinding(sign,shareUserId,"2").compose(RxUtil.rxSchedulerHelper())
        .subscribeWith(new CommonSubscriber<BaseBean<Void>>() {
            @Override
            public void onNext(BaseBean<Void> b) {
                super.onNext(b);
                mView.shareBindingComplete();
            }
        }));
    }

}
