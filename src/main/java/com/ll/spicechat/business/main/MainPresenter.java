/*
 * Drives the main screen's network work. Each method starts one request through the injected
 * RetrofitHelper, applies RxUtil.rxSchedulerHelper, and registers the subscriber with addSubscribe
 * so the RxPresenter base holds it. Responses arrive wrapped in BaseBean, and only a result code
 * of 1 counts as success; the payload is then either handed to mView or written into
 * SharedPreferencesUtil. Stored values feed later calls: the user id saved by getUserData is read
 * back by uploadLocation, and loginYx reads the session from the same store. All methods rely on
 * mView, so a view must be attached first.
 */
package com.ll.spicechat.business.main;

import android.content.Intent;
import android.location.Address;
import android.util.Log;

import com.faceunity.bean.TipsBean;
import com.faceunity.bean.UploadImgUrlBean;
import com.faceunity.nama.entity.MenuItemBean;
import com.faceunity.nama.entity.TranslateServerBean;
import com.faceunity.nama.entity.UserBean;
import com.faceunity.nama.utils.SharedPreferencesUtil;
import com.ll.spicechat.base.RxPresenter;
import com.ll.spicechat.business.login.IndonesiaLoginActivity;
import com.ll.spicechat.business.login.googlelogin.GoogleLoginManager;
import com.ll.spicechat.module.bean.BaseBean;
import com.ll.spicechat.module.bean.ImageConfigBean;
import com.ll.spicechat.module.http.CommonSubscriber;
import com.ll.spicechat.module.http.RetrofitHelper;
import com.ll.spicechat.utils.LocationUtil;
import com.ll.spicechat.utils.RxUtil;
import com.ll.spicechat.utils.ToastUtil;
import com.ll.spicechat.utils.Tools;
import com.ll.spicechat.utils.nim.NimUIKitImpl;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class MainPresenter extends RxPresenter<MainContract.View> implements MainContract.Presenter {

    /**
     * Source of every remote call here; set once by the constructor and not reassigned in this
     * class.
     */
    private RetrofitHelper helper;

    /**
     * Injection entry point; the helper is the presenter's only constructor dependency.
     */
    @Inject
    public MainPresenter(RetrofitHelper helper) {
        this.helper = helper;
    }

    /**
     * Builds the user header from the app context and fetches menu entries; the list reaches
     * mView.setMenuItem only on result code 1, so other codes leave the menu as it was.
     */
    @Override
    public void getMenuItem() {
        addSubscribe(helper.homeMenu(Tools.getUserHeadHttp(mView.getAppContext()))
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<BaseBean<List<MenuItemBean>>>(mView) {
                    @Override
                    public void onNext(BaseBean<List<MenuItemBean>> bean) {
                        super.onNext(bean);
                        if (bean.getResultCode()==1){
                            mView.setMenuItem(bean.getDataCollection());
                        }
                    }

                    // Errors are logged under the method name as tag after the base subscriber's
                    // own handling; the same pattern repeats in every handler below.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Log.e("getMenuItem",e.toString());
                        e.printStackTrace();
                    }
                }));
    }

    /**
     * Stores the resource URL and token returned by the server in preferences; on any result code
     * other than 1 the previously stored values stay.
     */
    @Override
    public void getUploadImgUrl() {
        addSubscribe(helper.getUploadImgUrl()
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<BaseBean<UploadImgUrlBean>>(mView) {
                    @Override
                    public void onNext(BaseBean<UploadImgUrlBean> bean) {
                        // There is no super.onNext call here, so whatever the base subscriber does
                        // with a successful response is skipped for this request.
                        if (bean.getResultCode()==1){
                            SharedPreferencesUtil.getInstance(mView.getAppContext()).setQiniuUrl(bean.getDataCollection().getResourceUrl());
                            SharedPreferencesUtil.getInstance(mView.getAppContext()).setQiniuToken(bean.getDataCollection().getToken());
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Log.e("getUploadImgUrl",e.toString());
                        e.printStackTrace();
                    }
                }));
    }

    /**
     * Reports the device's last known address and coordinates together with the stored user id.
     */
    @Override
    public void uploadLocation(RxPermissions rxPermissions) {
        LocationUtil locationUtil = new LocationUtil(mView.getAppContext());
        Address location = locationUtil.getLastKnownLocation();
        // Null means no last known location; nothing is sent and the view hears nothing.
        if (location==null) return;
        // Admin area and country come from the Address, while longitude and latitude are read from
        // locationUtil and sent as strings, e.g. a longitude of 106.8 becomes "106.8".
        addSubscribe(helper.updateLocation(Tools.getUserHeadHttp(mView.getAppContext()),SharedPreferencesUtil.getInstance(mView.getAppContext()).getUserId()
                        ,location.getAdminArea(),location.getCountryName()
                        ,String.valueOf(locationUtil.getLongitude()),String.valueOf(locationUtil.getLatitude()))
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<BaseBean>(mView) {
                    @Override
                    public void onNext(BaseBean bean) {
                        super.onNext(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Log.e("uploadLocation",e.toString());
                        e.printStackTrace();
                    }
                }));
    }

    /**
     * Only on result code 1 is the session torn down: preferences are cleared through exit(), the
     * Google sign-out helper runs, the login screen is started and the main activity is finished;
     * any other code keeps the user logged in.
     */
    @Override
    public void logout() {
        addSubscribe(helper.logout(Tools.getUserHeadHttp(mView.getAppContext()),true)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<BaseBean>(mView) {
                    @Override
                    public void onNext(BaseBean bean) {
                        super.onNext(bean);
                        if (bean.getResultCode()==1){
                            SharedPreferencesUtil.getInstance(mView.getAppContext()).exit();
                            GoogleLoginManager.GoogleSingOut(mView.getAppContext(),null);
                            mView.getAppContext().startActivity(new Intent(mView.getAppContext(), IndonesiaLoginActivity.class));
                            ((MainActivity)mView.getAppContext()).finish();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Log.e("logout",e.toString());
                        e.printStackTrace();
                    }
                }));
    }

    /**
     * Loads the audio, IM and video tip texts and stores each in preferences on result code 1; the
     * audio and IM tips are also written to the log.
     */
    @Override
    public void onLoadData() {
        addSubscribe(helper.getTips(Tools.getUserHeadHttp(mView.getAppContext()))
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<BaseBean<TipsBean>>(mView) {
                    @Override
                    public void onNext(BaseBean<TipsBean> bean) {
                        super.onNext(bean);
                        if (bean.getResultCode()==1){
                            SharedPreferencesUtil.getInstance(mView.getAppContext()).setTipAudio(bean.getDataCollection().getAudioTip());
                            SharedPreferencesUtil.getInstance(mView.getAppContext()).setTipIm(bean.getDataCollection().getImTip());
                            SharedPreferencesUtil.getInstance(mView.getAppContext()).setTipVideo(bean.getDataCollection().getVideoTip());
                            Log.i("voice",bean.getDataCollection().getAudioTip());
                            Log.i("im_tip",bean.getDataCollection().getImTip());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Log.e("onLoadData",e.toString());
                        e.printStackTrace();
                    }
                }));
    }

    /**
     * Three outcomes by result code: 1 saves the user and may start the IM login, 2 shows the
     * server message and opens the login screen, and any other code only shows the message. The
     * session argument goes straight to getUserInfo.
     */
    @Override
    public void getUserData(String session) {
        addSubscribe(helper.getUserInfo(session)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<BaseBean<UserBean>>(mView) {
                    @Override
                    public void onNext(BaseBean<UserBean> bean) {
                        super.onNext(bean);
                        if (bean.getResultCode()==1){
                            // The id is saved on its own as well as inside the bean;
                            // uploadLocation reads it back through getUserId.
                            SharedPreferencesUtil.getInstance(mView.getAppContext()).setUserId(bean.getDataCollection().getUserId());
                            SharedPreferencesUtil.getInstance(mView.getAppContext()).setUserBean(bean.getDataCollection());
                            // The IM login runs only after the user is stored and only when the
                            // view asks for it through isNeedYx.
                            if (mView.isNeedYx()){
                                loginYx(bean.getDataCollection());
                            }
                        }else if (bean.getResultCode()==2){
                            ToastUtil.shortShow(bean.getResultMessage());
                            mView.getAppContext().startActivity(new Intent(mView.getAppContext(),IndonesiaLoginActivity.class));
                        } else {
                            ToastUtil.shortShow(bean.getResultMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Log.e("getUserData",e.toString());
                        e.printStackTrace();
                    }
                }));
    }

    /**
     * Logs in to the IM SDK through NimUIKitImpl, using the account from getYunxinAccid and the
     * session stored in preferences as the LoginInfo token.
     */
    @Override
    public void loginYx(UserBean userBean) {
        NimUIKitImpl.login(new LoginInfo(userBean.getYunxinAccid(), SharedPreferencesUtil.getInstance(mView.getAppContext()).getSession()), new RequestCallback<LoginInfo>() {
            @Override
            public void onSuccess(LoginInfo param) {
                Log.i("loginNim", "login success");
                Log.i("loginNim", param.getAccount());
            }

            @Override
            public void onFailed(int code) {
                // The view is told first; codes 302 and 404 then get a fixed password message, and
                // any other code is shown with its number, e.g. 415 gives "Login fail: 415".
                mView.yxLoginFail();
                if (code == 302 || code == 404) {
                    ToastUtil.shortShow("Account password error");
                } else {
                    ToastUtil.shortShow("Login fail: " + code);
                }
            }

            @Override
            public void onException(Throwable exception) {
                // Exceptions are only printed; unlike onFailed, the view is not notified and no
                // toast appears.
                exception.printStackTrace();
            }
        });
    }

    /**
     * Passes str unchanged to the request and hands the result to mView.setTranslateServer on
     * result code 1.
     */
    @Override
    public void getTranslateServer(String str){
        addSubscribe(helper.getTranslateServer(str)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<BaseBean<TranslateServerBean>>(mView) {
                    @Override
                    public void onNext(BaseBean<TranslateServerBean> bean) {
                        super.onNext(bean);
                        if (bean.getResultCode()==1){
                            mView.setTranslateServer(bean.getDataCollection());
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Log.e("getTranslateServer",e.toString());
                        e.printStackTrace();
                    }
                }));
    }

    /**
     * Sends the given map as the request body; the response drives nothing beyond the base
     * subscriber's handling.
     */
    @Override
    public void setDeviceToken(Map<String, Object> deviceToken) {
        addSubscribe(helper.setDeviceToken(deviceToken)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<BaseBean>(mView) {
                    @Override
                    public void onNext(BaseBean bean) {
                        super.onNext(bean);
                        bean.getResultCode();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Log.e("setDeviceToken",e.toString());
                        e.printStackTrace();
                    }
                }));
    }

    /**
     * Requests the image config of the given type; on result code 1 it reaches mView.isNewPeople
     * unless type is 3, so a type-3 request has no visible effect here.
     */
    @Override
    public void getImageConfig(String token, int type) {
        addSubscribe(helper.getImageConfigByType(token, type)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<BaseBean<ImageConfigBean>>() {
                    @Override
                    public void onNext(BaseBean<ImageConfigBean> bean) {
                        super.onNext(bean);
                        if (bean.getResultCode()==1){
                           if (type != 3) mView.isNewPeople(bean.getDataCollection()) ;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Log.e("getImageConfig",e.toString());
                        e.printStackTrace();
                    }
                }));
    }

    /**
     * Same request as getImageConfig, but delay holds the response for five seconds before it is
     * passed to mView.showShare on result code 1; RxJava's delay does not hold back an error by
     * default, so failures arrive at once.
     */
    @Override
    public void getShareImageConfig(String token, int type) {
        addSubscribe(helper.getImageConfigByType(token, type)
                .delay(5, TimeUnit.SECONDS)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<BaseBean<ImageConfigBean>>() {
                    @Override
                    public void onNext(BaseBean<ImageConfigBean> bean) {
                        super.onNext(bean);
                        if (bean.getResultCode()==1){
                            mView.showShare(bean.getDataCollection()) ;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // The tag matches getImageConfig's, so errors from both requests appear
                        // under one log tag.
                        Log.e("getImageConfig",e.toString());
                        e.printStackTrace();
                    }
                }));
    }
}
