/*
 * MVP contract between LoginActivity, which acts as the View, and LoginPresenter, which acts as
 * the Presenter. The presenter reports results back through the View callbacks.
 */
package com.ll.spicechat.business.login;

import android.content.Context;

import com.faceunity.nama.entity.UserBean;
import com.ll.spicechat.base.BasePresenter;
import com.ll.spicechat.base.BaseView;

public interface LoginContract {
    interface View extends BaseView {

        /**
         * The context the presenter uses to build request heads and to reach shared preferences.
         */
        Context getAppContext();
        /**
         * Called only after both the server login and the IM login have succeeded.
         */
        void thirdLoginSuccess(UserBean userBean);
        void shareBindingComplete();
        void getInviteCodeComplete(String code);

    }

    interface Presenter extends BasePresenter<LoginContract.View> {

        void translateApi(  );
        void loginFaceBook(String uid, String name);
        void loginGoogle(String id, String name);
        void loginTwitter(String id, String name);
        /**
         * Logs in to the IM SDK with the user's accid and session.
         */
        void loginYx(UserBean userBean);
        void shareBinding(String head, String inviteCode);
        /**
         * On success, the result is delivered through getInviteCodeComplete.
         */
        void getInviteCode( String userId,  String session);
        void touristLogin();



    }
}
