/*
 * Defines the contract between the main screen and its presenter. The View side is what
 * MainActivity implements: menu, translation-server and popup-image callbacks, plus a Context
 * getter that MainActivity answers with itself. The Presenter side lists the requests MainActivity
 * sends, mostly with the user's HTTP header string as the first argument.
 */
package com.ll.spicechat.business.main;

import android.content.Context;

import com.faceunity.nama.entity.MenuItemBean;
import com.faceunity.nama.entity.TranslateServerBean;
import com.faceunity.nama.entity.UserBean;
import com.ll.spicechat.base.BasePresenter;
import com.ll.spicechat.base.BaseView;
import com.ll.spicechat.module.bean.ImageConfigBean;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.List;
import java.util.Map;

public interface MainContract {

    interface View extends BaseView {
        void setMenuItem(List<MenuItemBean> list);
        void setTranslateServer(TranslateServerBean bean);
        boolean isNeedYx();
        void yxLoginFail();

        void isNewPeople(ImageConfigBean bean);
        void showShare(ImageConfigBean bean);
        Context getAppContext();
    }

    interface Presenter extends BasePresenter<View> {

        void getUserData(String head);
        void setDeviceToken(Map<String, Object> map);
        void getMenuItem();
        void getTranslateServer(String head);
        /**
         * MainActivity passes the user's sex (1 or 2) here; for getShareImageConfig it passes type
         * 3.
         */
        void getImageConfig(String head,int sex);
        void getShareImageConfig(String head,int type);
        void loginYx(UserBean bean);
        void logout();
        void getUploadImgUrl();
        void uploadLocation(RxPermissions rxPermissions);

    }

}
