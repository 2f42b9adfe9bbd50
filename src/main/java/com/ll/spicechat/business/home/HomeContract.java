/*
 * Declares the home screen's view and presenter pair: the presenter requests the menu and the
 * scrolling message list, then returns results through the view's two setters, and reads
 * getAppContext to build request headers.
 */
package com.ll.spicechat.business.home;

import android.content.Context;

import com.faceunity.nama.entity.MenuItemBean;
import com.ll.spicechat.base.BasePresenter;
import com.ll.spicechat.base.BaseView;
import com.ll.spicechat.module.bean.ToastMessageBean;

import java.util.List;

public interface HomeContract {

    interface View extends BaseView {

        Context getAppContext();

        void setMenuItem(List<MenuItemBean> list);//菜单

        void setToastMessageList(List<ToastMessageBean> list);//跑马灯

    }

    interface Presenter extends BasePresenter<HomeContract.View> {

        void getMenu(String str);

        void getToastMessageList(String str);//获取跑马灯列表

    }
}
