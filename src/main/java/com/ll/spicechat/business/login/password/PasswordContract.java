/*
 * Declares the two sides of the password login screen. The presenter takes login, captcha,
 * social-login, invite-code and share-binding requests and reports results through the view's
 * callbacks.
 */
package com.ll.spicechat.business.login.password;

import android.content.Context;

import com.faceunity.nama.entity.UserBean;
import com.ll.spicechat.base.BasePresenter;
import com.ll.spicechat.base.BaseView;

import java.util.Map;

public interface PasswordContract {
    interface View extends BaseView {
        void sendSuccess(String phone);
        void loginSuccess(UserBean bean);
        void loginFail();
        /**
         * The presenter uses this context for shared preferences and for the request header value.
         */
        Context getAppContext();
        /**
         * 获取邀请码
         */
        void getInviteCodeComplete(String inviteCode);
        /**
         * 分享绑定
         */
        void shareBindingComplete();
    }

    interface Presenter extends BasePresenter<View> {
        void login(Map<String, Object> map);
        void sendCaptcha(String phone, String longitude);
        void loginFaceBook(String uid,String name);
        void loginGoogle(String uid,String name);
        void loginTwitter(String uid,String name);
        void loginYx(UserBean userBean);
        void getInviteCode(String address,String longitude);
        void shareBinding(String phone, String verify);
    }
}
