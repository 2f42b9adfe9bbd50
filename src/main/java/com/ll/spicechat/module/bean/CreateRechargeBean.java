/*
 * Carries the parameters of one recharge order: amounts kept as strings, pay and money types, a
 * pay code, a top-up id, a type and a bill name. It is a plain mutable holder with a getter and
 * setter for each field, and toString renders every field into one brace-delimited text.
 */
package com.ll.spicechat.module.bean;

public class CreateRechargeBean {
    /**
     * money and price are kept as strings, so no numeric parsing or rounding happens inside this
     * class.
     */
    private String money;
    private String cipher;
    private String price;
    private int payType;
    private int moneyType;
    private String payCode;
    private int topUpId;
    private int type;
    private String billName;

    public int getTopUpId() {
        return topUpId;
    }

    public void setTopUpId(int topUpId) {
        this.topUpId = topUpId;
    }

    public int getPayType() {
        return payType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public int getMoneyType() {
        return moneyType;
    }

    public void setMoneyType(int moneyType) {
        this.moneyType = moneyType;
    }

    public String getPayCode() {
        return payCode;
    }

    public void setPayCode(String payCode) {
        this.payCode = payCode;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getCipher() {
        return cipher;
    }

    public void setCipher(String cipher) {
        this.cipher = cipher;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getBillName() {
        return billName;
    }

    public void setBillName(String billName) {
        this.billName = billName;
    }

    @Override
    public String toString() {
        // String fields are wrapped in single quotes and ints are left bare, for example money
        // "10" and payType 1 give {money:'10', ..., payType:1, ...}. A null string prints as
        // 'null' inside the quotes. Keys are unquoted, so the result looks like JSON without being
        // strict JSON.
        return "{" +
                "money:'" + money + '\'' +
                ", cipher:'" + cipher + '\'' +
                ", price:'" + price + '\'' +
                ", payType:" + payType +
                ", moneyType:" + moneyType +
                ", payCode:'" + payCode + '\'' +
                ", topUpId:" + topUpId +
                ", type:" + type +
                ", billName:'" + billName + '\'' +
                '}';
    }
}
