/*
 * Built through setters, then sent as the string that toString produces.
 */
package com.ll.spicechat.module.bean;

/** Request to withdraw the share reward; toString gives the JSON body. */
public class WithdrawalShareActionBean {
    private String accountNumber;
    private double bonusMoney;
    private String configId;
    private String cipher;

    public void setAccountNumber(String accountNumber) { this.accountNumber = accountNumber; }
    public void setBonusMoney(double bonusMoney) { this.bonusMoney = bonusMoney; }
    public void setConfigId(String configId) { this.configId = configId; }
    public void setCipher(String cipher) { this.cipher = cipher; }

    @Override
    public String toString() {
        // bonusMoney uses Java's double formatting, so 5 prints as 5.0 and 10000000 as 1.0E7;
        // string fields are single-quoted with no escaping, and unset ones print as 'null'.
        return "{" +
                "accountNumber:'" + accountNumber + '\'' +
                ", bonusMoney:" + bonusMoney +
                ", configId:'" + configId + '\'' +
                ", cipher:'" + cipher + '\'' +
                '}';
    }
}
