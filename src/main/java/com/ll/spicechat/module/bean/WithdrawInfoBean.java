/*
 * Carries one withdrawal's figures as plain mutable state: a string key, three int identifiers or
 * codes, and eleven double amounts. Each value is read and written only through its own getter and
 * setter, with no validation, rounding or derived values. It implements Serializable with no
 * declared serialVersionUID, so the runtime derives one from the class shape. Adding, removing or
 * retyping a field therefore makes instances serialized before the change fail to deserialize.
 */
package com.ll.spicechat.module.bean;

import java.io.Serializable;

/**
 * Nothing here links the amounts to each other; for example sum is not computed from money, tax
 * and serviceCharge, so the code that fills the bean must keep any such totals consistent itself.
 */
public class WithdrawInfoBean implements Serializable {

    private String infoKey;
    /**
     * Left unset, this reads 0, as do userId and withdrawalRecordId, so a zero cannot be told
     * apart from a value that was never assigned.
     */
    private int withdrawalStatus;
    private int userId;
    private int withdrawalRecordId;
    /**
     * Amounts are binary doubles, so decimal arithmetic on them can carry rounding error: 0.1 +
     * 0.2 yields 0.30000000000000004, and results should be rounded before display or comparison.
     */
    private double money;
    private double sum;
    private double tax;
    private double expectedMoney;
    private double serviceCharge;
    private double canWithdrawMoney;
    private double noCanWithdrawMoney;
    private double noIssuedMoney;
    private double accountBalance;
    private double awardMoney;
    private double bankMoney;

    public double getBankMoney() {
        return bankMoney;
    }

    public void setBankMoney(double bankMoney) {
        this.bankMoney = bankMoney;
    }

    public double getNoCanWithdrawMoney() {
        return noCanWithdrawMoney;
    }

    public void setNoCanWithdrawMoney(double noCanWithdrawMoney) {
        this.noCanWithdrawMoney = noCanWithdrawMoney;
    }

    public double getAccountBalance() {
        return accountBalance;
    }

    public void setAccountBalance(double accountBalance) {
        this.accountBalance = accountBalance;
    }

    public double getAwardMoney() {
        return awardMoney;
    }

    public void setAwardMoney(double awardMoney) {
        this.awardMoney = awardMoney;
    }

    public double getCanWithdrawMoney() {
        return canWithdrawMoney;
    }

    public void setCanWithdrawMoney(double canWithdrawMoney) {
        this.canWithdrawMoney = canWithdrawMoney;
    }

    public double getExpectedMoney() {
        return expectedMoney;
    }

    public void setExpectedMoney(double expectedMoney) {
        this.expectedMoney = expectedMoney;
    }

    public String getInfoKey() {
        return infoKey;
    }

    public void setInfoKey(String infoKey) {
        this.infoKey = infoKey;
    }

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public double getNoIssuedMoney() {
        return noIssuedMoney;
    }

    public void setNoIssuedMoney(double noIssuedMoney) {
        this.noIssuedMoney = noIssuedMoney;
    }

    public double getServiceCharge() {
        return serviceCharge;
    }

    public void setServiceCharge(double serviceCharge) {
        this.serviceCharge = serviceCharge;
    }

    public double getSum() {
        return sum;
    }

    public void setSum(double sum) {
        this.sum = sum;
    }

    public double getTax() {
        return tax;
    }

    public void setTax(double tax) {
        this.tax = tax;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getWithdrawalRecordId() {
        return withdrawalRecordId;
    }

    public void setWithdrawalRecordId(int withdrawalRecordId) {
        this.withdrawalRecordId = withdrawalRecordId;
    }

    public int getWithdrawalStatus() {
        return withdrawalStatus;
    }

    public void setWithdrawalStatus(int withdrawalStatus) {
        this.withdrawalStatus = withdrawalStatus;
    }
}
