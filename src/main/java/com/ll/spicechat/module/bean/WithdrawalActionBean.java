/*
 * Holds a withdrawal request's six values, all as strings, and renders them as text through
 * toString; no field is parsed, checked or converted here, so amounts stay in whatever string form
 * the setters received.
 */
package com.ll.spicechat.module.bean;

public class WithdrawalActionBean {

    private String money;
    private String expectedMoney;
    private String tax;
    private String serviceCharge;
    private String configId;
    private String cipher;

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getExpectedMoney() {
        return expectedMoney;
    }

    public void setExpectedMoney(String expectedMoney) {
        this.expectedMoney = expectedMoney;
    }

    public String getTax() {
        return tax;
    }

    public void setTax(String tax) {
        this.tax = tax;
    }

    public String getServiceCharge() {
        return serviceCharge;
    }

    public void setServiceCharge(String serviceCharge) {
        this.serviceCharge = serviceCharge;
    }

    public String getConfigId() {
        return configId;
    }

    public void setConfigId(String configId) {
        this.configId = configId;
    }

    public String getCipher() {
        return cipher;
    }

    public void setCipher(String cipher) {
        this.cipher = cipher;
    }

    /**
     * Builds brace-wrapped key:'value' pairs in a fixed order and inserts each value unescaped; an
     * unset field prints as the quoted word null, so setting only money to "5" gives {money:'5',
     * expectedMoney:'null', ...}.
     */
    @Override
    public String toString() {
        return "{" +
                "money:'" + money + '\'' +
                ", expectedMoney:'" + expectedMoney + '\'' +
                ", tax:'" + tax + '\'' +
                ", serviceCharge:'" + serviceCharge + '\'' +
                ", configId:'" + configId + '\'' +
                ", cipher:'" + cipher + '\'' +
                '}';
    }
}
