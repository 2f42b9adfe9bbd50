/*
 * List entry for the withdrawal history. Rows from the server and month headers built in code
 * share this type, so one multi-type adapter can show both, told apart by itemType.
 */
package com.ll.spicechat.module.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/** A withdrawal row (type 1) or a month header (type 0, totalMoney and yearMonth). */
public class WithdrawalDetailItemBean implements MultiItemEntity {
    private String createtime;
    private String money;
    private String paytype;
    private int state;
    private String statename;
    private String totalMoney;
    private String yearMonth;
    /**
     * Defaults to 0, the header type, so a parsed withdrawal row shows as a header unless
     * setItemType(1) is called or the answer carries itemType.
     */
    private int itemType;

    public String getCreatetime() { return createtime; }
    public String getMoney() { return money; }
    public String getPaytype() { return paytype; }
    public int getState() { return state; }
    public String getStatename() { return statename; }
    public String getTotalMoney() { return totalMoney; }
    public void setTotalMoney(String totalMoney) { this.totalMoney = totalMoney; }
    public String getYearMonth() { return yearMonth; }
    public void setYearMonth(String yearMonth) { this.yearMonth = yearMonth; }
    @Override
    public int getItemType() { return itemType; }
    public void setItemType(int itemType) { this.itemType = itemType; }
}
