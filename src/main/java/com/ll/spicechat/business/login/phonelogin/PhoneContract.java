/*
 * Pairs the phone login screen with its presenter. The View side exposes a Context and callbacks
 * for a sent captcha, a numeric status, a fetched invite code, a finished binding and a
 * third-party login result. The Presenter side takes phone checks, captcha requests,
 * social-account logins and invite-code requests.
 */
package com.ll.spicechat.business.login.phonelogin;

import android.content.Context;

import com.faceunity.nama.entity.UserBean;
import com.ll.spicechat.base.BasePresenter;
import com.ll.spicechat.base.BaseView;

public interface PhoneContract {

    interface View extends BaseView {

        Context getAppContext();

        void sendSuccess(String phone);

        /**
         * In PhoneLoginActivity, status 1 opens the password screen and any other value triggers a
         * captcha send.
         */
        void complete(int status);

        void getInviteCodeComplete(String inviteCode);

        void shareBindingComplete();

        void thirdLoginSuccess(UserBean bean);

    }

    interface Presenter extends BasePresenter<View> {

        void isRegister(String phone);

        void sendCaptcha(String phone, String area);

        void loginFaceBook(String userId,String userName);

        void loginGoogle(String gid,String userName);

        void loginTwitter(String userId,String userName);

        void getInviteCode(String userId, String area);

        void shareBinding(String userId, String inviteCode);

        void loginYx(UserBean bean);

    }
}
