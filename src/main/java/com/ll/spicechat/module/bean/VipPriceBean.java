/*
 * Holds one membership price option. It combines the option's own fields (id, price figures and
 * labels), a Google Play product id, a UI selection flag and an attached SkuDetails from the Play
 * Billing library.
 */
package com.ll.spicechat.module.bean;

import com.android.billingclient.api.SkuDetails;

/**
 * vip价格实体类
 */
public class VipPriceBean {

    private String giftMoney;
    private String googleProduct;
    private int id;
    /**
     * price is a double kept alongside the Strings priceStr and unitPrice; none is computed from
     * another here, so they can disagree if set inconsistently.
     */
    private double price;
    private String priceStr;
    private String priceTypeName;
    private String redSignDescribe;
    private String unitPrice;
    private String priceTypeKeyName;
    /**
     * Selection state, false until setSelect is called; nothing in this class clears the flag on
     * other options.
     */
    private boolean isSelect;
    /**
     * Null until setSkuDetails attaches a Play Billing SkuDetails; no check here ties it to
     * googleProduct.
     */
    private SkuDetails skuDetails;//google

    public SkuDetails getSkuDetails() {
        return skuDetails;
    }

    public void setSkuDetails(SkuDetails skuDetails) {
        this.skuDetails = skuDetails;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public String getGoogleProduct() {
        return googleProduct;
    }

    public void setGoogleProduct(String googleProduct) {
        this.googleProduct = googleProduct;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public String getPriceStr() {
        return priceStr;
    }

    public void setPriceStr(String priceStr) {
        this.priceStr = priceStr;
    }

    public String getPriceTypeName() {
        return priceTypeName;
    }

    public void setPriceTypeName(String priceTypeName) {
        this.priceTypeName = priceTypeName;
    }

    public String getRedSignDescribe() {
        return redSignDescribe;
    }

    public void setRedSignDescribe(String redSignDescribe) {
        this.redSignDescribe = redSignDescribe;
    }

    public String getUnitPrice() {
        return unitPrice;
    }

    public void setUnitPrice(String unitPrice) {
        this.unitPrice = unitPrice;
    }

    public String getPriceTypeKeyName() {
        return priceTypeKeyName;
    }

    public void setPriceTypeKeyName(String priceTypeKeyName) {
        this.priceTypeKeyName = priceTypeKeyName;
    }

    public String getGiftMoney() {
        return giftMoney;
    }

    public void setGiftMoney(String giftMoney) {
        this.giftMoney = giftMoney;
    }
}
