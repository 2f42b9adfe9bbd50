/*
 * Contract for the IM screen. The view's setVistor accepts a VistorFollowBean, and the presenter's
 * getVistor takes a string. The presenter also turns a RecentContact into a String and deletes a
 * single given contact.
 */
package com.ll.spicechat.business.message.im;

import com.ll.spicechat.base.BasePresenter;
import com.ll.spicechat.base.BaseView;
import com.ll.spicechat.module.bean.VistorFollowBean;
import com.netease.nimlib.sdk.msg.model.RecentContact;

public interface IMContract {
    interface View extends BaseView {
        void setVistor(VistorFollowBean vistorBean);
    }

    interface Presenter extends BasePresenter<View> {
        String descOfMsg(RecentContact entity);
        void getVistor(String visitor);

        void deleteOne(RecentContact entity);
    }
}
