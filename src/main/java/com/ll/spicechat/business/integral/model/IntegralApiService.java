/*
 * Declares the form-encoded POST calls used by the point-task screens, each returning a Flowable
 * of BaseBean. The view model calls them through the shared INSTANCE proxy. getIntegralFinishList
 * sends page and rows as form fields.
 */
package com.ll.spicechat.business.integral.model;

import com.ll.spicechat.business.integral.bean.IntegralFinishBean;
import com.ll.spicechat.business.integral.bean.IntegralListBean;
import com.ll.spicechat.module.bean.BaseBean;
import com.ll.spicechat.module.network.NetWorkManager;

import io.reactivex.Flowable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface IntegralApiService {

    /**
     * Built once, when the interface is initialized, from the Retrofit object held by
     * NetWorkManager. Every caller shares this proxy.
     */
    IntegralApiService INSTANCE = NetWorkManager.getInstance().getRetrofit().create(IntegralApiService.class);

    /**
     * 积分任务列表
     */
    @FormUrlEncoded
    @POST("/match/ad/offers")
    Flowable<BaseBean<IntegralListBean>> getIntegralTask(@Field("deviceId") String deviceId);

    /**
     * 上报任务
     */
    @FormUrlEncoded
    @POST("/match/ad/clickOfferBtn")
    Flowable<BaseBean> integralTaskReport(@Field("offerId") String offerId);

    /**
     * 任务完成记录
     */
    @FormUrlEncoded
    @POST("/match/ad/completed/list")
    Flowable<BaseBean<List<IntegralFinishBean>>> getIntegralFinishList(@Field("page") int page, @Field("rows") int rows);
}
