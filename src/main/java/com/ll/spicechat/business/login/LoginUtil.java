/*
 * Signs a user in to the app server and then to the NetEase IM service, and on success caches the
 * account and opens MainActivity. Both login overloads call the same loginPhone endpoint, passing
 * either the token from SLoginBead or a password. A result code of 1 passes the returned UserBean
 * on to loginYx. Server rejections and IM failures show a toast and notify the listener, while a
 * user missing its accid or session ends without any feedback.
 */
package com.ll.spicechat.business.login;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.faceunity.nama.entity.UserBean;
import com.faceunity.nama.utils.SharedPreferencesUtil;
import com.ll.spicechat.DefaultApplication;
import com.ll.spicechat.business.main.MainActivity;
import com.ll.spicechat.module.bean.BaseBean;
import com.ll.spicechat.module.bean.SLoginBead;
import com.ll.spicechat.module.http.CommonSubscriber;
import com.ll.spicechat.utils.RxUtil;
import com.ll.spicechat.utils.ToastUtil;
import com.ll.spicechat.utils.nim.NimUIKitImpl;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.LoginInfo;

import ren.perry.perry.LoadingDialog;

public class LoginUtil {
    private Context mContext;
    /**
     * Optional. It must be set through setLoginListener before login so that the reported outcomes
     * reach it.
     */
    private OnLoginListener loginListener;

    public void setLoginListener(OnLoginListener loginListener) {
        this.loginListener = loginListener;
    }

    public interface OnLoginListener {
        void onComplete();
    }

    /**
     * Null when built with the single-argument constructor, in which case success is reported
     * through the listener instead.
     */
    private LoadingDialog dialog;

    public LoginUtil(Context mContext, LoadingDialog dialog) {
        this.mContext = mContext;
        this.dialog = dialog;
    }

    public LoginUtil(Context mContext) {
        this.mContext = mContext;
    }

    public void login(String userName, SLoginBead sLoginBead) {
        DefaultApplication.getAppComponent().retrofitHelper().loginPhone(userName, sLoginBead.getToken())
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<BaseBean<UserBean>>() {
                    @Override
                    public void onNext(BaseBean<UserBean> userBean) {
                        super.onNext(userBean);
                        // Any code other than 1 shows the server's message and ends the attempt
                        // without an IM login.
                        if (userBean.getResultCode() == 1) {
                            loginYx(userBean.getDataCollection());
                        } else {
                            ToastUtil.shortShow(userBean.getResultMessage());
                            if (loginListener != null) {
                                loginListener.onComplete();
                            }
                        }
                    }
                });
    }

    public void login(String userName, String pwd) {
        // The password goes into the same parameter slot that the other overload uses for the
        // token.
        DefaultApplication.getAppComponent().retrofitHelper().loginPhone(userName, pwd)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<BaseBean<UserBean>>() {
                    @Override
                    public void onNext(BaseBean<UserBean> userBean) {
                        super.onNext(userBean);
                        if (userBean.getResultCode() == 1) {
                            loginYx(userBean.getDataCollection());
                        } else {
                            ToastUtil.shortShow(userBean.getResultMessage());
                            if (loginListener != null) {
                                loginListener.onComplete();
                            }
                        }
                    }

                });
    }

    private void loginYx(UserBean userBean) {
        // The IM login needs the bean, its accid and its session. If any of them is null, the
        // method returns with no message, no dialog dismissal and no listener call.
        if (userBean == null) {
            return;
        }
        if (userBean.getYunxinAccid() == null) {
            return;
        }
        if (userBean.getSession() == null) {
            return;
        }
        NimUIKitImpl.login(new LoginInfo(userBean.getYunxinAccid(), userBean.getSession()), new RequestCallback<LoginInfo>() {
            @Override
            public void onSuccess(LoginInfo LoginInfo) {
                Log.i("loginNim", "login success");
                Log.i("loginNim", LoginInfo.getAccount());
                // Exactly one of two things happens here: a showing dialog is dismissed, or
                // otherwise the listener runs.
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                } else if (loginListener != null) {
                    loginListener.onComplete();
                }
                Intent intent = new Intent(mContext, MainActivity.class);
                // Account form, user id, profile and session are written before MainActivity
                // starts, so that screen can read them.
                SharedPreferencesUtil.getInstance(mContext).setAccountForm("PHONE");
                SharedPreferencesUtil.getInstance(mContext).setUserId(userBean.getUserId());
                SharedPreferencesUtil.getInstance(mContext).setUserBean(userBean);
                SharedPreferencesUtil.getInstance(mContext).setSession(userBean.getSession());
                mContext.startActivity(intent);
            }

            @Override
            public void onFailed(int i) {
                // Codes 302 and 404 get the credential message; any other code is shown with its
                // number. Both paths dismiss the dialog and call the listener.
                if (i == 302 || i == 404) {
                    ToastUtil.shortShow("账号密码错误");
                } else {
                    ToastUtil.shortShow("登录失败: " + i);
                }
                endFailedLogin();
            }

            @Override
            public void onException(Throwable throwable) {
                // Exceptions are printed, shown to the user and end the flow.
                throwable.printStackTrace();
                ToastUtil.shortShow("登录失败");
                endFailedLogin();
            }
        });
    }

    /**
     * Unlike the success path, a failure both dismisses a showing dialog and calls the listener.
     */
    private void endFailedLogin() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        if (loginListener != null) {
            loginListener.onComplete();
        }
    }
}
