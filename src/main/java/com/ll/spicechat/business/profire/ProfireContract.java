/*
 * Declares the view and presenter pair for a user page. Presenter methods take a user id, a
 * parameter map or config values and return nothing, so results reach the screen only through View
 * callbacks such as setData with a UserBean or the video and voice order callbacks with a BaseBean
 * wrapper.
 */
package com.ll.spicechat.business.profire;

import android.content.Context;

import com.faceunity.nama.entity.UserBean;
import com.faceunity.nama.entity.VideoBean;
import com.ll.spicechat.base.BasePresenter;
import com.ll.spicechat.base.BaseView;
import com.ll.spicechat.module.bean.BaseBean;
import com.ll.spicechat.module.bean.ImageConfigBean;
import com.ll.spicechat.module.bean.com.VideoOrderBean;
import com.ll.spicechat.module.bean.com.VoiceOrderBean;

import java.util.List;
import java.util.Map;

public interface ProfireContract {
    interface View extends BaseView {
        Context getAppContext();

        void setData(UserBean data);

        void isNewPeople(ImageConfigBean imgConfigBean);

        /**
         * One callback serves both blacklist requests, and the flag tells the caller which of the
         * two finished.
         */
        void addOrRemoveBlackListResult(boolean isAdd);

        void createVideoComplete(BaseBean<VideoOrderBean> videOrderBean);

        void createVoiceComplete(BaseBean<VoiceOrderBean> videOrderBean);

        void getVideoComplete(List<VideoBean> list);

        void getPrivatePhotoComplete(List<VideoBean> list);

    }

    interface Presenter extends BasePresenter<View> {
        void getData(int clickUserId);

        void addBlackList(int clickUserId);

        void removeBlackList(int clickUserId);

        void getImageConfig(String simId, int bootTimes);

        /**
         * The map's keys are not fixed here; each caller decides what goes into it.
         */
        void createVideoOrder(Map<String, Object> map);

        void createVoiceOrder(Map<String, Object> map);

        void getVideoList(int clickUserId);

        void getPrivatePhoto(int userId);

    }
}
