/*
 * Carries an icon link, a money amount and a count, and implements Parcelable so it can be passed
 * in an Intent or a Bundle. writeToParcel and the Parcel constructor mirror each other field by
 * field, and CREATOR connects them.
 */
package com.faceunity.nama.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class EnjoyBean implements Parcelable {

    /**
     * enjoyIcon : http://static.gift-cdn.example/icon.png
     * money : 0
     * num : 250
     */

    private String enjoyIcon;
    private int money;
    private int num;

    public String getEnjoyIcon() {
        return enjoyIcon;
    }

    public void setEnjoyIcon(String enjoyIcon) {
        this.enjoyIcon = enjoyIcon;
    }

    public int getMoney() {
        return money;
    }

    public void setMoney(int money) {
        this.money = money;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order (string, int, int) must match the read order in the Parcel constructor,
        // or the fields come back shifted.
        dest.writeString(this.enjoyIcon);
        dest.writeInt(this.money);
        dest.writeInt(this.num);
    }

    public EnjoyBean() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them; it is reached through
     * CREATOR.
     */
    protected EnjoyBean(Parcel in) {
        this.enjoyIcon = in.readString();
        this.money = in.readInt();
        this.num = in.readInt();
    }

    /**
     * Parcelable requires this public static field named CREATOR to rebuild single instances and
     * arrays from a Parcel.
     */
    public static final Parcelable.Creator<EnjoyBean> CREATOR = new Parcelable.Creator<EnjoyBean>() {
        @Override
        public EnjoyBean createFromParcel(Parcel source) {
            return new EnjoyBean(source);
        }

        @Override
        public EnjoyBean[] newArray(int size) {
            return new EnjoyBean[size];
        }
    };
}
