/*
 * Declares the two sides of the email login screen. The View receives results: a captcha was sent,
 * a third-party login succeeded, or an invite-code or share-binding request finished. The
 * Presenter takes the requests for captchas, the Facebook, Google, Twitter and Yx logins, and
 * invite binding.
 */
package com.ll.spicechat.business.login.emaillogin;

import android.content.Context;

import com.faceunity.nama.entity.UserBean;
import com.ll.spicechat.base.BasePresenter;
import com.ll.spicechat.base.BaseView;

public interface EmailContract {

    interface View extends BaseView {

        void sendSuccess(String account);

        void thirdLoginSuccess(UserBean bean);

        void getInviteCodeComplete(String shareCode);

        void shareBindingComplete();

        Context getAppContext();

    }

    interface Presenter extends BasePresenter<View> {

        void sendCaptcha(String email);

        void loginFaceBook(String id,String name);

        void loginGoogle(String id,String name);

        void loginTwitter(String id,String name);

        void loginYx(UserBean yxUserBean);

        void getInviteCode(String id,String inviteCode);

        void shareBinding(String head,String inviteCode);

        /**
         * The activity calls this instead of sendCaptcha when it was opened with the BINDING_EMAIL
         * action.
         */
        void sendCaptchaBinding(String email);
    }
}
