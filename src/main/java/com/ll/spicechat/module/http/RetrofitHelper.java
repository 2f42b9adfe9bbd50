/*
 * Wraps the injected MainApis client in one class whose methods each make a single MainApis call
 * and hand back the RxJava Flowable it returns. Nothing here subscribes, picks a scheduler,
 * retries or maps errors, so callers own subscription, threading and disposal. The only state is
 * the MainApis reference set by the constructor, and the calls need no particular order among
 * themselves. A few wrappers do more than pass arguments through: the email-captcha trio fixes the
 * second argument to 1, 2 or 3, the phone-code pair and getNewAdverts add a fixed "2", and
 * updateBasicInfo unpacks a UserBean into six values.
 */
package com.ll.spicechat.module.http;

import com.faceunity.bean.BlackListBean;
import com.faceunity.bean.CallRecordBean;
import com.faceunity.bean.FansBean;
import com.faceunity.bean.RechargeItemBean;
import com.faceunity.bean.TipsBean;
import com.faceunity.bean.TranslateBean;
import com.faceunity.bean.UploadImgUrlBean;
import com.faceunity.bean.other_host.BindingBean;
import com.faceunity.nama.entity.AWSConfigBean;
import com.faceunity.nama.entity.MenuItemBean;
import com.faceunity.nama.entity.SpeechTypeBean;
import com.faceunity.nama.entity.TranslateServerBean;
import com.faceunity.nama.entity.UserBean;
import com.faceunity.nama.entity.VideoBean;
import com.ll.spicechat.module.bean.AllPhotoBean;
import com.ll.spicechat.module.bean.AreaCodeBean;
import com.ll.spicechat.module.bean.BankBean;
import com.ll.spicechat.module.bean.BannerBean;
import com.ll.spicechat.module.bean.BaseBean;
import com.ll.spicechat.module.bean.DynamicBean;
import com.ll.spicechat.module.bean.EarningsBean;
import com.ll.spicechat.module.bean.GalleryBean;
import com.ll.spicechat.module.bean.GiftBean;
import com.ll.spicechat.module.bean.GiftListBean;
import com.ll.spicechat.module.bean.HomeBean;
import com.ll.spicechat.module.bean.ImageConfigBean;
import com.ll.spicechat.module.bean.InterviewBean;
import com.ll.spicechat.module.bean.InviteCodeBean;
import com.ll.spicechat.module.bean.JobBean;
import com.ll.spicechat.module.bean.PaypalBean;
import com.ll.spicechat.module.bean.QuestionnairesDataBean;
import com.ll.spicechat.module.bean.ShareRankBean;
import com.ll.spicechat.module.bean.ShareUserBean;
import com.ll.spicechat.module.bean.ShareWithrawInfoBean;
import com.ll.spicechat.module.bean.ToastMessageBean;
import com.ll.spicechat.module.bean.TopicDetailsBean;
import com.ll.spicechat.module.bean.TopicDetailsList;
import com.ll.spicechat.module.bean.UpVoteBean;
import com.ll.spicechat.module.bean.VersionBean;
import com.ll.spicechat.module.bean.VipBean;
import com.ll.spicechat.module.bean.VipRecordBean;
import com.ll.spicechat.module.bean.VistorFollowBean;
import com.ll.spicechat.module.bean.WithdrawInfoBean;
import com.ll.spicechat.module.bean.WithdrawalDetailBean;
import com.ll.spicechat.module.bean.com.CountryCodeBean;
import com.ll.spicechat.module.bean.com.VideoOrderBean;
import com.ll.spicechat.module.bean.com.VoiceOrderBean;
import com.ll.spicechat.module.bean.other_host.PageBaseBean;
import com.ll.spicechat.module.http.api.MainApis;

import io.reactivex.Flowable;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import retrofit2.http.FieldMap;

/**
 * Retrofit帮助类
 */
public class RetrofitHelper {

    /**
     * Sole collaborator of the class; assigned once in the constructor and never reassigned here,
     * so every wrapper uses the same client instance.
     */
    private MainApis mainApis;

    /**
     * Dagger builds this through constructor injection and supplies MainApis from its graph; a
     * null argument would be stored as given and only fail later, with a NullPointerException on
     * the first wrapper call.
     */
    @Inject
    public RetrofitHelper(MainApis mainApis) {
        this.mainApis = mainApis;
    }

    /**
     * Forwards the text and the extra map as given; the Map<String, String> type means every value
     * must already be a string before the call.
     */
    public Flowable<TranslateBean> translateApi(String text, Map<String, String> params) {
        return mainApis.translateApi(text, params);
    }

    //更新定位
    public Flowable<BaseBean> updateLocation(String token, int userId, String lat, String lon,
                                             String country, String city) {
        // Latitude and longitude travel as strings, so their formatting and precision are set by
        // the caller; userId is passed explicitly next to the token.
        return mainApis.updateLocation(token, userId, lat, lon, country, city);
    }

    //邮箱发送验证码
    public Flowable<BaseBean> sendEmailCaptchaLogin(String sendTo) {
        // All three captcha wrappers call the same MainApis method and differ only in the fixed
        // second argument: 1 here, 2 in sendEmailCaptchaBinding and 3 in
        // sendEmailCaptchaunBinding, so callers choose the purpose by choosing the method, never
        // by passing a number.
        return mainApis.sendEmailCaptcha(sendTo, 1);
    }

    public Flowable<BaseBean> sendEmailCaptchaBinding(String sendTo) {
        // Same call as sendEmailCaptchaLogin with the fixed value 2.
        return mainApis.sendEmailCaptcha(sendTo, 2);
    }

    public Flowable<BaseBean> sendEmailCaptchaunBinding(String sendTo) {
        // Same call as sendEmailCaptchaLogin with the fixed value 3.
        return mainApis.sendEmailCaptcha(sendTo, 3);
    }

    //facebook登陆
    public Flowable<BaseBean<UserBean>> loginFacebook(String token, Map params) {
        // params is a raw Map, so key and value types are not checked at compile time; the token
        // goes as a separate argument, unlike loginTwitter and loginGoogle, which take only a map.
        return mainApis.loginFacebook(token, params);
    }
    //twitter登陆
     public Flowable<BaseBean<UserBean>> loginTwitter(Map<String, Object> params) {
        return mainApis.loginTwitter(params);
    }

    //google登陆
    public Flowable<BaseBean<UserBean>> loginGoogle(Map params) {
        // Also a raw Map, and with no token argument, so everything the call needs must be inside
        // params.
        return mainApis.loginGoogle(params);
    }

    //获取图片上传url
    public Flowable<BaseBean<UploadImgUrlBean>> getUploadImgUrl() {
        return mainApis.getUploadImgUrl();
    }

    //用户注册登录
    public Flowable<BaseBean<Integer>> userData(Map<String, Object> params) {
        // The payload here is an Integer rather than the UserBean the other login calls return.
        return mainApis.userData(params);
    }

    //邮箱登录
    public Flowable<BaseBean<UserBean>> loginMail(String code, Map<String, Object> params) {
        // The code travels as its own argument, apart from the rest of params.
        return mainApis.loginMail(code, params);
    }

    //首页搜索
    public Flowable<BaseBean<UserBean>> homeSearch(String token, String code) {
        return mainApis.homeSearch(token, code);
    }

    //首页菜单
    public Flowable<BaseBean<List<MenuItemBean>>> homeMenu(String token) {
        // Forwards to homeMenuList; only the token is sent.
        return mainApis.homeMenuList(token);
    }

    //主页列表数据
    public Flowable<BaseBean<PageBaseBean<List<HomeBean>>>> getHomeData(String token, Map<String, Object> map) {
        // map carries the paging and filter values; the reply nests the list in a PageBaseBean
        // inside BaseBean, so callers unwrap two layers to reach the HomeBean items.
        return mainApis.getHomeData(token, map);
    }

    //更改头像
    public Flowable<BaseBean<String>> updatePortrait(String token, String headImg) {
        return mainApis.updatePortrait(token, headImg);
    }

    //编辑资料
    public Flowable<BaseBean<UserBean>> getProfileData(String token, int userId) {
        // Returns a UserBean for the given userId, the same type updateBasicInfo takes as input.
        return mainApis.getProfileData(token, userId);
    }

    //个人相册列表
    public Flowable<BaseBean<List<VideoBean>>> getPrivatePhotoList(String token, int userId) {
        return mainApis.getPrivatePhotoList(token, userId);
    }

    //个人公开视频
    public Flowable<BaseBean<List<VideoBean>>> getUnrecognizedVideos(String token, int userId) {
        return mainApis.getUnrecognizedVideos(token, userId);
    }

    //更新编辑资料基础信息
    public Flowable<BaseBean> updateBasicInfo(String token, UserBean userBean) {
        // Only six values leave the UserBean: nickname, presentation, custom job name, age, height
        // and weight, so anything else set on the bean is not sent. The getters run when this
        // method is called, before any subscription, so a null userBean throws a
        // NullPointerException here rather than inside the Flowable.
        return mainApis.updateBasicInfo(token, userBean.getNickName(), userBean.getPresentation(), userBean.getCustomJobName(),
                userBean.getUserAge(), userBean.getHeight(), userBean.getWeight());
    }

    //上传相册
    public Flowable<BaseBean<List<String>>> updateAlbum(String token, String[] strings) {
        return mainApis.updateAlbum(token, strings);
    }

    //查询所有相册
    public Flowable<BaseBean<List<AllPhotoBean>>> getAllPhotoList(String token) {
        return mainApis.getAllPhotoList(token);
    }

    //查询信息完成进度
    public Flowable<BaseBean<Integer>> getInfoFinishDegree(String token) {
        return mainApis.getInfoFinishDegree(token);
    }

    //上传私密相册
    public Flowable<BaseBean<List<String>>> updateAlbumPrivate(String token, String[] strings) {
        // Public and private album uploads take the same String[] shape and return the same
        // List<String> payload; they differ only in which MainApis method is called.
        return mainApis.updateAlbumPrivate(token, strings);
    }

    //上传视频
    public Flowable<BaseBean<VideoBean>> updateVideo(Map<String, Object> params) {
        // Named updateVideo here but forwards to mainApis.uploadVideo; every input, the token
        // included, must come through params.
        return mainApis.uploadVideo(params);
    }

    //删除视频
    public Flowable<BaseBean> deleteVideo(String token, int videoId) {
        return mainApis.deleteVideo(token, videoId);
    }

    //删除公开照片
    public Flowable<BaseBean<List<String>>> deletePhoto(String token, String filename) {
        // Unlike deletePrivatePhoto below, the reply carries a List<String> payload, so the two
        // need different response handling.
        return mainApis.deletePhoto(token, filename);
    }

    //删除照片
    public Flowable<BaseBean> deletePrivatePhoto(String token, String filenames) {
        return mainApis.deletePrivatePhoto(token, filenames);
    }

    //关注
    public Flowable<BaseBean> addFollow(String token, String userIds) {
        // userIds is a single string handed through as is; delFollow, addBlackList and
        // removeBlackList take their user ids in the same single-string form.
        return mainApis.addFollow(token, userIds);
    }

    //取消关注
    public Flowable<BaseBean> delFollow(String token, String userIds) {
        return mainApis.delFollow(token, userIds);
    }

    //黑名单列表
    public Flowable<BaseBean<List<BlackListBean>>> getBlackList(String token) {
        return mainApis.getBlackList(token);
    }

    //移除黑名单
    public Flowable<BaseBean> removeBlackList(String token, String blackUserIds) {
        return mainApis.removeBlackList(token, blackUserIds);
    }

    //添加黑名单
    public Flowable<BaseBean> addBlackList(String token, String blackUserIds) {
        return mainApis.addBlackList(token, blackUserIds);
    }

    //修改找回密码问题的答案
    public Flowable<BaseBean> resetAnswer(String token, String answer) {
        return mainApis.resetAnswer(token, answer);
    }

    //获取答案提示状态
    public Flowable<BaseBean<String>> getResetFlag(String token) {
        return mainApis.getResetFlag(token);
    }

    //同步语音视频价格
    public Flowable<BaseBean> changePrice(String token, int bthrPrice, String pakPrice, String privatePrice, String videoPrice, String voicePrice) {
        // Argument order must match MainApis exactly: bthrPrice is an int while the other four
        // prices are strings, so swapping two string prices still compiles.
        return mainApis.changePrice(token, bthrPrice, pakPrice, privatePrice, videoPrice, voicePrice);
    }

    //设置是否显示礼物
    public Flowable<BaseBean> isShowGift(String token, int isShowGift, int userId) {
        // The flags in this group are ints, not booleans, so the caller chooses the value;
        // isShowGift also sends userId, while isShowGuard and isShowCallTime send only the token
        // and the flag.
        return mainApis.isShowGift(token, isShowGift, userId);
    }

    //设置是否开启守护
    public Flowable<BaseBean> isShowGuard(String token, int isOpenGuard) {
        return mainApis.isShowGuard(token, isOpenGuard);
    }

    //设置是否显示通话时长
    public Flowable<BaseBean> isShowCallTime(String token, int isVisible) {
        return mainApis.isShowCallTime(token, isVisible);
    }

    //提交免打扰
    public Flowable<BaseBean> notrouble(String token, int isOpenHurry, int isOpenNotDisturb, int openTime, String notDisturbTime) {
        // Three int values and a time string are forwarded in order; because isOpenHurry,
        // isOpenNotDisturb and openTime are all ints, mixing them up is not caught by the
        // compiler.
        return mainApis.notrouble(token, isOpenHurry, isOpenNotDisturb, openTime, notDisturbTime);
    }


    //改变语言
    public Flowable<BaseBean> changeLanguage(String token, String language) {
        return mainApis.changeLanguage(token, language);
    }

    //获取职业
    public Flowable<BaseBean<List<JobBean>>> getJobList(String token) {
        return mainApis.getJobList(token);
    }

    //粉丝列表
    public Flowable<BaseBean<List<FansBean>>> getFansList(String token, int userid, int pageSize) {
        // Only a page size is passed, with no page number, here and in getFollowList.
        return mainApis.getFansList(token, userid, pageSize);
    }

    //关注列表
    public Flowable<BaseBean<List<FansBean>>> getFollowList(String token, int userid, int pageSize) {
        return mainApis.getFollowList(token, userid, pageSize);
    }

    //点赞
    public Flowable<BaseBean<UpVoteBean>> upVote(String token, int dynamicId, String toUserId, int type) {
        // dynamicId is an int but toUserId a string; type is passed through unchanged.
        return mainApis.upVote(token, dynamicId, toUserId, type);
    }

    //获取默认的礼物列表
    public Flowable<BaseBean<List<GiftListBean>>> getDefaultGiftList(String token) {
        return mainApis.getDefaultGiftList(token);
    }

    //赠送礼物
    public Flowable<BaseBean> sendGift(Map<String, Object> params) {
        // Returns a bare BaseBean, while the fast-gift calls further down return a Double payload.
        return mainApis.sendGift(params);
    }

    //图库列表
    public Flowable<BaseBean<List<GalleryBean>>> galleryList(Map<String, Object> params) {
        return mainApis.galleryList(params);
    }

    //认证主播
    public Flowable<BaseBean> certifiedAnchor(Map<String,Object> params) {
        return mainApis.certifiedAnchor(params);
    }

    //举报投诉
    public Flowable<BaseBean> createComplaint(Map<String,Object> params) {
        return mainApis.createComplaint(params);
    }

    //获取示例视频
    public Flowable<BaseBean<VideoBean>> getExampleVideo(String token) {
        return mainApis.getExampleVideo(token);
    }

    //获取是否要走绑定流程
    public Flowable<BaseBean<BindingBean>> getBindingData(String token) {
        return mainApis.getBindingData(token);
    }

    //绑定提交数据
    public Flowable<BaseBean> bindingAccount(Map<String,Object> params) {
        return mainApis.bindingAccount(params);
    }

    //退出登录
    public Flowable<BaseBean> logout(String token, boolean isByUser) {
        // Named logout here but forwards to mainApis.loginOut, passing isByUser through as a
        // boolean.
        return mainApis.loginOut(token, isByUser);
    }

    //获取提示语
    public Flowable<BaseBean<TipsBean>> getTips(String token) {
        // Forwards to getTip; only the token is sent.
        return mainApis.getTip(token);
    }

    //获取用户信息
    public Flowable<BaseBean<UserBean>> getUserInfo(String token) {
        return mainApis.getUserInfo(token);
    }

    /**
     * 创建语音通话订单
     */
    public Flowable<BaseBean<VoiceOrderBean>> createVoiceOrder(Map<String,Object> params ) {
        // Voice and video orders both take a params map and differ only in the MainApis method and
        // payload type, VoiceOrderBean versus VideoOrderBean.
        return mainApis.createVoiceOrder(params);
    }

    /**
     * 创建视频通话订单
     */
    public Flowable<BaseBean<VideoOrderBean>> createVideoOrder(Map<String, Object> params) {
        return mainApis.createVideoOrder(params);
    }

    //购买视频
    public Flowable<BaseBean> buyVideo(Map<String,Object> params) {
        return mainApis.buyVideo(params);
    }

    //购买图片
    public Flowable<BaseBean> buyPicture(Map params) {
        // Raw Map again, unlike buyVideo's Map<String, Object>, so nothing checks the key or value
        // types.
        return mainApis.buyPicture(params);
    }

    //充值记录
    public Flowable<BaseBean<List<RechargeItemBean>>> getBillHistoryList(Map<String,Object> params) {
        return mainApis.getBillHistoryList(params);
    }

    //视频通话记录查询
    public Flowable<BaseBean<List<CallRecordBean>>> getVideoRecord(Map<String,Object> params) {
        return mainApis.getVideoRecord(params);
    }

    //私信通话记录查询
    public Flowable<BaseBean<List<CallRecordBean>>> getVoiceRecord(Map<String,Object> params) {
        return mainApis.getVoiceRecord(params);
    }

    //视频赠送快捷礼物
    public Flowable<BaseBean<Double>> sendVideoFastGift(Map<String,Object> params) {
        // Both fast-gift calls return a Double payload from the same params-map shape; they differ
        // only in the MainApis method called.
        return mainApis.sendVideoFastGift(params);
    }

    //私信的赠送快捷礼物
    public Flowable<BaseBean<Double>> sendVoiceFastGift(Map<String,Object> params) {
        return mainApis.sendVoiceFastGift(params);
    }

    /**
     * 获取文本翻译服务列表
     */
    public Flowable<BaseBean<List<TranslateServerBean>>> getTranslateServerList(String token) {
        return mainApis.getTranslateServerList(token);
    }

    /**
     * 文本翻译功能订阅设置
     */
    public Flowable<BaseBean<TranslateServerBean>> subscribeTranslateServer(String token, int open, int coin, String name) {
        // open and coin are ints and name a string, forwarded in this order; the reply carries a
        // TranslateServerBean, the same type getTranslateServer returns.
        return mainApis.subscribeTranslateServer(token, open, coin, name);
    }

    /**
     * 获取文本翻译开关
     * @param token token
     * @return result
     */
    public Flowable<BaseBean<TranslateServerBean>> getTranslateServer(String token) {
        return mainApis.getTranslateServer(token);
    }

    /**
     * 提现信息获取
     * @param token token
     */
    public Flowable<BaseBean<WithdrawInfoBean>> getWithdrawInfo(String token) {
        return mainApis.getWithdrawInfo(token);
    }

    /**
     * Accounts come back as PaypalBean items; bindAccount and unbindAccount below take one account
     * string each and return BaseBean<Void>, so there is no typed payload to read.
     */
    public Flowable<BaseBean<List<PaypalBean>>> getAccountList(String token) {
        return mainApis.getAccountList(token);
    }

    public Flowable<BaseBean<Void>> unbindAccount(String token, String accountNo) {
        return mainApis.unbindAccount(token, accountNo);
    }

    public Flowable<BaseBean<Void>> bindAccount(String token, String account) {
        return mainApis.bindAccount(token, account);
    }

    /**
     * Amount and type are both strings, so the caller formats the money value; nothing here checks
     * it.
     */
    public Flowable<BaseBean> applyWithdrawal(String token, String withdrawMoney, String withdrawType) {
        return mainApis.applyWithdrawal(token, withdrawMoney, withdrawType);
    }

    public Flowable<BaseBean<String>> getRechargeOrder(String token, String type) {
        return mainApis.getRechargeOrder(token, type);
    }


    /**
     * Only the token is sent, with no user id, unlike getPrivatePhotoList and
     * getUnrecognizedVideos, which also pass userId.
     */
    public Flowable<BaseBean<List<VideoBean>>> getMyselfVideoList(String token) {
        return mainApis.getMyselfVideoList(token);
    }

    /**
     * Unlike most map-based calls here, this map is Map<String, String>, so numeric values must be
     * turned into strings first.
     */
    public Flowable<BaseBean> recharge(Map<String, String> map) {
        return mainApis.recharge(map);
    }

    public Flowable<BaseBean<List<String>>> getGoogleProduct(String token) {
        return mainApis.getGoogleProduct(token);
    }

    /**
     * type is passed through as a string; the reply carries an AWSConfigBean.
     */
    public Flowable<BaseBean<AWSConfigBean>> getAWSConfig(String token, String type) {
        return mainApis.getAWSConfig(token, type);
    }

    public Flowable<BaseBean<Void>> beautySetting(String token, int type) {
        return mainApis.beautySetting(token, type);
    }

    /**
     * The payload is an Integer rather than a boolean.
     */
    public Flowable<BaseBean<Integer>> isRegister(String token, String mobile) {
        return mainApis.isRegister(token, mobile);
    }

    public Flowable<BaseBean<Void>> sendPhoneCode(String token, String mobile, String areaCode) {
        // The fixed "2" is inserted between mobile and areaCode; verifySMSCode below sends the
        // same fixed "2", so the sending and checking steps pass matching values.
        return mainApis.sendPhoneCode(token, mobile, "2", areaCode);
    }

    public Flowable<BaseBean<Void>> verifySMSCode(String token, String mobile, String code) {
        return mainApis.verifySMSCode(token, mobile, "2", code);
    }

    /**
     * Two loginPhone overloads exist: this one sends a params map, while the one taking mobile and
     * password forwards those two strings; Java chooses by argument types, so passing a Map always
     * lands here.
     */
    public Flowable<BaseBean<UserBean>> loginPhone(Map<String, Object> params) {
        return mainApis.loginPhone(params);
    }

    /**
     * 获取充值配置
     * @param token token
     * @param packId 套餐id
     * @return result
     */
    public Flowable<BaseBean<String>> getRechargeConfig(String token, int packId) {
        // packId is an int; the configuration comes back as a plain String payload for the caller
        // to interpret.
        return mainApis.getRechargeConfig(token, packId);
    }

    /**
     * 获取银行列表
     * @param token token
     * @return result
     */
    public Flowable<BaseBean<List<BankBean>>> getPayBank(String token) {
        return mainApis.getPayBank(token);
    }

    /**
     * 下单
     * @param params 参数
     * @return result
     */
    public Flowable<BaseBean<String>> placeOrder(Map<String, Object> params) {
        return mainApis.placeOrder(params);
    }

    /**
     * flinpay下单
     * @param params 参数
     * @return result
     */
    public Flowable<BaseBean<String>> placeOrderFlinpay(@FieldMap Map<String, Object> params) {
        // Same shape as placeOrder but forwards to a different MainApis method; both return the
        // order result as a String payload.
        return mainApis.placeOrderFlinpay(params);
    }

    /**
     * 获取广场列表
     * @param params 参数
     * @return result
     */
    public Flowable<BaseBean<List<DynamicBean>>> getDynamicList(Map<String, Object> params) {
        return mainApis.getDynamicList(params);
    }

    /**
     * 广场点赞
     * @param token token
     * @param dynamicId 广场信息id
     * @return result
     */
    public Flowable<BaseBean<Void>> dynamicUpVote(String token, int dynamicId) {
        // Liking and cancelling a like are separate calls with identical arguments, so toggling
        // means choosing the method from the current state.
        return mainApis.dynamicUpVote(token, dynamicId);
    }

    /**
     * 广场取消点赞
     * @param token token
     * @param dynamicId 广场信息id
     * @return result
     */
    public Flowable<BaseBean<Void>> dynamicCancelVote(String token, int dynamicId) {
        return mainApis.dynamicCancelVote(token, dynamicId);
    }

    /**
     * 删除广场信息
     * @param token token
     * @param dynamicId 广场信息id
     * @return result
     */
    public Flowable<BaseBean<Void>> dynamicDelete(String token, int dynamicId) {
        return mainApis.dynamicDelete(token, dynamicId);
    }

    /**
     * 发布广场信息
     * @param params 参数
     * @return result
     */
    public Flowable<BaseBean<Void>> pushDynamic(Map params) {
        // Raw Map, so the compiler checks nothing inside params.
        return mainApis.pushDynamic(params);
    }

    /**
     * 分享中心，提现信息
     * @param token token
     * @param withdrawType type
     * @return result
     */
    public Flowable<BaseBean<ShareWithrawInfoBean>> shareWithrawInfo(String token, int withdrawType) {
        // withdrawType is an int here, while applyWithdrawal takes its type as a string.
        return mainApis.shareWithrawInfo(token, withdrawType);
    }

    /**
     * 获取分享的用户列表
     * @param params 参数
     * @return result
     */
    public Flowable<BaseBean<ShareUserBean>> getShareUserList(Map<String, Object> params) {
        // Returns one ShareUserBean, not a list, while getShareRankList below returns a
        // List<ShareRankBean>.
        return mainApis.getShareUserList(params);
    }

    /**
     * 获取分享榜单
     * @param params 参数
     * @return result
     */
    public Flowable<BaseBean<List<ShareRankBean>>> getShareRankList(Map<String, Object> params) {
        return mainApis.getShareRankList(params);
    }

    /**
     * 版本更新接口
     * @param token token
     * @return result
     */
    public Flowable<BaseBean<VersionBean>> packageUpgrade(String token) {
        return mainApis.packageUpgrade(token);
    }

    /**
     * 上传消息推送的DeviceToken
     * @param params 参数
     * @return result
     */
    public Flowable<BaseBean> setDeviceToken(Map<String, Object> params) {
        return mainApis.setDeviceToken(params);
    }

    /**
     * 提现明细列表详情
     * @param token token
     * @return result
     */
    public Flowable<BaseBean<List<WithdrawalDetailBean>>> getWithdrawalDetails(String token) {
        return mainApis.getWithdrawalDetails(token);
    }

    /**
     * 收益总览
     * @param params params
     * @return result
     */
    public Flowable<BaseBean<EarningsBean>> getBillHistoryAll(Map<String, Object> params) {
        // The overview comes back as one EarningsBean, while getBillHistoryList returns a list of
        // RechargeItemBean.
        return mainApis.getBillHistoryAll(params);
    }

    /**
     * 获取分销码
     * @param token token
     * @param type type
     */
    public Flowable<BaseBean<InviteCodeBean>> getInviteCode(String token, String type) {
        return mainApis.getInviteCode(token, type);
    }

    /**
     * 邀请码绑定
     * @param token token
     * @param invitecode code
     * @param paypalAccount account
     */
    public Flowable<BaseBean<Void>> makeShareBinding(String token, String invitecode, String paypalAccount) {
        // Sends an invite code together with a payout account in one call; waShareAssociate sends
        // only the code.
        return mainApis.makeShareBinding(token, invitecode, paypalAccount);
    }

    /**
     * 我的分销，提现信息
     */
    public Flowable<BaseBean<WithdrawInfoBean>> shareWithdrawMoneyInfo(String token) {
        // Returns the same WithdrawInfoBean type as getWithdrawInfo but from a different MainApis
        // method.
        return mainApis.shareWithdrawMoneyInfo(token);
    }

    /**
     * WhatsApp邀请码绑定.
     * @param token token
     * @param invitecode code
     */
    public Flowable<BaseBean<Void>> waShareAssociate(String token, String invitecode) {
        return mainApis.waShareAssociate(token, invitecode);
    }

    /**
     * 更新提现记录
     * @param token token
     * @param id id
     */
    public Flowable<BaseBean> updateWithdrawalRecord(String token, String id) {
        // Sends only the token and id; updateShareWithdrawalRecord also sends userId and a
        // message.
        return mainApis.updateWithdrawalRecord(token, id);
    }

    public Flowable<BaseBean<List<InterviewBean>>> selectUserRecentVisitor(Map<String, Object> params) {
        return mainApis.selectUserRecentVisitor(params);
    }

    public Flowable<BaseBean<List<VistorFollowBean>>> getVistorFollow(Map<String, Object> params) {
        return mainApis.getVistorFollow(params);
    }

    public Flowable<BaseBean<VistorFollowBean>> getVistorFollowOne(String token) {
        return mainApis.getVistorFollowOne(token);
    }

    public Flowable<BaseBean<List<GiftBean>>> getPackageGiftByUserId(String token) {
        return mainApis.getPackageGiftByUserId(token);
    }

    /**
     * Takes userId instead of a token, as do several calls near the end of this class.
     */
    public Flowable<BaseBean<ImageConfigBean>> getImageConfigByType(String userId, int type) {
        return mainApis.getImageConfigByType(userId, type);
    }



    /**
     * Sends token and userId together with the record id and message, all as strings.
     */
    public Flowable<BaseBean> updateShareWithdrawalRecord(String token, String userId, String id, String msg) {
        return mainApis.updateShareWithdrawalRecord(token, userId, id, msg);
    }
    public Flowable<BaseBean<List<BannerBean>>> getNewAdverts(String userId, String type) {
        // Adds the fixed "2" as a third argument after userId and type.
        return mainApis.getNewAdverts(userId, type, "2");
    }

    /**
     * Takes only the uuid and no token.
     */
    public Flowable<BaseBean<UserBean>> loginTourist(String uuid) {
        return mainApis.loginTourist(uuid);
    }

    public Flowable<BaseBean<List<ToastMessageBean>>> getToastList(String token) {
        return mainApis.getToastList(token);
    }
    public Flowable<BaseBean<UserBean>> loginPhone(String mobile, String password) {
        // String-pair overload of loginPhone; see the map-based version above.
        return mainApis.loginPhone(mobile, password);
    }


    /**
     * filterVideoId is an int, forwarded with the token.
     */
    public Flowable<BaseBean> pushImZhiwei(String token, int filterVideoId) {
        return mainApis.pushImZhiwei(token, filterVideoId);
    }
    public Flowable<BaseBean<CountryCodeBean>> getCountryCode(String language) {
        // Only a language string is sent, with no token or user id.
        return mainApis.getCountryCode(language);
    }

    public Flowable<BaseBean<List<String>>> getLeadingWords(String token) {
        return mainApis.getLeadingWords(token);
    }
    public Flowable<BaseBean<QuestionnairesDataBean>> getQuestionnaire(String userId) {
        return mainApis.getQuestionnaire(userId);
    }



    /**
     * Both zone and questionnaires are strings, so any structure in the answers must already be
     * encoded into the string by the caller.
     */
    public Flowable<BaseBean<Integer>> postQuestionnaire(String zone, String questionnaires) {
        return mainApis.postQuestionnaire(zone, questionnaires);
    }
    public Flowable<BaseBean<List<AreaCodeBean>>> getAreaCodeList(String userId) {
        return mainApis.getAreaCodeList(userId);
    }

    public Flowable<BaseBean<List<SpeechTypeBean>>> getLanguagesEntity(String userId) {
        return mainApis.getLanguagesEntity(userId);
    }

    /**
     * saveLanguageUser and speechSwitch take the same (translate, numId) pair and differ only in
     * the MainApis method called.
     */
    public Flowable<BaseBean> saveLanguageUser(String translate, int numId) {
        return mainApis.saveLanguageUser(translate, numId);
    }

    public Flowable<BaseBean> speechSwitch(String translate, int numId) {
        return mainApis.speechSwitch(translate, numId);
    }

    /**
     * userId is a string but fromUserId an int; the reply is an Integer payload.
     */
    public Flowable<BaseBean<Integer>> isBlack(String userId, int fromUserId) {
        return mainApis.isBlack(userId, fromUserId);
    }

    public Flowable<BaseBean<VipBean>> getMemberPrivileges(String memberVip) {
        return mainApis.getMemberPrivileges(memberVip);
    }

    /**
     * isPaySuccess is an int filter passed through unchanged alongside zone and userId.
     */
    public Flowable<BaseBean<List<VipRecordBean>>> getMemberRechargeRecords(String zone, int userId, int isPaySuccess) {
        return mainApis.getMemberRechargeRecords(zone, userId, isPaySuccess);
    }

    /**
     * Three string flags, forwarded in the order invisible, glamour, rich.
     */
    public Flowable<BaseBean> invisibleGlamourRichList(String invisible, String glamour, String rich) {
        return mainApis.invisibleGlamourRichList(invisible, glamour, rich);
    }
    //翻译接口
    public Flowable<BaseBean> translateVoice(String userId, String token,String text,int type) {
        // Sends userId and token together with the text and an int type; the reply is a bare
        // BaseBean with no typed payload.
        return mainApis.translateVoice(userId, token,text,type);
    }

    public Flowable<BaseBean<List<TopicDetailsBean>>> getAllTopics(String userId) {
        return mainApis.getAllTopics(userId);
    }

    /**
     * topicId is a string here, while followCancelTopic below takes it as an Integer.
     */
    public Flowable<BaseBean<TopicDetailsList>> getTopicDetails(String topicId) {
        return mainApis.getTopicDetails(topicId);
    }

    public Flowable<BaseBean> followCancelTopic(String token, Integer topicId,Integer follow ) {
        // topicId and follow are boxed Integers, so a null can be passed; this method does not
        // check for it.
        return mainApis.followCancelTopic(token, topicId,follow);
    }

}
