/*
 * Sends a new user's profile to the server, optionally uploading a portrait image first.
 * getUploadImgUrl fetches an upload base URL and token and stores both in shared preferences.
 * commitFile uploads a file and, on success, joins that stored base URL with the returned key to
 * form the portrait before calling commit. commit posts the head value, id, sex, nickname, age and
 * any portrait through the injected RetrofitHelper, and on success stores the returned integer and
 * passes it to the view. getUploadImgUrl therefore has to complete before commitFile, or the
 * portrait is built from whatever base URL was stored earlier.
 */
package com.ll.spicechat.business.login.InputUserInfo;

import com.faceunity.bean.UploadImgUrlBean;
import com.faceunity.nama.entity.UserBean;
import com.faceunity.nama.utils.SharedPreferencesUtil;
import com.ll.spicechat.base.RxPresenter;
import com.ll.spicechat.module.bean.BaseBean;
import com.ll.spicechat.module.http.CommonSubscriber;
import com.ll.spicechat.module.http.RetrofitHelper;
import com.ll.spicechat.utils.QiniuUploadManager;
import com.ll.spicechat.utils.RxUtil;
import com.ll.spicechat.utils.ThreadUtil;
import com.ll.spicechat.utils.ToastUtil;
import com.ll.spicechat.utils.Tools;
import com.qiniu.android.http.ResponseInfo;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

public class InputUserInfoPresenter extends RxPresenter<InputUserInfoContract.View> implements InputUserInfoContract.Presenter {

    private RetrofitHelper helper;

    /**
     * Keeps the last upload configuration received in getUploadImgUrl.
     */
    private UploadImgUrlBean uploadBean;

    @Inject
    public InputUserInfoPresenter(RetrofitHelper helper) {
        this.helper = helper;
    }

    @Override
    public void commit(UserBean userBean) {

        // The portrait key is added only when one is set, so a profile committed without an upload
        // omits it rather than sending null.
        Map<String, Object> map = new HashMap<>();
        map.put("head", Tools.getUserHeadHttp(mView.getAppContext()));
        map.put("userId", userBean.getUserId());
        map.put("sex", userBean.getSex());
        map.put("nickName", userBean.getNickName());
        map.put("userAge", userBean.getUserAge());
        if (userBean.getPortrait() != null) map.put("portrait", userBean.getPortrait());
        addSubscribe(helper.userData(map)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<BaseBean<Integer>>(mView) {
                    @Override
                    public void onNext(BaseBean<Integer> bean) {
                        super.onNext(bean);
                        // A result code of 1 with a null data collection does nothing, and any
                        // other code shows the server's message as a toast.
                        if(bean.getResultCode()==1){
                            if(bean.getDataCollection()!=null){
                                // The returned integer is saved as the show-popup setting first,
                                // so it is already in preferences when the view's onComplete runs.
                                SharedPreferencesUtil.getInstance(mView.getAppContext()).setShowPopup(bean.getDataCollection());
                                mView.onComplete(userBean, bean.getDataCollection());
                            }

                        }else{
                            ToastUtil.shortShow(bean.getResultMessage());
                        }
                    }
                }));
    }

    @Override
    public void commitFile(File file, UserBean bean) {

        new QiniuUploadManager()
                .init(mView.getAppContext())
                .setOnUploadComplete(new QiniuUploadManager.OnUploadComplete() {

                    @Override
                    public void success(String key, ResponseInfo info, JSONObject res) throws JSONException {
                        // The portrait is the stored base URL plus the response's key, e.g. base
                        // "B/" and key "k1" give "B/k1"; commit then sends it with the rest of the
                        // profile.
                        bean.setPortrait(SharedPreferencesUtil.getInstance(mView.getAppContext()).getQiniuUrl() + res.getString("key"));
                        commit(bean);
                    }

                    @Override
                    public void fail() {
                        // The toast is posted through ThreadUtil so it shows on the UI thread
                        // whichever thread calls fail.
                        ThreadUtil.runOnUiThread(()->{
                            ToastUtil.shortShow("upload fail");
                        });
                    }

                })
                .upload(file);
    }

    @Override
    public void getUploadImgUrl() {
        addSubscribe(helper.getUploadImgUrl()
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<BaseBean<UploadImgUrlBean>>(mView) {
                    @Override
                    public void onNext(BaseBean<UploadImgUrlBean> bean) {
                        super.onNext(bean);
                        if (bean.getResultCode() == 1) {
                            SharedPreferencesUtil.getInstance(mView.getAppContext()).setQiniuUrl(bean.getDataCollection().getResourceUrl());
                            SharedPreferencesUtil.getInstance(mView.getAppContext()).setQiniuToken(bean.getDataCollection().getToken());
                            uploadBean = bean.getDataCollection();
                            mView.setUploadImgUrl(bean.getDataCollection());
                        }
                    }
                }));
    }

}
