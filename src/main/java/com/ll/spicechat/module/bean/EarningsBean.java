/*
 * Groups earnings totals for incoming, outgoing and overall amounts, each held as a string,
 * together with the list of EarningsItemBean records behind them.
 */
package com.ll.spicechat.module.bean;

import java.util.List;

public class EarningsBean {

    private String totalmoneyIn;
    private String totalmoneyOut;
    private String totalmoney;
    /**
     * Stays null until setDatalist is called. The getter returns the stored reference itself, so a
     * caller that changes the returned list changes this bean's list.
     */
    private List<EarningsItemBean> datalist;

    public String getTotalmoneyIn() {
        return totalmoneyIn;
    }

    public void setTotalmoneyIn(String totalmoneyIn) {
        this.totalmoneyIn = totalmoneyIn;
    }

    public String getTotalmoneyOut() {
        return totalmoneyOut;
    }

    public void setTotalmoneyOut(String totalmoneyOut) {
        this.totalmoneyOut = totalmoneyOut;
    }

    public String getTotalmoney() {
        return totalmoney;
    }

    public void setTotalmoney(String totalmoney) {
        this.totalmoney = totalmoney;
    }

    public List<EarningsItemBean> getDatalist() {
        return datalist;
    }

    public void setDatalist(List<EarningsItemBean> datalist) {
        this.datalist = datalist;
    }

}
