/*
 * Declares the app's HTTP contract with its backend as a Retrofit interface. Each method maps to
 * one endpoint, and the generated implementation encodes the arguments, sends the request and
 * converts the reply. All but two methods are form-encoded POSTs to paths resolved against the
 * base URL; many send a "head" field next to their own fields or a free-form map. Every method
 * except translateApi decodes into a BaseBean wrapper around a typed payload. Each call returns a
 * cold Flowable, so nothing is sent until it is subscribed, and each new subscription sends a new
 * request.
 */
package com.ll.spicechat.module.http.api;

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

import io.reactivex.Flowable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * The annotations on each method are its whole request definition, so renaming a path or field
 * string changes what goes on the wire, while renaming a Java method or parameter changes nothing
 * sent.
 */
public interface MainApis {
    /**
     * Plain GET with no parameters at all, not even head, so the request carries only whatever the
     * underlying client adds; the payload is an UploadImgUrlBean.
     */
    @GET("match/file/clientUploadToken.do")
    Flowable<BaseBean<UploadImgUrlBean>> getUploadImgUrl();


    /**
     * Sends just the head field and expects a UserBean payload, the same payload type as the other
     * login calls below.
     */
    @FormUrlEncoded
    @POST("match/user/userLogin/loginTourist.do")
    Flowable<BaseBean<UserBean>> loginTourist(@Field("head") String head);

    /**
     * Sends head and account as separate form pairs; the Integer payload is passed through
     * uninterpreted here.
     */
    @FormUrlEncoded
    @POST("match/user/userLogin/isRegister.do")
    Flowable<BaseBean<Integer>> isRegister(@Field("head") String head, @Field("account") String account);

    /**
     * Overloads the map-based loginPhone below; the head-and-account strings pick this one and
     * post to loginPhone.do, not loginPhoneForCode.do.
     */
    @FormUrlEncoded
    @POST("match/user/userLogin/loginPhone.do")
    Flowable<BaseBean<UserBean>> loginPhone(@Field("head") String head, @Field("account") String account);

    /**
     * Head goes as its own field and the map entries follow; if the map also holds a "head" key,
     * both pairs are sent, since form bodies allow repeated names.
     */
    @FormUrlEncoded
    @POST("match/user/userLogin/loginFacebook.do")
    Flowable<BaseBean<UserBean>> loginFacebook(@Field("head") String head, @FieldMap Map<String, String> params);

    /**
     * No separate head parameter, so any head value must travel inside the map; Retrofit rejects a
     * null key or null value in a field map with an exception before sending.
     */
    @FormUrlEncoded
    @POST("match/user/userLogin/loginGoogle.do")
    Flowable<BaseBean<UserBean>> loginGoogle(@FieldMap Map<String, String> params);

    /**
     * Map values are Objects, turned into form text through their string conversion, so an Integer
     * 5 is sent as "5".
     */
    @FormUrlEncoded
    @POST("match/user/userLogin/loginTwitter.do")
    Flowable<BaseBean<UserBean>> loginTwitter(@FieldMap Map<String, Object> params);

    /**
     * A Map argument selects this overload, which posts to loginPhoneForCode.do; everything, head
     * included if wanted, must be put into the map by the caller.
     */
    @FormUrlEncoded
    @POST("match/user/userLogin/loginPhoneForCode.do")
    Flowable<BaseBean<UserBean>> loginPhone(@FieldMap Map<String, Object> params);

    /**
     * Mixes an explicit head field with a map of Object values, each written as text.
     */
    @FormUrlEncoded
    @POST("match/user/userLogin/loginMailForCode.do")
    Flowable<BaseBean<UserBean>> loginMail(@Field("head") String head, @FieldMap Map<String, Object> params);

    /**
     * The primitive userAge is always sent, since it cannot be null, while any null String
     * argument such as height is simply left out of the body.
     */
    @FormUrlEncoded
    @POST("match/user/isLogin/userInfo/updateNickNamePresentation.do")
    Flowable<BaseBean> updateBasicInfo(@Field("head") String head, @Field("nickName") String nickName,
                                       @Field("presentation") String presentation, @Field("profession") String profession,
                                       @Field("userAge") int userAge, @Field("height") String height, @Field("weight") String weight);

    /**
     * The body and key strings are forwarded exactly as given; the raw BaseBean declares no
     * payload type.
     */
    @FormUrlEncoded
    @POST("match/user/isLogin/userInfo/applyWithdrawal.do")
    Flowable<BaseBean> applyWithdrawal(@Field("head") String head, @Field("body") String body, @Field("key") String key);

    /**
     * Longitude and latitude are Strings, so whatever formatting the caller chooses, such as
     * number of decimal places, reaches the server verbatim; userId is sent as decimal text.
     */
    @FormUrlEncoded
    @POST("match/user/isLogin/userInfo/userPosition.do")
    Flowable<BaseBean> updateLocation(@Field("head") String head, @Field("userId") int userId, @Field("province") String province, @Field("city") String city,
                                      @Field("longitude") String longitude, @Field("latitude") String latitude);

    /**
     * Sends only a path string, no file content; the reply payload is a single String.
     */
    @FormUrlEncoded
    @POST("match/user/isLogin/userInfo/uploadPortraitByFilePath.do")
    Flowable<BaseBean<String>> updatePortrait(@Field("head") String head, @Field("filePath") String filePath);

    /**
     * An array field is written as one pair per element in order, so {"a","b"} becomes
     * filePaths=a&filePaths=b; an empty array adds no pair and null elements are skipped.
     */
    @FormUrlEncoded
    @POST("match/user/isLogin/userInfo/uploadPhotoAlbumByFilePaths.do")
    Flowable<BaseBean<List<String>>> updateAlbum(@Field("head") String head, @Field("filePaths") String[] filePaths);

    /**
     * Identifies the photo by its path string rather than an id; the payload is a list of Strings.
     */
    @FormUrlEncoded
    @POST("match/user/isLogin/userInfo/deletePhoto.do")
    Flowable<BaseBean<List<String>>> deletePhoto(@Field("head") String head, @Field("photoPath") String photoPath);

    /**
     * Same repeated filePaths encoding as updateAlbum, but posted to the private-photos path.
     */
    @FormUrlEncoded
    @POST("match/isLogin/privatePhotos/uploadPhotoByFilePaths.do")
    Flowable<BaseBean<List<String>>> updateAlbumPrivate(@Field("head") String head, @Field("filePaths") String[] filePaths);

    /**
     * Only head is sent; the payload is a list of AllPhotoBean.
     */
    @FormUrlEncoded
    @POST("match/user/isLogin/userInfo/getPhotoList.do")
    Flowable<BaseBean<List<AllPhotoBean>>> getAllPhotoList(@Field("head") String head);

    /**
     * viewedId is sent as decimal text; the payload is declared as a list of VideoBean.
     */
    @FormUrlEncoded
    @POST("match/isLogin/privatePhotos/getPrivatePhotos.do")
    Flowable<BaseBean<List<VideoBean>>> getPrivatePhotoList(@Field("head") String head, @Field("viewedId") int viewedId);

    /**
     * All request fields come from the map, with values written through their string conversion;
     * null keys or values make Retrofit throw before sending.
     */
    @FormUrlEncoded
    @POST("order/getBillHistoryList.do")
    Flowable<BaseBean<List<RechargeItemBean>>> getBillHistoryList(@FieldMap Map<String, Object> params);

    /**
     * Takes the same kind of Object map as getBillHistoryList but returns a single EarningsBean
     * instead of a list.
     */
    @FormUrlEncoded
    @POST("order/getBillHistoryAll.do")
    Flowable<BaseBean<EarningsBean>> getBillHistoryAll(@FieldMap Map<String, Object> params);

    /**
     * The version segment v1.1 is part of the fixed relative path, so a different server version
     * needs a path change here.
     */
    @FormUrlEncoded
    @POST("match/user/isLogin/userInfo/v1.1/getUserInfo.do")
    Flowable<BaseBean<UserBean>> getUserInfo(@Field("head") String head);

    //Translate api
    @GET
    Flowable<TranslateBean> translateApi(@Url String url, @QueryMap Map<String, String> options);

    // 被关注人列表
    @FormUrlEncoded
    @POST("match/follow/getFollowedlist.do")
    Flowable<BaseBean<List<FansBean>>> getFansList(@Field("head") String head, @Field("page_no") int page, @Field("page_size") int count);

    // 关注人列表
    @FormUrlEncoded
    @POST("match/follow/getFollowlist.do")
    Flowable<BaseBean<List<FansBean>>> getFollowList(@Field("head") String head, @Field("page_no") int page, @Field("page_size") int count);

    // 关注
    @FormUrlEncoded
    @POST("match/follow/addFollow.do")
    Flowable<BaseBean> addFollow(@Field("head") String head, @Field("followId") String followId);

    // 取消关注
    @FormUrlEncoded
    @POST("match/follow/delFollow.do")
    Flowable<BaseBean> delFollow(@Field("head") String head, @Field("followId") String followId);

    // 拉黑
    @FormUrlEncoded
    @POST("match/userFriend/isLogin/blacklistFriend.do")
    Flowable<BaseBean> addBlackList(@Field("head") String head, @Field("blacklistedId") String blacklistedId);

    // 拉黑状态
    @FormUrlEncoded
    @POST("match/userFriend/isLogin/getIsBlacklisted.do")
    Flowable<BaseBean<Integer>> isBlack(@Field("head") String head, @Field("profileId") int profileId);

    // 取消拉黑
    @FormUrlEncoded
    @POST("match/userFriend/isLogin/removeBlacklist.do")
    Flowable<BaseBean> removeBlackList(@Field("head") String head, @Field("blacklistedId") String blacklistedId);

    //获取官方审核视频
    @FormUrlEncoded
    @POST("match/user/isLogin/sellerInfo/getExampleVideo.do")
    Flowable<BaseBean<VideoBean>> getExampleVideo(@Field("head") String head);

    //获取自己的视频列表
    @FormUrlEncoded
    @POST("match/video/isLogin/getVideos.do")
    Flowable<BaseBean<List<VideoBean>>> getMyselfVideoList(@Field("head") String head);

    //获取拒绝的视频列表
    @FormUrlEncoded
    @POST("match/video/isLogin/getUnrecognizedVideos.do")
    Flowable<BaseBean<List<VideoBean>>> getUnrecognizedVideos(@Field("head") String head, @Field("viewedId") int viewedId);

    //删除视频
    @FormUrlEncoded
    @POST("match/video/isLogin/deleteVideo.do")
    Flowable<BaseBean> deleteVideo(@Field("head") String head, @Field("videoId") int videoId);

    //上传视频
    @FormUrlEncoded
    @POST("match/video/isLogin/uploadVideo.do")
    Flowable<BaseBean<VideoBean>> uploadVideo(@FieldMap Map<String, Object> params);

    //认证
    @FormUrlEncoded
    @POST("match/user/isLogin/sellerInfo/certifiedAnchor.do")
    Flowable<BaseBean> certifiedAnchor(@FieldMap Map<String, Object> params);

    //按类型获取图片配置
    @FormUrlEncoded
    @POST("match/image_config/getImageConfigByType.do")
    Flowable<BaseBean<ImageConfigBean>> getImageConfigByType(@Field("head") String head, @Field("configType") int configType);

    //私照购买
    @FormUrlEncoded
    @POST("order/photo/isLogin/create.do")
    Flowable<BaseBean> buyPicture(@FieldMap Map<String, Object> params);

    //私密视频购买
    @FormUrlEncoded
    @POST("order/pvideo/isLogin/create.do")
    Flowable<BaseBean> buyVideo(@FieldMap Map<String, Object> params);

    /**
     * Deletes by file path, matching the path-based upload calls rather than an id.
     */
    @FormUrlEncoded
    @POST("match/isLogin/privatePhotos/deletePhotoByFilePath.do")
    Flowable<BaseBean> deletePrivatePhoto(@Field("head") String head, @Field("filePath") String filePath);

    //获取星之秀视频列表
    @FormUrlEncoded
    @POST("match/starshow/video/list.do")
    Flowable<BaseBean<List<GalleryBean>>> galleryList(@FieldMap Map<String, Object> options);

    //获取谷歌商品列表
    @FormUrlEncoded
    @POST("match/google_product/getGoogleProduct.do")
    Flowable<BaseBean<List<String>>> getGoogleProduct(@Field("head") String head);

    //谷歌充值
    @FormUrlEncoded
    @POST("match/googlePay/googlePayRecharge.do")
    Flowable<BaseBean> recharge(@FieldMap Map<String, String> options);

    //暂停/接单状态
    @FormUrlEncoded
    @POST("match/user/speech/switch.do")
    Flowable<BaseBean> speechSwitch(@Field("head") String head, @Field("speechFlag") int speechFlag);

    //忙碌模式
    @FormUrlEncoded
    @POST("mapper/userStatus/notrouble.do")
    Flowable<BaseBean> notrouble(@Field("head") String head, @Field("sex") int sex, @Field("flag") int flag, @Field("type") int type, @Field("key") String key);

    //权限设置
    @FormUrlEncoded
    @POST("match/user/isLogin/userInfo/beautySetting.do")
    Flowable<BaseBean<Void>> beautySetting(@Field("head") String head, @Field("state") int state);

    //主播列表
    @FormUrlEncoded
    @Headers("url_name:host1")
    @POST("chatx-api/api/svces/data.do")
    Flowable<BaseBean<PageBaseBean<List<HomeBean>>>> getHomeData(@Field("head") String head, @FieldMap Map<String, Object> options);

    //订单留言列表
    @FormUrlEncoded
    @POST("match/tip/isLogin/getLeadingWords.do")
    Flowable<BaseBean<List<String>>> getLeadingWords(@Field("head") String head);

    //修改价格
    @FormUrlEncoded
    @POST("mapper/mapper_ctrl/changePrice.do")
    Flowable<BaseBean> changePrice(@Field("head") String head, @Field("sellerId") int sellerId, @Field("price") String price, @Field("privatePhotoPrice") String privatePhotoPrice, @Field("viocePrice") String viocePrice, @Field("key") String key);


    //发送礼物
    @FormUrlEncoded
    @POST("order/enjoy/im/create")
    Flowable<BaseBean> sendGift(@FieldMap Map<String, Object> options);

    /**
     * Returns a list of GiftListBean, a different element type from getPackageGiftByUserId below.
     */
    @FormUrlEncoded
    @POST("order/gift/getNormal.do")
    Flowable<BaseBean<List<GiftListBean>>> getDefaultGiftList(@Field("head") String head);

    /**
     * Despite the method name, no user id field is sent; the only field is head.
     */
    @FormUrlEncoded
    @POST("order/gift/getPackageGiftByUserId.do")
    Flowable<BaseBean<List<GiftBean>>> getPackageGiftByUserId(@Field("head") String head);

    @POST("order/im/pushImZhiwei.do")
    @FormUrlEncoded
    Flowable<BaseBean> pushImZhiwei(@Field("head") String head, @Field("sellerId") int sellerId);

    //投诉
    @FormUrlEncoded
    @POST("order/complain/createComplaint")
    Flowable<BaseBean> createComplaint(@FieldMap Map<String, Object> options);

    /**
     * Single TipsBean payload requested with head only.
     */
    @FormUrlEncoded
    @POST("match/tip/isLogin/getTip.do")
    Flowable<BaseBean<TipsBean>> getTip(@Field("head") String head);

    /**
     * Paging fields here are named pageNo and pageSize, not the page_no and page_size used by
     * getFansList and getFollowList, so the names cannot be shared between them.
     */
    @FormUrlEncoded
    @POST("match/member_privilege/getMemberRechargeRecords.do")
    Flowable<BaseBean<List<VipRecordBean>>> getMemberRechargeRecords(@Field("head") String head, @Field("pageNo") int pageNo, @Field("pageSize") int pageSize);


    /**
     * Single VipBean payload requested with head only.
     */
    @FormUrlEncoded
    @POST("match/member_privilege/getMemberPrivileges.do")
    Flowable<BaseBean<VipBean>> getMemberPrivileges(@Field("head") String head);

    /**
     * Gift data travels entirely in the map; the reply payload is a Double.
     */
    @FormUrlEncoded
    @POST("order/enjoy/voice/create")
    Flowable<BaseBean<Double>> sendVoiceFastGift(@FieldMap Map<String, Object> options);

    /**
     * Same shape as sendVoiceFastGift but posted to the video path, also returning a Double.
     */
    @FormUrlEncoded
    @POST("order/enjoy/video/create")
    Flowable<BaseBean<Double>> sendVideoFastGift(@FieldMap Map<String, Object> options);

    //获取绑定信息
    @FormUrlEncoded
    @POST("match/user/userLogin/getBindingData.do")
    Flowable<BaseBean<BindingBean>> getBindingData(@Field("head") String head);

    //绑定账号
    @FormUrlEncoded
    @POST("match/user/userLogin/bindingAccount.do")
    Flowable<BaseBean> bindingAccount(@FieldMap Map<String, Object> options);

    //设置语言接口
    @FormUrlEncoded
    @POST("match/pub_set/saveLangSetting.do")
    Flowable<BaseBean> changeLanguage(@Field("head") String head, @Field("langCode") String langCode);

    //点赞接口
    @FormUrlEncoded
    @POST("order/enjoy/isLogin/upVote/create.do")
    Flowable<BaseBean<UpVoteBean>> upVote(@Field("head") String head, @Field("to_id") int toId, @Field("resourceId") String resourceId, @Field("type") int type);

    //获取绑定列表
    @FormUrlEncoded
    @POST("match/withdraw/isLogin/selectConfigs.do")
    Flowable<BaseBean<List<PaypalBean>>> getAccountList(@Field("head") String head);

    //解绑
    @FormUrlEncoded
    @POST("match/withdraw/isLogin/delWidthdraw.do")
    Flowable<BaseBean<Void>> unbindAccount(@Field("head") String head, @Field("configId") String configId);

    //绑定
    @FormUrlEncoded
    @POST("match/withdraw/isLogin/addWidthdraw.do")
    Flowable<BaseBean<Void>> bindAccount(@Field("head") String head, @Field("account") String payAccount);


    //获取提现信息
    @FormUrlEncoded
    @POST("match/withdraw/isLogin/withdrawInfo.do")
    Flowable<BaseBean<WithdrawInfoBean>> getWithdrawInfo(@Field("head") String head);

    //获取提现详情
    @FormUrlEncoded
    @POST("match/withdraw/isLogin/getWithdrawalDetails.do")
    Flowable<BaseBean<List<WithdrawalDetailBean>>> getWithdrawalDetails(@Field("head") String head);

    //分享赚提现信息获取
    @FormUrlEncoded
    @POST("match/withdraw/isLogin/shareWithdrawInfo.do")
    Flowable<BaseBean<ShareWithrawInfoBean>> shareWithrawInfo(@Field("head") String head, @Field("isVideoAudit") int isVideoAudit);


    //分享赚提现
    @FormUrlEncoded
    @POST("match/withdraw/isLogin/updateShareWithdrawalRecord.do")
    Flowable<BaseBean> updateShareWithdrawalRecord(@Field("head") String head, @Field("id") String id, @Field("configId") String configId, @Field("accountNumber") String account);

    //提现
    @FormUrlEncoded
    @POST("match/withdraw/isLogin/updateWithdrawalRecord.do")
    Flowable<BaseBean> updateWithdrawalRecord(@Field("head") String head, @Field("configId") String configId);


    /**
     * profileId is sent as decimal text; the payload reuses UserBean, as the login calls do.
     */
    @FormUrlEncoded
    @POST("match/user/userInfo/isLogin/getProfile230.do")
    Flowable<BaseBean<UserBean>> getProfileData(@Field("head") String head, @Field("profileId") int profileId);


    //动态点赞
    @FormUrlEncoded
    @POST("match/isLogin/dynamic/upVote.do")
    Flowable<BaseBean<Void>> dynamicUpVote(@Field("head") String head, @Field("dynamicMomentId") int dynamicMomentId);

    //点赞取消
    @FormUrlEncoded
    @POST("match/isLogin/dynamic/cancelVote.do")
    Flowable<BaseBean<Void>> dynamicCancelVote(@Field("head") String head, @Field("dynamicMomentId") int dynamicMomentId);

    //删除动态
    @FormUrlEncoded
    @POST("match/isLogin/dynamic/delete.do")
    Flowable<BaseBean<Void>> dynamicDelete(@Field("head") String head, @Field("id") int id);

    /**
     * All fields come from the map; the payload is declared Void, so only the wrapper carries
     * information.
     */
    @FormUrlEncoded
    @POST("match/isLogin/dynamic/add.do")
    Flowable<BaseBean<Void>> pushDynamic(@FieldMap Map<String, Object> options);

    /**
     * Paging and filter fields, if any, come from the caller's map; the payload is a list of
     * DynamicBean.
     */
    @FormUrlEncoded
    @POST("match/dynamic/list.do")
    Flowable<BaseBean<List<DynamicBean>>> getDynamicList(@FieldMap Map<String, Object> options);

    /**
     * Adds the static header url_name: host1 and uses a chatx-api path, like getHomeData; only
     * calls marked this way carry that header.
     */
    @FormUrlEncoded
    @Headers("url_name:host1")
    @POST("chatx-api/menu/all.do")
    Flowable<BaseBean<List<MenuItemBean>>> homeMenuList(@Field("head") String head);

    /**
     * 按ID搜索用户
     *
     * @param head
     * @param showId ID搜索
     * @return
     */
    @FormUrlEncoded
    @POST("match/userFriend/isLogin/queryFriend242.do")
    Flowable<BaseBean<UserBean>> homeSearch(@Field("head") String head, @Field("showId") String showId);

    /**
     * Carries the url_name: host2 header; the boolean parameter is sent under the name expired as
     * the text "true" or "false".
     */
    @FormUrlEncoded
    @Headers("url_name:host2")
    @POST("chatx-push/push/quiteAccount.do")
    Flowable<BaseBean> loginOut(@Field("head") String head, @Field("expired") boolean isStatus);

    /**
     * Also marked url_name: host2; every field, including any token, must be placed in the map by
     * the caller.
     */
    @FormUrlEncoded
    @Headers("url_name:host2")
    @POST("chatx-push/push/storeAccount_android.do")
    Flowable<BaseBean> setDeviceToken(@FieldMap Map<String, Object> options);

    /**
     * One of the calls without a head field: only email and an int type are sent.
     */
    @FormUrlEncoded
    @POST("match/user/userRegister/sendEmailCode.do")
    Flowable<BaseBean> sendEmailCaptcha(@Field("email") String email, @Field("type") int type);

    /**
     * Here type is a String while sendEmailCaptcha takes an int; both reach the server as plain
     * text.
     */
    @FormUrlEncoded
    @POST("match/teen/sendCode.do")
    Flowable<BaseBean<Void>> sendPhoneCode(@Field("head") String head, @Field("userMobile") String userMobile, @Field("type") String type, @Field("areaCode") String areaCode);

    /**
     * Takes the same userMobile and type fields as sendPhoneCode, plus the code entered by the
     * user.
     */
    @FormUrlEncoded
    @POST("match/teen/verifySMSCode.do")
    Flowable<BaseBean<Void>> verifySMSCode(@Field("head") String head, @Field("userMobile") String userMobile, @Field("type") String type, @Field("code") String code);

    /**
     * Map-driven update whose reply payload is an Integer.
     */
    @FormUrlEncoded
    @POST("match/userinfo/isLogin/perfect/userData.do")
    Flowable<BaseBean<Integer>> userData(@FieldMap Map<String, Object> params);

    /**
     * Path has no .do suffix, unlike most endpoints; the relative path is used exactly as written.
     */
    @FormUrlEncoded
    @POST("match/userinfo/infoFinishDegree")
    Flowable<BaseBean<Integer>> getInfoFinishDegree(@Field("head") String head);

    /**
     * Order fields come from the map; the reply is parsed into a VideoOrderBean.
     */
    @FormUrlEncoded
    @POST("order/video/isLogin/create.do")
    Flowable<BaseBean<VideoOrderBean>> createVideoOrder(@FieldMap Map<String, Object> params);

    /**
     * Same shape as createVideoOrder but on the voice path, returning a VoiceOrderBean.
     */
    @FormUrlEncoded
    @POST("order/voice/isLogin/create.do")
    Flowable<BaseBean<VoiceOrderBean>> createVoiceOrder(@FieldMap Map<String, Object> params);

    /**
     * inviteCode and channel are forwarded as given; the payload is Void.
     */
    @FormUrlEncoded
    @POST("match/user/wechat/isLogin/makeShareBinding.do")
    Flowable<BaseBean<Void>> makeShareBinding(@Field("head") String head, @Field("inviteCode") String inviteCode, @Field("channel") String channel);

    /**
     * The user agent is sent as an ordinary form field named userAgent, not as an HTTP header.
     */
    @FormUrlEncoded
    @POST("match/user/userRegister/getInviteCode")
    Flowable<BaseBean<InviteCodeBean>> getInviteCode(@Field("head") String head, @Field("userAgent") String userAgent);


    /**
     * Returns a list of AreaCodeBean; getCountryCode below returns a separate CountryCodeBean
     * type.
     */
    @FormUrlEncoded
    @POST("match/pub_set/getCountryInfos")
    Flowable<BaseBean<List<AreaCodeBean>>> getAreaCodeList(@Field("head") String head);

    /**
     * Job list fetched with head only.
     */
    @FormUrlEncoded
    @POST("match/user/isLogin/userInfo/userConfigJob/getJobList")
    Flowable<BaseBean<List<JobBean>>> getJobList(@Field("head") String head);

    /**
     * userType and appType are Strings passed through verbatim, alongside head.
     */
    @FormUrlEncoded
    @POST("match/sysAward/getNewAdverts.do")
    Flowable<BaseBean<List<BannerBean>>> getNewAdverts(@Field("head") String head, @Field("userType") String userType,
                                                       @Field("appType") String appType);

    /**
     * The body string is forwarded untouched; nothing in the reply but the wrapper is expected.
     */
    @FormUrlEncoded
    @POST("match/sysAward/isLogin/waShareAssociate.do")
    Flowable<BaseBean<Void>> waShareAssociate(@Field("head") String head, @Field("body") String body);

    /**
     * Single QuestionnairesDataBean payload requested with head only.
     */
    @FormUrlEncoded
    @POST("match/questionnaire/isLogin/getList")
    Flowable<BaseBean<QuestionnairesDataBean>> getQuestionnaire(@Field("head") String head);

    /**
     * The Java parameter is called result, but the wire field name comes from the annotation,
     * userAnswer.
     */
    @FormUrlEncoded
    @POST("match/questionnaire/isLogin/insert")
    Flowable<BaseBean<Integer>> postQuestionnaire(@Field("head") String head, @Field("userAnswer") String result);


    /**
     * Order data comes from the map; the payload is a String.
     */
    @FormUrlEncoded
    @POST("match/payment/isLogin/placeOrder.do")
    Flowable<BaseBean<String>> placeOrder(@FieldMap Map<String, Object> options);

    /**
     * Same map-in, String-out shape as placeOrder, on a separate path.
     */
    @FormUrlEncoded
    @POST("match/payment/isLogin/placeOrderFlinpay.do")
    Flowable<BaseBean<String>> placeOrderFlinpay(@FieldMap Map<String, Object> options);

    /**
     * Map-driven query returning a list of ShareRankBean.
     */
    @FormUrlEncoded
    @POST("match/share/shareRank/list.do")
    Flowable<BaseBean<List<ShareRankBean>>> getShareRankList(@FieldMap Map<String, Object> options);

    /**
     * Unlike getShareRankList, the payload is a single ShareUserBean rather than a list.
     */
    @FormUrlEncoded
    @POST("match/share/shareUser/list.do")
    Flowable<BaseBean<ShareUserBean>> getShareUserList(@FieldMap Map<String, Object> options);

    /**
     * Visitor query driven entirely by the caller's map.
     */
    @FormUrlEncoded
    @POST("match/user_visitor/selectUserRecentVisitor.do")
    Flowable<BaseBean<List<InterviewBean>>> selectUserRecentVisitor(@FieldMap Map<String, Object> options);

    /**
     * Map-driven and returns a list, whereas getVistorFollowOne takes only head and returns one
     * bean.
     */
    @FormUrlEncoded
    @POST("match/user_visitor/getVistorFollow.do")
    Flowable<BaseBean<List<VistorFollowBean>>> getVistorFollow(@FieldMap Map<String, Object> options);

    /**
     * Single VistorFollowBean payload; the spelling Vistor must match the server path exactly.
     */
    @FormUrlEncoded
    @POST("match/user_visitor/getVistorFollowOne.do")
    Flowable<BaseBean<VistorFollowBean>> getVistorFollowOne(@Field("head") String head);

    /**
     * Batch query for video call records, parameters supplied through the map.
     */
    @FormUrlEncoded
    @POST("order/callrecord/video/batchquery.do")
    Flowable<BaseBean<List<CallRecordBean>>> getVideoRecord(@FieldMap Map<String, Object> options);

    /**
     * Same as getVideoRecord but on the voice path; both decode into CallRecordBean lists.
     */
    @FormUrlEncoded
    @POST("order/callrecord/voice/batchquery.do")
    Flowable<BaseBean<List<CallRecordBean>>> getVoiceRecord(@FieldMap Map<String, Object> options);

    /**
     * Payload is a raw String, left for the caller to interpret.
     */
    @FormUrlEncoded
    @POST("match/user/isLogin/increasePrice/task/getVideoFlagInfo.do")
    Flowable<BaseBean<String>> getResetFlag(@Field("head") String head);

    /**
     * key is forwarded verbatim alongside head.
     */
    @FormUrlEncoded
    @POST("order/answerPercent/reset.do")
    Flowable<BaseBean> resetAnswer(@Field("head") String head, @Field("key") String key);

    /**
     * The Java argument named random is sent under the form name token.
     */
    @FormUrlEncoded
    @POST("match/config/getAWSConfig.do")
    Flowable<BaseBean<AWSConfigBean>> getAWSConfig(@Field("head") String head, @Field("token") String random);

    /**
     * flag is an int sent as decimal text; the raw BaseBean carries no typed payload.
     */
    @FormUrlEncoded
    @POST("match/flag/isLogin/setDialMinutesFlag.do")
    Flowable<BaseBean> isShowCallTime(@Field("head") String head, @Field("flag") int flag);

    /**
     * Same head-plus-flag shape as isShowCallTime, posted to a path outside the match prefix.
     */
    @FormUrlEncoded
    @POST("guardians/isLogin/setFlag.do")
    Flowable<BaseBean> isShowGuard(@Field("head") String head, @Field("flag") int flag);

    /**
     * Adds an explicit userId next to head and flag.
     */
    @FormUrlEncoded
    @POST("mapper/userStatus/isLogin/editGiftShowFlag")
    Flowable<BaseBean> isShowGift(@Field("head") String head, @Field("userId") int userId, @Field("flag") int flag);

    /**
     * Returns a list of SpeechTypeBean.
     */
    @FormUrlEncoded
    @POST("match/Languages/getLanguagesEntitys")
    Flowable<BaseBean<List<SpeechTypeBean>>> getLanguagesEntity(@Field("head") String head);

    /**
     * languageId is sent as decimal text; compare changeLanguage, which sends a String langCode to
     * a different path.
     */
    @FormUrlEncoded
    @POST("match/user/userLogin/saveLanguageUser.do")
    Flowable<BaseBean> saveLanguageUser(@Field("head") String head, @Field("languageId") int languageId);

    /**
     * Reuses WithdrawInfoBean, the same payload type as getWithdrawInfo, for the share-withdraw
     * path.
     */
    @FormUrlEncoded
    @POST("match/withdraw/isLogin/shareWithdrawMoneyInfo.do")
    Flowable<BaseBean<WithdrawInfoBean>> shareWithdrawMoneyInfo(@Field("head") String head);

    /**
     * Bank list fetched with head only.
     */
    @FormUrlEncoded
    @POST("match/pay_bank/isLogin/getPayBank.do")
    Flowable<BaseBean<List<BankBean>>> getPayBank(@Field("head") String head);

    /**
     * Single CountryCodeBean payload; path has no .do suffix.
     */
    @FormUrlEncoded
    @POST("match/userinfo/getCountryCode")
    Flowable<BaseBean<CountryCodeBean>> getCountryCode(@Field("head") String head);

    /**
     * Returns BlackListBean entries; adding and removing entries go through addBlackList and
     * removeBlackList.
     */
    @FormUrlEncoded
    @POST("match/userFriend/isLogin/getBlacklist.do")
    Flowable<BaseBean<List<BlackListBean>>> getBlackList(@Field("head") String head);

    /**
     * Both type and switchSign are Strings, so callers choose their exact text.
     */
    @FormUrlEncoded
    @POST("match/userinfo/invisibleGlamourRichList")
    Flowable<BaseBean> invisibleGlamourRichList(@Field("head") String head, @Field("type") String type, @Field("switchSign") String switchSign);

    /**
     * Returns a list of ToastMessageBean.
     */
    @FormUrlEncoded
    @POST("match/seasonal/getSystemToasts.do")
    Flowable<BaseBean<List<ToastMessageBean>>> getToastList(@Field("head") String head);

    /**
     * The single TopicDetailsList comes from getTopics.do, while getAllTopics below reads
     * getTopicsInfo.do; the method names do not follow the paths.
     */
    @FormUrlEncoded
    @POST("match/topic/getTopics.do")
    Flowable<BaseBean<TopicDetailsList>> getTopicDetails(@Field("head") String head);

    /**
     * Returns a list of TopicDetailsBean from getTopicsInfo.do.
     */
    @FormUrlEncoded
    @POST("match/topic/getTopicsInfo.do")
    Flowable<BaseBean<List<TopicDetailsBean>>> getAllTopics(@Field("head") String head);

    /**
     * Boxed Integer parameters may be null, in which case that field is left out of the body
     * instead of failing.
     */
    @FormUrlEncoded
    @POST("match/topic/followCancelTopic.do")
    Flowable<BaseBean> followCancelTopic(@Field("head") String head, @Field("topicId") Integer id, @Field("type") Integer type);

    //获取翻译套餐列表
    @FormUrlEncoded
    @POST("order/translationPackage/getList.do")
    Flowable<BaseBean<List<TranslateServerBean>>> getTranslateServerList(@Field("head") String head);

    //获取翻译服务时间
    @FormUrlEncoded
    @POST("order/translationPackage/getExpireTime.do")
    Flowable<BaseBean<TranslateServerBean>> getTranslateServer(@Field("head") String head);

    //订阅翻译服务
    @FormUrlEncoded
    @POST("order/translationPackage/create.do")
    Flowable<BaseBean<TranslateServerBean>> subscribeTranslateServer(@Field("head") String head, @Field("userId") int userId, @Field("translationPackageId") int translationPackId, @Field("secret") String secret);

    //充值
    @FormUrlEncoded
    @POST("match/user/isLogin/userInfo/addIpaMoney.do")
    Flowable<BaseBean<String>> getRechargeOrder(@Field("head") String head, @Field("body") String productId);

    //充值页面view
    @FormUrlEncoded
    @POST("match/user/isLogin/buyerInfo/getRechargeConfigWithWx.do")
    Flowable<BaseBean<String>> getRechargeConfig(@Field("head") String head, @Field("type") int type);

    /**
     * Single VersionBean payload requested with head only.
     */
    @FormUrlEncoded
    @POST("match/user/userLogin/extend/packageUpgrade.do")
    Flowable<BaseBean<VersionBean>> packageUpgrade(@Field("head") String head);

    @FormUrlEncoded
    @POST("order/speech/aac2Text.do")
    Flowable<BaseBean> translateVoice(@Field("head") String head, @Field("url") String url, @Field("languageCode") String languageCode, @Field("targetUserId") int targetUserId);
}
