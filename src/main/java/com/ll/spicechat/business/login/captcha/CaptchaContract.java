/*
 * Declares the two sides of the captcha login screen. The View receives results, and the Presenter
 * is what the screen calls to send and verify codes, bind accounts and log in. Presenter calls
 * only start requests, and their outcomes come back through View callbacks. For example,
 * verifySMSCode leads to verifySuccess, and a login ends in loginSuccess or loginFail.
 */
package com.ll.spicechat.business.login.captcha;

import android.content.Context;

import com.faceunity.nama.entity.UserBean;
import com.ll.spicechat.base.BasePresenter;
import com.ll.spicechat.base.BaseView;

public interface CaptchaContract {

    interface View extends BaseView{

        void loginSuccess(UserBean bean);

        void loginFail();

        /**
         * Receives back the same account and code that were just verified, so the screen can go on
         * using them.
         */
        void verifySuccess(String account, String smsCode); //手机验证成功

        void getInviteCodeComplete(String inviteCode);

        /**
         * Gets the server's result code and message unchanged. The presenter does not filter on
         * the code before calling this.
         */
        void bindingComplete(int resultCode, String resultMessage);

        void shareBindingComplete();

        /**
         * The presenter reads request header data and preferences through this context.
         */
        Context getAppContext();
    }

    interface Presenter extends BasePresenter<View>{

        void verifySMSCode(String account, String smsCode);

        //绑定手机号
        void binding(String sendAccount, String code,boolean isNew);

        /**
         * 绑定手机号接口,分享用户
         * @param sign
         * @param shareUserId 分享用户id
         */
        void shareBinding(String sign,String shareUserId);

        //登录
        void login(String account,String smsCode);

        /**
         * 发送验证码
         * @param accountName
         * @param tag
         */
        void sendCaptcha(String accountName,String tag);

        /**
         * 发送验证码
         * @param accountName
         */
        void sendCaptchaunBinding(String accountName);

        void sendCodeAgain(String account);

        void loginYx(UserBean bean);

        void loginFaceBook(String id, String name);

        void loginGoogle(String id, String firstName);

        void loginTwitter(String id, String firstName);
    }
}
