/*
 * Holds one voice-call order and moves it between Android components as a Parcel, following the
 * same pattern as the video order but with sixteen fields and no seller region or seller call
 * times. Unlike there, the parcel order differs from the declaration order. The twelve fields
 * declared first go out in that order, followed by buyerTotalCallTime, buyerDayCallTime,
 * buyderRegion and follow. writeToParcel and the protected Parcel constructor share that sequence,
 * and CREATOR is the only path into the constructor.
 */
package com.ll.spicechat.module.bean.com;

import android.os.Parcel;
import android.os.Parcelable;

public class VoiceOrderBean implements Parcelable {

    private int buyerId;
    private double buyerOwnMoney;
    private String buyerOwnMoneyWithDes;
    private String cut;
    private int friend;
    private String fromYunxinAccid;
    private String redisOrderId;
    private int sellerId;
    private String targetVersion;
    private String targetYunxinAccid;
    private String toYunxinAccid;
    /**
     * The parcel order follows these declarations up to this field; the four commented fields
     * below are written after it, in an order slightly different from how they are declared.
     */
    private int unitPriceDto;

    /**
     * 买方今天通话的分钟数
     */
    private String buyerDayCallTime;
    /**
     * 买方总共通话的分钟数
     */
    private String buyerTotalCallTime;
    /**
     * 买方地址
     */
    private String buyderRegion;
    /**
     * 是否关注过
     */
    private boolean follow;

    public boolean isFollow() {
        return follow;
    }

    public void setFollow(boolean follow) {
        this.follow = follow;
    }

    public double getBuyerOwnMoney() {
        return buyerOwnMoney;
    }

    public void setBuyerOwnMoney(double buyerOwnMoney) {
        this.buyerOwnMoney = buyerOwnMoney;
    }

    public String getBuyderRegion() {
        return buyderRegion;
    }

    public void setBuyderRegion(String buyderRegion) {
        this.buyderRegion = buyderRegion;
    }

    public String getBuyerTotalCallTime() {
        return buyerTotalCallTime;
    }

    public void setBuyerTotalCallTime(String buyerTotalCallTime) {
        this.buyerTotalCallTime = buyerTotalCallTime;
    }

    public String getBuyerDayCallTime() {
        return buyerDayCallTime;
    }

    public void setBuyerDayCallTime(String buyerDayCallTime) {
        this.buyerDayCallTime = buyerDayCallTime;
    }

    public int getBuyerId() {
        return buyerId;
    }

    public void setBuyerId(int buyerId) {
        this.buyerId = buyerId;
    }

    public String getBuyerOwnMoneyWithDes() {
        return buyerOwnMoneyWithDes;
    }

    public void setBuyerOwnMoneyWithDes(String buyerOwnMoneyWithDes) {
        this.buyerOwnMoneyWithDes = buyerOwnMoneyWithDes;
    }

    public String getCut() {
        return cut;
    }

    public void setCut(String cut) {
        this.cut = cut;
    }

    public int getFriend() {
        return friend;
    }

    public void setFriend(int friend) {
        this.friend = friend;
    }

    public String getFromYunxinAccid() {
        return fromYunxinAccid;
    }

    public void setFromYunxinAccid(String fromYunxinAccid) {
        this.fromYunxinAccid = fromYunxinAccid;
    }

    public String getRedisOrderId() {
        return redisOrderId;
    }

    public void setRedisOrderId(String redisOrderId) {
        this.redisOrderId = redisOrderId;
    }

    public int getSellerId() {
        return sellerId;
    }

    public void setSellerId(int sellerId) {
        this.sellerId = sellerId;
    }

    public String getTargetVersion() {
        return targetVersion;
    }

    public void setTargetVersion(String targetVersion) {
        this.targetVersion = targetVersion;
    }

    public String getTargetYunxinAccid() {
        return targetYunxinAccid;
    }

    public void setTargetYunxinAccid(String targetYunxinAccid) {
        this.targetYunxinAccid = targetYunxinAccid;
    }

    public String getToYunxinAccid() {
        return toYunxinAccid;
    }

    public void setToYunxinAccid(String toYunxinAccid) {
        this.toYunxinAccid = toYunxinAccid;
    }

    public int getUnitPriceDto() {
        return unitPriceDto;
    }

    public void setUnitPriceDto(int unitPriceDto) {
        this.unitPriceDto = unitPriceDto;
    }

    /**
     * Leaves the defaults in place: strings null, numbers 0 and follow false.
     */
    public VoiceOrderBean() {
    }



    /**
     * Returning 0 means the flattened form holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Ignores flags; null strings are recorded as null and come back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.buyerId);
        dest.writeDouble(this.buyerOwnMoney);
        dest.writeString(this.buyerOwnMoneyWithDes);
        dest.writeString(this.cut);
        dest.writeInt(this.friend);
        dest.writeString(this.fromYunxinAccid);
        dest.writeString(this.redisOrderId);
        dest.writeInt(this.sellerId);
        dest.writeString(this.targetVersion);
        dest.writeString(this.targetYunxinAccid);
        dest.writeString(this.toYunxinAccid);
        dest.writeInt(this.unitPriceDto);
        // buyerTotalCallTime is written before buyerDayCallTime although it is declared after it;
        // both are strings, so swapping these two lines on only one side would raise no error and
        // would silently exchange the two values.
        dest.writeString(this.buyerTotalCallTime);
        dest.writeString(this.buyerDayCallTime);
        dest.writeString(this.buyderRegion);
        // follow travels as a single byte, 1 for true or 0 for false.
        dest.writeByte(this.follow ? (byte) 1 : (byte) 0);
    }

    /**
     * Reads must mirror writeToParcel position for position. A type mismatch shifts every later
     * read, while a swap of two fields of the same type, such as the call times, simply exchanges
     * their values.
     */
    protected VoiceOrderBean(Parcel in) {
        this.buyerId = in.readInt();
        this.buyerOwnMoney = in.readDouble();
        this.buyerOwnMoneyWithDes = in.readString();
        this.cut = in.readString();
        this.friend = in.readInt();
        this.fromYunxinAccid = in.readString();
        this.redisOrderId = in.readString();
        this.sellerId = in.readInt();
        this.targetVersion = in.readString();
        this.targetYunxinAccid = in.readString();
        this.toYunxinAccid = in.readString();
        this.unitPriceDto = in.readInt();
        this.buyerTotalCallTime = in.readString();
        this.buyerDayCallTime = in.readString();
        this.buyderRegion = in.readString();
        // Any nonzero byte restores true.
        this.follow = in.readByte() != 0;
    }

    /**
     * Must stay public, static and named CREATOR, because Android finds it by that name to rebuild
     * orders.
     */
    public static final Parcelable.Creator<VoiceOrderBean> CREATOR = new Parcelable.Creator<VoiceOrderBean>() {
        @Override
        public VoiceOrderBean createFromParcel(Parcel source) {
            // Builds the order from the parcel's current read position.
            return new VoiceOrderBean(source);
        }

        // Returns an array of the given size with every slot null.
        @Override
        public VoiceOrderBean[] newArray(int size) {
            return new VoiceOrderBean[size];
        }
    };
}
