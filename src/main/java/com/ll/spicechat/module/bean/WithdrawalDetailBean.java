/*
 * One month group: yearMonth and totalMoney label the header, and data lists that month's rows,
 * null when the answer omits it.
 */
package com.ll.spicechat.module.bean;

import java.util.List;

/** Withdrawals of one month. */
public class WithdrawalDetailBean {
    private String yearMonth;
    private String totalMoney;
    private List<WithdrawalDetailItemBean> data;

    public String getYearMonth() { return yearMonth; }
    public String getTotalMoney() { return totalMoney; }
    public List<WithdrawalDetailItemBean> getData() { return data; }
}
