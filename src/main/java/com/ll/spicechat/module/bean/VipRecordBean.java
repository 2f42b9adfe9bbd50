/*
 * One record; all four fields are strings and are shown as sent, including the time and the
 * amount.
 */
package com.ll.spicechat.module.bean;

/** One VIP purchase record. */
public class VipRecordBean {
    private String billName;
    private String buyTime;
    private String imgUrl;
    private String moneyStr;

    public String getBillName() { return billName; }
    public String getBuyTime() { return buyTime; }
    public String getImgUrl() { return imgUrl; }
    public String getMoneyStr() { return moneyStr; }
}
