/*
 * Declares the two sides of the profile screen: each Presenter request takes one string, and the
 * View gets the returned user or translate-server data through its setData, setData_1 and
 * setTranslateServer callbacks.
 */
package com.ll.spicechat.business.me;

import com.faceunity.nama.entity.TranslateServerBean;
import com.faceunity.nama.entity.UserBean;
import com.ll.spicechat.base.BasePresenter;
import com.ll.spicechat.base.BaseView;

public interface MeContract {

    interface View extends BaseView{

        void setData(UserBean user);
        void setTranslateServer(TranslateServerBean bean);
        void setData_1(UserBean user);
    }

    interface Presenter extends BasePresenter<MeContract.View> {

        void getUserData(String userId);
        void getTranslateServer(String userId);
        void getUserData_1(String userId);
        void createOrder(String flag, String extra);
    }
}
