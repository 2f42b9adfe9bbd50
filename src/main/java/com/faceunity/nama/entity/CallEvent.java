/*
 * Carries an incoming call invitation: order id, caller and callee ids, the caller's display data,
 * translation and follow flags, and the buyer's call-time and region strings. It is Parcelable so
 * it can pass between screens in an Intent, and SharedPreferencesUtil also stores it as Gson JSON.
 */
package com.faceunity.nama.entity;

import android.os.Parcel;
import android.os.Parcelable;

/** An incoming call invitation, handed to the call screens. */
public class CallEvent implements Parcelable {
    private String orderid;
    private String fromuserid;
    private String touserid;
    private String fromYunxinid;
    private String fromnickname;
    private String fromuserurl;
    private String vipSignSmallImg;
    private boolean realTimeTranslation;
    private boolean follow;
    private String buyerDayCallTime;
    private String buyerTotalCallTime;
    private String buyderRegion;

    public String getOrderid() { return orderid; }
    public String getFromuserid() { return fromuserid; }
    public String getTouserid() { return touserid; }
    public String getFromYunxinid() { return fromYunxinid; }
    public String getFromnickname() { return fromnickname; }
    public String getFromuserurl() { return fromuserurl; }
    public String getVipSignSmallImg() { return vipSignSmallImg; }
    public boolean getRealTimeTranslation() { return realTimeTranslation; }
    public boolean isFollow() { return follow; }
    public String getBuyerDayCallTime() { return buyerDayCallTime; }
    public String getBuyerTotalCallTime() { return buyerTotalCallTime; }
    public String getBuyderRegion() { return buyderRegion; }

    /**
     * Leaves every String null and both flags false; Gson uses it when SharedPreferencesUtil
     * rebuilds a stored video or voice call.
     */
    public CallEvent() {
    }

    /**
     * Parcel has no field names, so the reads must follow exactly the order and types of
     * writeToParcel; adding or moving a field on only one side shifts every later value.
     */
    protected CallEvent(Parcel in) {
        orderid = in.readString();
        fromuserid = in.readString();
        touserid = in.readString();
        fromYunxinid = in.readString();
        fromnickname = in.readString();
        fromuserurl = in.readString();
        vipSignSmallImg = in.readString();
        // Booleans travel as one byte: writeToParcel stores 1 or 0, and any non-zero byte reads
        // back as true.
        realTimeTranslation = in.readByte() != 0;
        follow = in.readByte() != 0;
        buyerDayCallTime = in.readString();
        buyerTotalCallTime = in.readString();
        buyderRegion = in.readString();
    }

    /**
     * Writes the twelve fields in the same order the Parcel constructor reads them; flags is not
     * used.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(orderid);
        dest.writeString(fromuserid);
        dest.writeString(touserid);
        dest.writeString(fromYunxinid);
        dest.writeString(fromnickname);
        dest.writeString(fromuserurl);
        dest.writeString(vipSignSmallImg);
        dest.writeByte((byte) (realTimeTranslation ? 1 : 0));
        dest.writeByte((byte) (follow ? 1 : 0));
        dest.writeString(buyerDayCallTime);
        dest.writeString(buyerTotalCallTime);
        dest.writeString(buyderRegion);
    }

    @Override
    public int describeContents() { return 0; }

    /**
     * Android finds this static field by the name CREATOR to rebuild CallEvents; newArray only
     * allocates an array of nulls of the given size.
     */
    public static final Creator<CallEvent> CREATOR = new Creator<CallEvent>() {
        @Override
        public CallEvent createFromParcel(Parcel in) { return new CallEvent(in); }

        @Override
        public CallEvent[] newArray(int size) { return new CallEvent[size]; }
    };
}
