/*
 * Declares the calls between the authentication screen and its presenter. The presenter fetches
 * job lists, an example video URL and upload settings, and submits certification as a key-value
 * map. The view receives the results through setJobList, setExampleVideo and
 * certifiedAnchorComplete.
 */
package com.ll.spicechat.business.me.authentication;

import android.content.Context;

import com.ll.spicechat.base.BasePresenter;
import com.ll.spicechat.base.BaseView;
import com.ll.spicechat.module.bean.JobBean;

import java.util.List;
import java.util.Map;

public interface AuthenticationContract {
    interface View extends BaseView {

        void setJobList(List<JobBean> list);

        Context getAppContext();

        void certifiedAnchorComplete(String type);

        void setExampleVideo(String url);
    }

    interface Presenter extends BasePresenter<View> {

        void getJobList(String type);

        void getExampleVideo(String type);

        void certifiedAnchor(Map<String, Object> stringObjectMap);

        void getUploadImgUrl();
    }

}
