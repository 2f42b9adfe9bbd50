/*
 * Declares the member purchase record endpoint as a form-encoded POST that takes pageNo and
 * pageSize and returns a Flowable of a BaseBean wrapping a list of records.
 */
package com.ll.spicechat.business.vip.viewmodel;

import com.ll.spicechat.module.bean.BaseBean;
import com.ll.spicechat.module.bean.VipRecordBean;
import com.ll.spicechat.module.network.NetWorkManager;

import io.reactivex.Flowable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 会员接口
 */
public interface VipApiService {

    /**
     * Implementation generated by the shared Retrofit client when the interface is first
     * initialized.
     */
    VipApiService INSTANCE = NetWorkManager.getInstance().getRetrofit().create(VipApiService.class);

    /**
     * 获取会员购买记录列表
     */
    @FormUrlEncoded
    @POST("match/member_privilege/getMemberRechargeRecords.do")
    Flowable<BaseBean<List<VipRecordBean>>> getVipRecordList(@Field("pageNo") int pageNo, @Field("pageSize") int pageSize);
}
