/*
 * Loads and updates data for a user's profile screen by issuing requests through the injected
 * RetrofitHelper and passing the results to the view contract. Each method builds a request,
 * applies RxUtil's scheduler transformer, subscribes with a CommonSubscriber and registers the
 * subscription through addSubscribe. getData stores the fetched profile in userBean;
 * getPrivatePhoto later appends private photos to that object's image list and sends it again.
 * getPrivatePhoto therefore depends on getData having delivered first. Most calls read a header
 * value from Tools.getUserHeadHttp using the view's app context, so mView must be attached when
 * they are called.
 */
package com.ll.spicechat.business.profire;

import android.util.Log;

import com.faceunity.nama.entity.UserBean;
import com.faceunity.nama.entity.VideoBean;
import com.ll.spicechat.base.RxPresenter;
import com.ll.spicechat.module.bean.BaseBean;
import com.ll.spicechat.module.bean.ImageConfigBean;
import com.ll.spicechat.module.bean.com.VideoOrderBean;
import com.ll.spicechat.module.bean.com.VoiceOrderBean;
import com.ll.spicechat.module.http.CommonSubscriber;
import com.ll.spicechat.module.http.RetrofitHelper;
import com.ll.spicechat.utils.RxUtil;
import com.ll.spicechat.utils.ToastUtil;
import com.ll.spicechat.utils.Tools;

import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class ProfirePresenter extends RxPresenter<ProfireContract.View> implements ProfireContract.Presenter {

    /**
     * Source of every request observable; injected once through the constructor.
     */
    private RetrofitHelper helper;
    /**
     * Last profile delivered by getData. getPrivatePhoto changes its image list in place, so each
     * successful photo load appends to the same object again.
     */
    private UserBean userBean;

    @Inject
    public ProfirePresenter(RetrofitHelper helper) {
        this.helper = helper;
    }

    /*
获取个人资料
* */
    @Override
    public void getData(int userId) {
        addSubscribe(helper.getProfileData(Tools.getUserHeadHttp(mView.getAppContext()), userId)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<BaseBean<UserBean>>(mView) {
                    @Override
                    public void onNext(BaseBean<UserBean> bean) {
                        super.onNext(bean);
                        // Result code 1 stores and shows the profile, and 0 shows the server
                        // message. Any other code leaves userBean unchanged and the view
                        // untouched.
                        if (bean.getResultCode() == 1) {
                            userBean = bean.getDataCollection();
                            if (mView != null)
                                mView.setData(userBean);
                        } else if (bean.getResultCode() == 0) {
                            mView.showErrorMsg(bean.getResultMessage());
                        }
                    }
                })
        );
    }

    /*
获取私密照片，追加到资料的图片列表
* */
    @Override
    public void getPrivatePhoto(int userId) {
        addSubscribe(helper.getPrivatePhotoList(Tools.getUserHeadHttp(mView.getAppContext()), userId)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<BaseBean<List<VideoBean>>>(mView) {
                    @Override
                    public void onNext(BaseBean<List<VideoBean>> bean) {
                        super.onNext(bean);
                        // Photos are appended only on code 1. On any other code the existing
                        // profile is still sent to the view again and its list reported as
                        // complete.
                        if (bean.getResultCode() == 1) {
                            List<VideoBean> mVideoBeanList = bean.getDataCollection();
                            for (VideoBean videoBean : mVideoBeanList) {
                                // Each private photo is tagged with image type 5 and appended, in
                                // server order, after the entries already in the profile's list.
                                videoBean.setImageType(5);
                                userBean.getImageVos().add(videoBean);
                            }
                        }
                        // The whole profile is sent again, followed by the combined list. If the
                        // server returns two photos and three images are already present,
                        // getPrivatePhotoComplete receives five entries.
                        mView.setData(userBean);
                        mView.getPrivatePhotoComplete(userBean.getImageVos());
                    }
                }));
    }

    /*
    获取视频列表
    * */
    @Override
    public void getVideoList(int userId) {
        addSubscribe(helper.getUnrecognizedVideos(Tools.getUserHeadHttp(mView.getAppContext()), userId)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<BaseBean<List<VideoBean>>>(mView) {
                    @Override
                    public void onNext(BaseBean<List<VideoBean>> bean) {
                        super.onNext(bean);
                        // The data is passed on without checking the result code.
                        if (mView != null)
                            mView.getVideoComplete(bean.getDataCollection());
                    }
                })
        );
    }

    /*
添加黑名单
*/
    @Override
    public void addBlackList(int toUserId) {
        // The target id is sent as a String, although the method takes an int.
        addSubscribe(helper.addBlackList(Tools.getUserHeadHttp(mView.getAppContext()), String.valueOf(toUserId))
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<BaseBean>(mView) {
                    @Override
                    public void onNext(BaseBean bean) {
                        super.onNext(bean);
                        // The server message is toasted, and on code 1 the view is told the block
                        // action happened. true means added, false
                        // means removed.
                        ToastUtil.shortShow(bean.getResultMessage());
                        if (mView != null && bean.getResultCode() == 1)
                            mView.addOrRemoveBlackListResult(true);
                    }
                })
        );
    }

    /*
    从黑名单中移除
    * */
    @Override
    public void removeBlackList(int toUserId) {
        addSubscribe(helper.removeBlackList(Tools.getUserHeadHttp(mView.getAppContext()), String.valueOf(toUserId))
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<BaseBean>(mView) {
                    @Override
                    public void onNext(BaseBean bean) {
                        super.onNext(bean);
                        ToastUtil.shortShow(bean.getResultMessage());
                        // Unlike addBlackList, the removal result reaches the view without a
                        // result-code check, after the server message is toasted.
                        if (mView != null)
                            mView.addOrRemoveBlackListResult(false);
                    }
                })
        );
    }

    /**
     * 预约视频
     */
    @Override
    public void createVideoOrder(Map<String, Object> map) {
        // The map goes to the request unchanged. The view receives the full wrapped response,
        // including its result code, and must interpret it.
        addSubscribe(helper.createVideoOrder(map)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<BaseBean<VideoOrderBean>>(mView) {
                    @Override
                    public void onNext(BaseBean<VideoOrderBean> bean) {
                        super.onNext(bean);
                        mView.createVideoComplete(bean);
                    }
                }));
    }

    /**
     * 预约语音
     */
    @Override
    public void createVoiceOrder(Map<String, Object> map) {
        // Like createVideoOrder, the view receives the wrapped response as is. Errors are also
        // printed after the base handling.
        addSubscribe(helper.createVoiceOrder(map)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<BaseBean<VoiceOrderBean>>(mView) {
                    @Override
                    public void onNext(BaseBean<VoiceOrderBean> bean) {
                        super.onNext(bean);
                        mView.createVoiceComplete(bean);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        t.printStackTrace();
                    }
                }));
    }

    @Override
    public void getImageConfig(String name, int type) {
        // delay sits before the scheduler transformer, so onNext runs about five seconds after the
        // response arrives.
        addSubscribe(helper.getImageConfigByType(name, type)
                .delay(5, TimeUnit.SECONDS)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<BaseBean<ImageConfigBean>>() {
                    @Override
                    public void onNext(BaseBean<ImageConfigBean> bean) {
                        super.onNext(bean);
                        if (bean.getResultCode() == 1) {
                            // Requests of type 3 are fetched but never reported to the view. Other
                            // types pass the config to isNewPeople on code 1.
                            if (type != 3)
                                mView.isNewPeople(bean.getDataCollection());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        Log.e("getImageConfig",t.toString() );
                        t.printStackTrace();
                    }
                })
        );
    }
}
