/*
 * Sends the password screen's requests through RetrofitHelper and turns each reply into view
 * callbacks or toasts. Each request is scheduled by RxUtil.rxSchedulerHelper, consumed by a
 * CommonSubscriber and registered with addSubscribe so the base presenter can dispose it.
 * Successful phone, Facebook, Google and Twitter logins all pass the returned user to loginYx.
 * loginYx then logs into the NIM service with the user's accid and session, and only its success
 * reaches loginSuccess. The view must be attached before any call, since every reply handler uses
 * mView.
 */
package com.ll.spicechat.business.login.password;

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

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class PasswordPresenter extends RxPresenter<PasswordContract.View> implements PasswordContract.Presenter {

    /**
     * Supplied by Dagger through the injected constructor.
     */
    private RetrofitHelper retrofitHelper;

    @Inject
    public PasswordPresenter(RetrofitHelper retrofitHelper) {
        this.retrofitHelper = retrofitHelper;
    }

    /**
     * 手机号登录
     */
    @Override
    public void login(Map<String, Object> phone) {
        // The caller's map is passed through unchanged as the login request.
        Disposable subscribe = retrofitHelper.loginPhone(phone)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<BaseBean<UserBean>>(mView) {
                    @Override
                    public void onNext(BaseBean<UserBean> bean) {
                        super.onNext(bean);
                        // Result code 1 starts the IM login. Any other code reports failure at
                        // once, with no IM step.
                        if (bean.getResultCode() == 1) {
                           loginYx(bean.getDataCollection());
                        } else {
                            mView.loginFail();
                        }
                        // Records the phone account form whatever the result code. The social
                        // logins record theirs only on code 1.
                        SharedPreferencesUtil.getInstance(mView.getAppContext()).setAccountForm("Phone");
                        ToastUtil.shortShow(bean.getResultMessage());
                    }
                });
        addSubscribe(subscribe);
    }

    /**
     * 获取短信验证码
     */
    @Override
    public void sendCaptcha(String phone,String longitude) {
        // The header value from Tools.getUserHeadHttp goes first, followed by the phone and
        // longitude.
        Disposable subscribe = retrofitHelper.sendPhoneCode(Tools.getUserHeadHttp(mView.getAppContext()), phone, longitude)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<BaseBean<Void>>(mView) {
                    @Override
                    public void onNext(BaseBean<Void> bean) {
                        super.onNext(bean);
                        if (bean.getResultCode() == 1) {
                            // Passes the phone back so the view can continue with the same number.
                            mView.sendSuccess(phone);
                        } else {
                            ToastUtil.shortShow(bean.getResultMessage());
                        }
                    }
                });
        addSubscribe(subscribe);
    }

    @Override
    public void loginFaceBook(String uid,String name) {
        Map<String, Object> data = new HashMap<>();
        data.put("uid", uid);
        // Only space characters are removed, for example "A B" becomes "AB". The name must be
        // non-null. The image URL is always sent empty.
        data.put("name", name.replace(" ",""));
        data.put("imageUrl", "");
        // The Facebook request gets the header value as a separate argument. The Google and
        // Twitter requests put it in the map under "head".
        Disposable subscribe = retrofitHelper.loginFacebook(Tools.getUserHeadHttp(mView.getAppContext()), data)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<BaseBean<UserBean>>(mView) {
                    @Override
                    public void onNext(BaseBean<UserBean> bean) {
                        super.onNext(bean);
                        // The account form is stored only on success, but the server message is
                        // toasted in every case.
                        if (bean.getResultCode() == 1) {
                            loginYx(bean.getDataCollection());
                            SharedPreferencesUtil.getInstance(mView.getAppContext()).setAccountForm("Facebook");
                        }
                        ToastUtil.shortShow(bean.getResultMessage());
                    }
                });
        addSubscribe(subscribe);
    }

    @Override
    public void loginGoogle(String uid,String name) {
        Map<String, Object> data = new HashMap<>();
        data.put("uid", uid);
        data.put("name", name.replace(" ",""));
        data.put("imageUrl", "");
        data.put("head", Tools.getUserHeadHttp(mView.getAppContext()));
        Disposable subscribe = retrofitHelper.loginGoogle(data)
                .compose(RxUtil.rxSchedulerHelper())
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
                });
        addSubscribe(subscribe);
    }

    @Override
    public void loginTwitter(String uid,String name) {
        Map<String, Object> data = new HashMap<>();
        data.put("uid", uid);
        data.put("name", name.replace(" ",""));
        data.put("imageUrl", "");
        data.put("head", Tools.getUserHeadHttp(mView.getAppContext()));
        Disposable subscribe = retrofitHelper.loginTwitter(data)
                .compose(RxUtil.rxSchedulerHelper())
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
                });
        addSubscribe(subscribe);
    }

    @Override
    public void loginYx(UserBean userBean) {
        // Builds the IM credentials from the accid and session the login reply returned.
        NimUIKitImpl.login(new LoginInfo(userBean.getYunxinAccid(), userBean.getSession()), new RequestCallback<LoginInfo>() {
            @Override
            public void onSuccess(LoginInfo param) {
                Log.i("loginNim","login success");
                Log.i("loginNim",param.getAccount());
                // Passes on the user from the login reply, not the IM login result.
                mView.loginSuccess(userBean);
            }

            @Override
            public void onFailed(int code) {
                // Codes 302 and 404 share one wrong-credentials message. Any other code is
                // appended to the generic failure text. Both cases then call loginFail.
                if (code == 302 || code == 404) {
                    ToastUtil.shortShow("账号密码错误");
                } else {
                    ToastUtil.shortShow("登录失败: " + code);
                }
                mView.loginFail();
            }

            @Override
            public void onException(Throwable exception) {
                // Exceptions are printed and the view is told the login failed. No toast is shown.
                exception.printStackTrace();
                mView.loginFail();
            }
        });
    }

    @Override
    public void getInviteCode(String account, String token) {
        Disposable subscribe = retrofitHelper.getInviteCode(account, token)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<BaseBean<InviteCodeBean>>() {
                    @Override
                    public void onNext(BaseBean<InviteCodeBean> bean) {
                        super.onNext(bean);
                        // Only result code 1 reaches the view. Any other code is ignored, with no
                        // toast or callback.
                        if (bean.getResultCode() == 1) {
                            mView.getInviteCodeComplete(bean.getDataCollection().getInviteCode());
                        }
                    }
                });
        addSubscribe(subscribe);
    }

    @Override
    public void shareBinding(String phone, String verify) {
        // The third argument is always the fixed string "2".
        Disposable subscribe = retrofitHelper.makeShareBinding(phone, verify, "2")
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<BaseBean<Void>>() {
                    @Override
                    public void onNext(BaseBean<Void> bean) {
                        super.onNext(bean);
                        // Called for any reply that reaches onNext, whatever its result code.
                        mView.shareBindingComplete();
                    }
                });
        addSubscribe(subscribe);
    }

}
