/*
 * Declares the live-room HTTP endpoints for Retrofit. These cover room lists, creating, entering,
 * leaving and closing rooms, guest and contributor lists, kick-out and mute, gifts, profiles,
 * following and system toasts. Each of the 19 methods is a form-encoded POST that returns a
 * Flowable of BaseBean wrapping its typed payload. Through Retrofit's RxJava adapter, the request
 * goes out only when something subscribes, which LiveRoomViewModel does. The four chatx-api paths
 * also carry the header url_name:host1, and the rest add no header. Methods using @Field send head
 * and ids as named fields, while @FieldMap methods send exactly the keys the caller put in the
 * map.
 */
package com.ll.spicechat.business.liveroom.model;

import com.faceunity.nama.entity.UserBean;
import com.ll.spicechat.business.liveroom.bean.LiveRoomBean;
import com.ll.spicechat.business.liveroom.bean.LiveRoomEnterBean;
import com.ll.spicechat.business.liveroom.bean.LiveRoomGuestsBean;
import com.ll.spicechat.module.bean.BaseBean;
import com.ll.spicechat.module.bean.HomeBean;
import com.ll.spicechat.module.bean.ToastMessageBean;
import com.ll.spicechat.module.bean.other_host.PageBaseBean;
import com.ll.spicechat.module.network.NetWorkManager;

import io.reactivex.Flowable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * 直播间APIs
 */
public interface LiveRoomApiService {
    LiveRoomApiService INSTANCE = NetWorkManager.getInstance().getRetrofit().create(LiveRoomApiService.class);

    /**
     * 获取直播房间列表
     */
    @FormUrlEncoded
    @POST("chatx-api/api/svces/data.do")
    @Headers("url_name:host1")
    Flowable<BaseBean<PageBaseBean<List<HomeBean>>>> getLiveRoomList(@Field("head") String head, @FieldMap Map<String, Object> params);

    /**
     * 保存直播房间
     */
    @FormUrlEncoded
    @POST("match/live_room/saveLiveRoom.do")
    Flowable<BaseBean> saveLiveRoom(@Field("head") String head, @Field("roomName") String roomname);

    /**
     * 进入房间
     */
    @FormUrlEncoded
    @POST("match/live_room/enterLiveRoom.do")
    Flowable<BaseBean<LiveRoomEnterBean>> enterLiveRoom(@Field("head") String head, @Field("roomId") String roomId);

    /**
     * 获取直播间人员列表
     */
    @FormUrlEncoded
    @POST("chatx-api/api/svces/getLiveRoomGuests.do")
    @Headers("url_name:host1")
    Flowable<BaseBean<LiveRoomGuestsBean>> getLiveRoomGuests(@Field("head") String head, @Field("roomId") String roomId);

    /**
     * 获取直播间用户信息
     */
    @FormUrlEncoded
    @POST("chatx-api/api/svces/getLiveRoomGuestInfo.do")
    @Headers("url_name:host1")
    Flowable<BaseBean<List<LiveRoomBean>>> getLiveRoomGuestsInfo(@FieldMap Map<String, Object> params);

    /**
     * 离开房间
     */
    @FormUrlEncoded
    @POST("match/live_room/leaveLiveRoom.do")
    Flowable<BaseBean<LiveRoomBean>> leaveLiveRoom(@Field("head") String head, @Field("roomId") String roomId);

    /**
     * 关闭直播房间
     */
    @FormUrlEncoded
    @POST("match/live_room/closeLiveRoom.do")
    Flowable<BaseBean<LiveRoomBean>> closeLiveRoom(@Field("head") String head, @Field("roomId") String roomId);

    /**
     * 踢出房间
     */
    @FormUrlEncoded
    @POST("match/live_room/kickOutLiveRoom.do")
    Flowable<BaseBean> kickOutLiveRoom(@FieldMap Map<String, Object> params);

    /**
     *  禁言
     */
    @FormUrlEncoded
    @POST("match/live_room/forbiddenSpeech.do")
    Flowable<BaseBean> forbiddenSpeech(@FieldMap Map<String, Object> params);

    /**
     * 获取禁言踢出的用户列表
     */
    @FormUrlEncoded
    @POST("match/live_room/getForbiddenKickOutUsersInfo.do")
    Flowable<BaseBean<List<LiveRoomBean>>> forbiddenKickOutUsersInfo(@FieldMap Map<String, Object> params);

    /**
     * 直播间发送礼物
     */
    @FormUrlEncoded
    @POST("order/enjoy/im/create")
    Flowable<BaseBean> sendGift(@FieldMap Map<String, Object> params);

    /**
     * 获取直播间人员贡献列表
     */
    @FormUrlEncoded
    @POST("chatx-api/api/svces/getLiveRoomContributionList.do")
    @Headers("url_name:host1")
    Flowable<BaseBean<List<LiveRoomBean>>> getLiveRoomContributionList(@FieldMap Map<String, Object> params);

    /**
     * 查看点击用户信息
     */
    @FormUrlEncoded
    @POST("match/user/userInfo/isLogin/getProfile230.do")
    Flowable<BaseBean<UserBean>> getProfileData(@FieldMap Map<String, Object> params);

    /**
     * 关闭直播间返回直播间信息
     */
    @FormUrlEncoded
    @POST("match/live_room/getLiveRoomInfoByClose.do")
    Flowable<BaseBean<LiveRoomBean>> getLiveRoomInfoByClose(@FieldMap Map<String, Object> params);

    /**
     * 关注主播
     */
    @FormUrlEncoded
    @POST("match/follow/addFollow.do")
    Flowable<BaseBean<String>> addFollow(@Field("head") String head, @Field("followId") String followId);

    /**
     * 取消关注主播
     */
    @FormUrlEncoded
    @POST("match/follow/delFollow.do")
    Flowable<BaseBean<String>> delFollow(@Field("head") String head, @Field("followId") String followId);

    /**
     * 获取关注的直播列表
     */
    @FormUrlEncoded
    @POST("match/live_room/getFollowLiveRooms.do")
    Flowable<BaseBean<List<HomeBean>>> getFollowLiveRooms(@FieldMap Map<String, Object> params);

    /**
     * 获取未关注的直播列表
     */
    @FormUrlEncoded
    @POST("match/live_room/getNotFollowLiveRooms.do")
    Flowable<BaseBean<List<HomeBean>>> getNotFollowLiveRooms(@FieldMap Map<String, Object> params);

    /*
     * 获取系统提示消息
     */
    @FormUrlEncoded
    @POST("match/seasonal/getSystemToasts.do")
    Flowable<BaseBean<List<ToastMessageBean>>> systemToasts(@FieldMap Map<String, Object> params);
}
