/*
 * Holds one user entry for a home-screen list and tells a multi-type RecyclerView adapter which
 * layout to use through getItemType, which picks by the isRecommend flag. Instances are
 * Java-serializable, so every non-transient field must hold a serializable runtime value, or
 * writing the object throws NotSerializableException; this includes the Object-typed ones. The
 * transient mCurrentViewRect is left out of the serialized form and rebuilt by readObject. The two
 * private visibility checks read that rectangle.
 */
package com.ll.spicechat.module.bean;

import android.graphics.Rect;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;

/**
 * Implementing MultiItemEntity lets a BaseRecyclerViewAdapterHelper multi-type adapter ask each
 * item for its view type instead of deciding the layout itself.
 */
public class HomeBean implements Serializable, MultiItemEntity {
    private static final boolean SHOW_LOGS = true;
    private String nickName; //用户昵称
    private int userAge;//年龄
    private int videoFlag;//是否有视频
    private int videoAuditFlag; //视频审核状态
    private int status;//用户状态
    private int score;//评分
    private String headm; //头像地址
    private String yunxinAccid;//云信ID
    private String videoShowUrl; //视频播放
    private String videoShowCoverUrl; //视频封面
    private int isRecommend; //推荐标志
    private int views;//浏览量
    /**
     * answerPercent, unitPrice, gradeUrl, customerGradeUrl, userType, isVideoAudit and
     * customJobName are typed Object, so callers must check the runtime type before casting, and
     * whatever is stored must be serializable for this bean to serialize.
     */
    private Object answerPercent;
    private Object unitPrice;//价格
    private Object gradeUrl;//等级图标
    private Object customerGradeUrl;//特殊等级图标
    private Object userType;
    private Object isVideoAudit;
    private Object customJobName;
    private int sex;
    private int memberSign;//会员标识
    private String region;
    private String presentation;
    private boolean isPlay;
    private int vioceStatus;
    private int targetId;
    private int roomPeopleNum;		//房间人数
    private String roomName;		//房间名称
    private String liveRoomId;		//直播间ID
    /**
     * Marked transient so serialization skips it; its initializer runs only for objects built by a
     * constructor, which is why readObject allocates a fresh Rect after deserialization.
     */
    private transient Rect mCurrentViewRect = new Rect();
    private static final String TAG = HomeBean.class.getSimpleName();

    /**
     * Deserialization hook: defaultReadObject restores every non-transient field. Field
     * initializers do not run on deserialization, so the transient rectangle would otherwise be
     * null; it is recreated empty so the visibility checks below do not throw
     * NullPointerException.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        mCurrentViewRect = new Rect();
    }
    public boolean isPlay() {
        return isPlay;
    }

    public void setPlay(boolean play) {
        isPlay = play;
    }

    public String getVideoShowUrl() {
        return videoShowUrl;
    }

    public void setVideoShowUrl(String videoShowUrl) {
        this.videoShowUrl = videoShowUrl;
    }

    public String getVideoShowCoverUrl() {
        return videoShowCoverUrl;
    }

    public void setVideoShowCoverUrl(String videoShowCoverUrl) {
        this.videoShowCoverUrl = videoShowCoverUrl;
    }

    public int getIsRecommend() {
        return isRecommend;
    }

    public void setIsRecommend(int isRecommend) {
        this.isRecommend = isRecommend;
    }

    public int getViews() {
        return views;
    }

    public void setViews(int views) {
        this.views = views;
    }

    public int getTargetId() {
        return targetId;
    }

    public void setTargetId(int targetId) {
        this.targetId = targetId;
    }

    public String getHeadm() {
        return headm;
    }

    public void setHeadm(String headm) {
        this.headm = headm;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public Object getAnswerPercent() {
        return answerPercent;
    }

    public void setAnswerPercent(Object answerPercent) {
        this.answerPercent = answerPercent;
    }

    public Object getUserType() {
        return userType;
    }

    public void setUserType(Object userType) {
        this.userType = userType;
    }

    public Object getGradeUrl() {
        return gradeUrl;
    }

    public void setGradeUrl(Object gradeUrl) {
        this.gradeUrl = gradeUrl;
    }

    public Object getCustomerGradeUrl() {
        return customerGradeUrl;
    }

    public void setCustomerGradeUrl(Object customerGradeUrl) {
        this.customerGradeUrl = customerGradeUrl;
    }

    public Object getIsVideoAudit() {
        return isVideoAudit;
    }

    public void setIsVideoAudit(Object isVideoAudit) {
        this.isVideoAudit = isVideoAudit;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public String getYunxinAccid() {
        return yunxinAccid;
    }

    public void setYunxinAccid(String yunxinAccid) {
        this.yunxinAccid = yunxinAccid;
    }

    public Object getUnitPrice() {
        return unitPrice;
    }

    public void setUnitPrice(Object unitPrice) {
        this.unitPrice = unitPrice;
    }

    public int getUserAge() {
        return userAge;
    }

    public void setUserAge(int userAge) {
        this.userAge = userAge;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public Object getCustomJobName() {
        return customJobName;
    }

    public void setCustomJobName(Object customJobName) {
        this.customJobName = customJobName;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getPresentation() {
        return presentation;
    }

    public void setPresentation(String presentation) {
        this.presentation = presentation;
    }

    public int getVioceStatus() {
        return vioceStatus;
    }

    public void setVioceStatus(int vioceStatus) {
        this.vioceStatus = vioceStatus;
    }

    public int getVideoAuditFlag() {
        return videoAuditFlag;
    }

    public void setVideoAuditFlag(int videoAuditFlag) {
        this.videoAuditFlag = videoAuditFlag;
    }

    public int getVideoFlag() {
        return videoFlag;
    }

    public void setVideoFlag(int videoFlag) {
        this.videoFlag = videoFlag;
    }

    public int getMemberSign() {
        return memberSign;
    }

    public void setMemberSign(int memberSign) {
        this.memberSign = memberSign;
    }

    /**
     * The adapter uses this value as the view type: any positive isRecommend, for example 1 or 2,
     * gives 1002, while 0 (the int default when never set) or a negative value gives 1001.
     */
    @Override
    public int getItemType() {
        // 1002: recommended item layout, 1001: normal item layout
        if (isRecommend > 0){
            return 1002;
        }
        return 1001;
    }

    /**
     * True only when the stored rectangle's bottom edge lies strictly between 0 and h. For h =
     * 800, a bottom of 500 gives true, while 0 or 800 gives false. A fresh or just-deserialized
     * Rect has bottom 0, so it reports false until the rectangle is filled.
     */
    private boolean viewIsPartiallyHiddenBottom(int h) {
        return mCurrentViewRect.bottom > 0 && mCurrentViewRect.bottom < h;
    }

    /**
     * True only when the stored rectangle's top edge is greater than 0; an empty Rect, whose top
     * is 0, gives false.
     */
    private boolean viewIsPartiallyHiddenTop() {
        return mCurrentViewRect.top > 0;
    }

    public int getRoomPeopleNum() {
        return roomPeopleNum;
    }

    public void setRoomPeopleNum(int roomPeopleNum) {
        this.roomPeopleNum = roomPeopleNum;
    }

    public String getRoomName() {
        return roomName;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public String getLiveRoomId() {
        return liveRoomId;
    }

    public void setLiveRoomId(String liveRoomId) {
        this.liveRoomId = liveRoomId;
    }
}
