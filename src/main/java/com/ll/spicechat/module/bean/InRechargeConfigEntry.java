/*
 * Describes one recharge option on the recharge page: a configured amount, bonus and credited
 * amounts, purchase limits, several int prices, a currency unit and a UI selection flag. It is
 * Serializable and has only field accessors, so it enforces no rules of its own; any checks on
 * amounts or limits happen in the code that reads it.
 */
package com.ll.spicechat.module.bean;

import java.io.Serializable;

/**
 * 充值页面充值配置bean
 */

public class InRechargeConfigEntry implements Serializable {

    /**
     * Local UI state, false until setSelected is called. It is serialized with the rest of the
     * entry, and nothing in this class keeps only one entry selected, so the caller must manage
     * that.
     */
    private boolean selected = false;
    private int id;
    private int tempRechargeWay;
    /**
     * money is an int, while giveMoney and topUpMoney are Strings, so arithmetic combining them
     * needs parsing, and parsing throws NumberFormatException on non-numeric text.
     */
    private int money;//  配置金额
    private int chargeLimit;//  限制充值次数
    private String packageId;
    private String packageShort;
    private String giveMoney;//  赠送金额
    private String topUpMoney;//  到账金额
    private int topFlag;
    private int packageLimit;
    /**
     * The four v-prefixed prices are plain ints with no unit conversion or validation here; their
     * scale is whatever the code that fills them uses.
     */
    private int vAliSC;//  支付宝价格
    private int vSC;
    private int vRmb;//  人民币价格
    private int vWXSC;
    private String unit;//货币单位

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public int getChargeLimit() {
        return chargeLimit;
    }

    public void setChargeLimit(int chargeLimit) {
        this.chargeLimit = chargeLimit;
    }

    public String getGiveMoney() {
        return giveMoney;
    }

    public void setGiveMoney(String giveMoney) {
        this.giveMoney = giveMoney;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getMoney() {
        return money;
    }

    public void setMoney(int money) {
        this.money = money;
    }

    public String getPackageId() {
        return packageId;
    }

    public void setPackageId(String packageId) {
        this.packageId = packageId;
    }

    public int getPackageLimit() {
        return packageLimit;
    }

    public void setPackageLimit(int packageLimit) {
        this.packageLimit = packageLimit;
    }

    public String getPackageShort() {
        return packageShort;
    }

    public void setPackageShort(String packageShort) {
        this.packageShort = packageShort;
    }

    public int getTempRechargeWay() {
        return tempRechargeWay;
    }

    public void setTempRechargeWay(int tempRechargeWay) {
        this.tempRechargeWay = tempRechargeWay;
    }

    public int getTopFlag() {
        return topFlag;
    }

    public void setTopFlag(int topFlag) {
        this.topFlag = topFlag;
    }

    public String getTopUpMoney() {
        return topUpMoney;
    }

    public void setTopUpMoney(String topUpMoney) {
        this.topUpMoney = topUpMoney;
    }

    public int getVAliSC() {
        return vAliSC;
    }

    public void setVAliSC(int vAliSC) {
        this.vAliSC = vAliSC;
    }

    public int getVRmb() {
        return vRmb;
    }

    public void setVRmb(int vRmb) {
        this.vRmb = vRmb;
    }

    public int getVSC() {
        return vSC;
    }

    public void setVSC(int vSC) {
        this.vSC = vSC;
    }

    public int getVWXSC() {
        return vWXSC;
    }

    public void setVWXSC(int vWXSC) {
        this.vWXSC = vWXSC;
    }

}
