/*
 * Describes one gift: action code and url, ids and key names, several money values, image urls,
 * status and duration, type, withdraw percent and raw create and update times. It also keeps
 * fields set on the client side: a gift count, a package flag and id, a sharer key name and a
 * selection flag. The class is a mutable holder with getters and setters. toJson exports only a
 * fixed subset of the fields into an org.json object.
 */
package com.ll.spicechat.module.bean;

import org.json.JSONException;
import org.json.JSONObject;

public class GiftBean {

    private int actionCode;
    private String actionUrl;
    /**
     * createTime and updateTime are typed Object, so whatever value a caller assigns is kept and
     * returned unchanged, with no date parsing.
     */
    private Object createTime;
    private int freeImCount;
    private String id;
    private String keyName;
    /**
     * minusMoney, money and smallMoney are separate ints, and none is derived from another inside
     * this class.
     */
    private int minusMoney;
    private int money;
    private int number;
    private String picCoverUrl;
    private String picName;
    private String picSmallUrl;
    private String picUrl;
    private int smallMoney;
    private int status;
    private int statusSustainableDays;
    private int type;
    private Object updateTime;
    private int withdrawPercent;

    /**
     * giftCount, isPackage, enjoyKeyName, isSelected and packageId are not written by toJson, so
     * they never appear in its output.
     */
    private int giftCount;
    private boolean isPackage;
    private String enjoyKeyName;

    /**
     * isSelected lives only on this object, and only its getter and setter read or write it.
     */
    private boolean isSelected;

    private String packageId;

    public boolean isPackage() {
        return isPackage;
    }

    /**
     * The setter is named setPackage while the getter is isPackage, so the accessor names follow
     * the boolean bean pattern.
     */
    public void setPackage(boolean isPackage) {
        this.isPackage = isPackage;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }


    public int getActionCode() {
        return actionCode;
    }

    public void setActionCode(int actionCode) {
        this.actionCode = actionCode;
    }

    public String getActionUrl() {
        return actionUrl;
    }

    public void setActionUrl(String actionUrl) {
        this.actionUrl = actionUrl;
    }

    public Object getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Object createTime) {
        this.createTime = createTime;
    }

    public int getFreeImCount() {
        return freeImCount;
    }

    public void setFreeImCount(int freeImCount) {
        this.freeImCount = freeImCount;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getKeyName() {
        return keyName;
    }

    public void setKeyName(String keyName) {
        this.keyName = keyName;
    }

    public int getMinusMoney() {
        return minusMoney;
    }

    public void setMinusMoney(int minusMoney) {
        this.minusMoney = minusMoney;
    }

    public int getMoney() {
        return money;
    }

    public void setMoney(int money) {
        this.money = money;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public String getPicCoverUrl() {
        return picCoverUrl;
    }

    public void setPicCoverUrl(String picCoverUrl) {
        this.picCoverUrl = picCoverUrl;
    }

    public String getPicName() {
        return picName;
    }

    public void setPicName(String picName) {
        this.picName = picName;
    }

    public String getPicSmallUrl() {
        return picSmallUrl;
    }

    public void setPicSmallUrl(String picSmallUrl) {
        this.picSmallUrl = picSmallUrl;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public int getSmallMoney() {
        return smallMoney;
    }

    public void setSmallMoney(int smallMoney) {
        this.smallMoney = smallMoney;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getStatusSustainableDays() {
        return statusSustainableDays;
    }

    public void setStatusSustainableDays(int statusSustainableDays) {
        this.statusSustainableDays = statusSustainableDays;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public Object getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(Object updateTime) {
        this.updateTime = updateTime;
    }

    public int getWithdrawPercent() {
        return withdrawPercent;
    }

    public void setWithdrawPercent(int withdrawPercent) {
        this.withdrawPercent = withdrawPercent;
    }

    /**
     * Builds a new JSONObject on every call with six keys: actionCode, actionUrl, id, money,
     * picName and picUrl. The two ints always go in. Android's JSONObject.put removes the key when
     * the value is null, so a null actionUrl, id, picName or picUrl leaves that key out of the
     * result instead of storing a JSON null.
     */
    public JSONObject toJson() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("actionCode", actionCode);
            jsonObject.put("actionUrl", actionUrl);
            jsonObject.put("id", id);
            jsonObject.put("money", money);
            jsonObject.put("picName", picName);
            jsonObject.put("picUrl", picUrl);

        } catch (JSONException e) {
            // The exception is printed, not rethrown, and the keys added before the failure are
            // still returned.
            e.printStackTrace();
        }
        return jsonObject;
    }

    public String getEnjoyKeyName() {
        return enjoyKeyName;
    }

    public void setEnjoyKeyName(String enjoyKeyName) {
        this.enjoyKeyName = enjoyKeyName;
    }

    public int getGiftCount() {
        return giftCount;
    }

    public void setGiftCount(int giftCount) {
        this.giftCount = giftCount;
    }

    public String getPackageId() {
        return packageId;
    }

    public void setPackageId(String packageId) {
        this.packageId = packageId;
    }
}
