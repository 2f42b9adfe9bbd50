/*
 * Holds one video-call order between a buyer and a seller and lets Android pass it between
 * components as a Parcel. writeToParcel flattens all nineteen fields in declaration order, and the
 * protected Parcel constructor, reached through CREATOR, reads them back in that same order with
 * matching types. Parcel data carries no field names, so the two lists must be edited together.
 * Other code builds instances with the empty constructor and the setters, which do no checking.
 */
package com.ll.spicechat.module.bean.com;

import android.os.Parcel;
import android.os.Parcelable;

public class VideoOrderBean implements Parcelable {

    /**
     * Declaration order here is also the parcel order used by writeToParcel and the Parcel
     * constructor, which keeps the three lists easy to compare line by line.
     */
    private String buyderRegion;
    private int buyerId;
    private double buyerOwnMoney;
    private String buyerOwnMoneyWithDes;
    /**
     * Call times are kept as strings rather than numbers, so any arithmetic on them has to parse
     * them first and handle null or non-numeric text.
     */
    private String buyerTotalCallTime;
    private String buyerDayCallTime;
    private String cut;
    private int friend;
    private String fromYunxinAccid;
    private String redisOrderId;
    private String sellerDayCallTime;
    private int sellerId;
    private String sellerRegion;
    private String sellerTotalCallTime;
    private String targetVersion;
    private String targetYunxinAccid;
    private String toYunxinAccid;
    private int unitPriceDto;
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

    public String getBuyerTotalCallTime() {
        return buyerTotalCallTime;
    }

    public void setBuyerTotalCallTime(String buyerTotalCallTime) {
        this.buyerTotalCallTime = buyerTotalCallTime;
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

    public String getSellerDayCallTime() {
        return sellerDayCallTime;
    }

    public void setSellerDayCallTime(String sellerDayCallTime) {
        this.sellerDayCallTime = sellerDayCallTime;
    }

    public int getSellerId() {
        return sellerId;
    }

    public void setSellerId(int sellerId) {
        this.sellerId = sellerId;
    }

    public String getSellerRegion() {
        return sellerRegion;
    }

    public void setSellerRegion(String sellerRegion) {
        this.sellerRegion = sellerRegion;
    }

    public String getSellerTotalCallTime() {
        return sellerTotalCallTime;
    }

    public void setSellerTotalCallTime(String sellerTotalCallTime) {
        this.sellerTotalCallTime = sellerTotalCallTime;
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
     * Leaves strings null, numbers 0 and follow false, so the setters fill in only what the caller
     * has.
     */
    public VideoOrderBean() {
    }



    /**
     * Returning 0 declares that the flattened form holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The flags argument is not consulted. Null strings are allowed, because Parcel.writeString
     * records a null that readString returns again, so unset text fields survive the round trip.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.buyderRegion);
        dest.writeInt(this.buyerId);
        dest.writeDouble(this.buyerOwnMoney);
        dest.writeString(this.buyerOwnMoneyWithDes);
        dest.writeString(this.buyerTotalCallTime);
        dest.writeString(this.buyerDayCallTime);
        dest.writeString(this.cut);
        dest.writeInt(this.friend);
        dest.writeString(this.fromYunxinAccid);
        dest.writeString(this.redisOrderId);
        dest.writeString(this.sellerDayCallTime);
        dest.writeInt(this.sellerId);
        dest.writeString(this.sellerRegion);
        dest.writeString(this.sellerTotalCallTime);
        dest.writeString(this.targetVersion);
        dest.writeString(this.targetYunxinAccid);
        dest.writeString(this.toYunxinAccid);
        dest.writeInt(this.unitPriceDto);
        // follow is encoded as one byte, 1 for true and 0 for false, and is decoded by the
        // matching readByte at the end of the constructor.
        dest.writeByte(this.follow ? (byte) 1 : (byte) 0);
    }

    /**
     * Each read must match the write at the same position in both order and type; reading
     * buyerOwnMoney with readInt, for instance, would consume the wrong bytes and shift every
     * later field.
     */
    protected VideoOrderBean(Parcel in) {
        this.buyderRegion = in.readString();
        this.buyerId = in.readInt();
        this.buyerOwnMoney = in.readDouble();
        this.buyerOwnMoneyWithDes = in.readString();
        this.buyerTotalCallTime = in.readString();
        this.buyerDayCallTime = in.readString();
        this.cut = in.readString();
        this.friend = in.readInt();
        this.fromYunxinAccid = in.readString();
        this.redisOrderId = in.readString();
        this.sellerDayCallTime = in.readString();
        this.sellerId = in.readInt();
        this.sellerRegion = in.readString();
        this.sellerTotalCallTime = in.readString();
        this.targetVersion = in.readString();
        this.targetYunxinAccid = in.readString();
        this.toYunxinAccid = in.readString();
        this.unitPriceDto = in.readInt();
        // Any nonzero byte counts as true, so the 1 written for true, like any other nonzero
        // value, restores true.
        this.follow = in.readByte() != 0;
    }

    /**
     * Android looks up this public static field by the exact name CREATOR when it rebuilds the
     * object, so renaming it or making it non-static breaks unparceling.
     */
    public static final Parcelable.Creator<VideoOrderBean> CREATOR = new Parcelable.Creator<VideoOrderBean>() {
        @Override
        public VideoOrderBean createFromParcel(Parcel source) {
            // Delegates to the protected constructor, which reads from the parcel's current
            // position onward.
            return new VideoOrderBean(source);
        }

        // Returns an array of the requested size whose slots are all null; it is used when a typed
        // array of orders is unparceled.
        @Override
        public VideoOrderBean[] newArray(int size) {
            return new VideoOrderBean[size];
        }
    };
}
