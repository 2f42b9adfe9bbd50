/*
 * Pairs the presenter and view for the profile-input screen. The view asks for commit, or for
 * getUploadImgUrl followed by commitFile once setUploadImgUrl fires, and the presenter reports
 * success with onComplete.
 */
package com.ll.spicechat.business.login.InputUserInfo;

import android.content.Context;

import com.faceunity.bean.UploadImgUrlBean;
import com.faceunity.nama.entity.UserBean;
import com.ll.spicechat.base.BasePresenter;
import com.ll.spicechat.base.BaseView;

import java.io.File;

public interface InputUserInfoContract {

    interface Presenter extends BasePresenter<InputUserInfoContract.View> {
        void commit(UserBean userBean);

        void getUploadImgUrl();

        void commitFile(File photoFile, UserBean userBean);
    }

    interface View extends BaseView {
        void onComplete(UserBean userBean, int five);

        void setUploadImgUrl(UploadImgUrlBean bean);

        Context getAppContext();
    }

}
