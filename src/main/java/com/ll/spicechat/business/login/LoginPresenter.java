/*
 * Sends a third-party or tourist identity to the server through RetrofitHelper. When the result
 * code is 1, it logs in to the IM SDK with the returned accid and session. Only a successful IM
 * login calls the View's thirdLoginSuccess; IM failures show a toast instead. Requests are
 * registered with addSubscribe and run on the schedulers RxUtil provides. The social login methods
 * toast the server's message for every response.
 */
package com.ll.spicechat.business.login;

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

public class LoginPresenter extends RxPresenter<LoginContract.View> implements LoginContract.Presenter  {

    private RetrofitHelper retrofitHelper;

    @Inject
    public LoginPresenter(RetrofitHelper retrofitHelper) {
        // Injected through the @Inject constructor, so the presenter is built by the activity's
        // injector.
        this.retrofitHelper = retrofitHelper;
    }


    @Override
    public void translateApi() {

    }

    @Override
    public void loginFaceBook(String accessToken, String name) {
        Map<String, Object> param = new HashMap<>();
        // The first argument is sent as uid; LoginActivity passes the Facebook user id here.
        param.put("uid", accessToken);
        // Spaces are removed, so "Ann Lee" is sent as "AnnLee".
        param.put("name", name.replace(" ", ""));
        param.put("imageUrl", "");
        // Here the request head is a separate argument, while the Google and Twitter calls put it
        // in the map under "head".
        addSubscribe(retrofitHelper.loginFacebook(Tools.getUserHeadHttp(mView.getAppContext()), param)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<BaseBean<UserBean>>(mView) {
                    @Override
                    public void onNext(BaseBean<UserBean> result) {
                        super.onNext(result);
                        // A result code of 1 means the server accepted the login; the account form
                        // is recorded right away, before the IM login finishes.
                        if (result.getResultCode() == 1) {
                            loginYx(result.getDataCollection());
                            SharedPreferencesUtil.getInstance(mView.getAppContext()).setAccountForm("Facebook");
                        }
                        // The message is shown whatever the result code, including on success.
                        ToastUtil.shortShow(result.getResultMessage());

                    }
                }));
    }

    @Override
    public void loginGoogle(String uid, String name) {
        Map<String, Object> param = new HashMap<>();
        param.put("uid", uid);
        // Spaces are removed from the name here, just as in loginFaceBook.
        param.put("name", name.replace(" ", ""));
        param.put("imageUrl", "");
        param.put("head", Tools.getUserHeadHttp(mView.getAppContext()));
        addSubscribe(retrofitHelper.loginGoogle(param)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<BaseBean<UserBean>>(mView) {
                    @Override
                    public void onNext(BaseBean<UserBean> result) {
                        super.onNext(result);
                        if (result.getResultCode() == 1) {
                            loginYx(result.getDataCollection());
                            SharedPreferencesUtil.getInstance(mView.getAppContext()).setAccountForm("Google");
                        }
                        ToastUtil.shortShow(result.getResultMessage());
                    }
                }));
    }

    @Override
    public void loginTwitter(String userId, String userName) {
        Map<String, Object> param = new HashMap<>();
        param.put("uid", userId);
        param.put("name", userName.replace(" ", ""));
        param.put("imageUrl", "");
        // The request head travels inside the map, as in loginGoogle.
        param.put("head", Tools.getUserHeadHttp(mView.getAppContext()));
        addSubscribe(retrofitHelper.loginTwitter(param)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<BaseBean<UserBean>>(mView) {
                    @Override
                    public void onNext(BaseBean<UserBean> result) {
                        super.onNext(result);
                        // As in the other logins, a result code of 1 starts the IM login and
                        // records the account form.
                        if (result.getResultCode() == 1) {
                            loginYx(result.getDataCollection());
                            SharedPreferencesUtil.getInstance(mView.getAppContext()).setAccountForm("Twitter");
                        }
                        ToastUtil.shortShow(result.getResultMessage());
                    }
                }));
    }

    @Override
    public void loginYx(UserBean userBean) {
        // The server session is used as the IM token, paired with the Yunxin accid.
        LoginInfo info = new LoginInfo(userBean.getYunxinAccid(), userBean.getSession());
        NimUIKitImpl.login(info, new RequestCallback<LoginInfo>() {
            @Override
            public void onSuccess(LoginInfo param) {
                Log.i("loginNim", "login success");
                Log.i("loginNim", param.getAccount());
                // The View is told about success only here; server success followed by IM failure
                // leaves the user on the login screen.
                mView.thirdLoginSuccess(userBean);
            }

            @Override
            public void onFailed(int code) {
                // Codes 302 and 404 show a wrong-credentials message; any other code, such as 500,
                // shows "登录失败: 500".
                if (code == 302 || code == 404) {
                    ToastUtil.shortShow("账号密码错误");
                } else {
                    ToastUtil.shortShow("登录失败: " + code);
                }
            }

            @Override
            public void onException(Throwable exception) {
                exception.printStackTrace();
                // An exception shows its message after the generic login-failed text.
                ToastUtil.shortShow("登录失败: " + exception.getMessage());
            }
        });

    }

    /**
     * This subscriber is built without the View, and a result code other than 1 produces no
     * callback.
     */
    public void getInviteCode(String userId, String session) {
        addSubscribe(retrofitHelper.getInviteCode(userId,session)
                .compose(RxUtil.rxSchedulerHelper())

                .subscribeWith(new CommonSubscriber<BaseBean<InviteCodeBean>>() {
                    @Override
                    public void onNext(BaseBean<InviteCodeBean> result) {
                        super.onNext(result);
                        if (result.getResultCode() == 1) {
                            // The invite code is passed to the View, which binds it at once
                            // through shareBinding.
                            mView.getInviteCodeComplete(result.getDataCollection().getInviteCode());
                        }
                    }
                }));
    }

    public void shareBinding(String userId,String inviteCode) {
        // The first argument is sent as the user id, together with the fixed binding type "2".
        addSubscribe(retrofitHelper.makeShareBinding(userId,inviteCode,"2")
                .compose(RxUtil.rxSchedulerHelper())

                .subscribeWith(new CommonSubscriber<BaseBean<Void>>() {
                    @Override
                    public void onNext(BaseBean<Void> result) {
                        super.onNext(result);
                        // Called for any result code, not only a successful one.
                        mView.shareBindingComplete();
                    }
                }));
    }


    @Override
    public void touristLogin() {
        addSubscribe(
                retrofitHelper.loginTourist(Tools.getUserHeadHttp(mView.getAppContext()))
                        .compose(RxUtil.rxSchedulerHelper())
                        .subscribeWith(new CommonSubscriber<BaseBean<UserBean>>(mView) {
                            @Override
                            public void onNext(BaseBean<UserBean> result) {
                                super.onNext(result);
                                // The IM login runs only on result code 1, but the account form
                                // below is set to "Tourist" whatever the result code.
                                if (result.getResultCode() == 1) {
                                    loginYx(result.getDataCollection());
                                }
                                SharedPreferencesUtil.getInstance(mView.getAppContext()).setAccountForm("Tourist");

                            }
                        })
        );


    }
}
