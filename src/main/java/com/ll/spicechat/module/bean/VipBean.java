/*
 * Describes membership details through plain accessors: a list of price options, a list of
 * privileges, an int member flag and a due-time string.
 */
package com.ll.spicechat.module.bean;

import java.util.List;

/**
 * 会员详情实体类
 */
public class VipBean {
    private List<VipPriceBean> memberPrice;
    private List<VipPrivilegesBean> memberPrivileges;
    private int memberSign;
    /**
     * dueTime is a String, so no date parsing or expiry check happens here; both lists are null
     * until set.
     */
    private String dueTime;

    public List<VipPriceBean> getMemberPrice() {
        return memberPrice;
    }

    public void setMemberPrice(List<VipPriceBean> memberPrice) {
        this.memberPrice = memberPrice;
    }

    public List<VipPrivilegesBean> getMemberPrivileges() {
        return memberPrivileges;
    }

    public void setMemberPrivileges(List<VipPrivilegesBean> memberPrivileges) {
        this.memberPrivileges = memberPrivileges;
    }

    public int getMemberSign() {
        return memberSign;
    }

    public void setMemberSign(int memberSign) {
        this.memberSign = memberSign;
    }

    public String getDueTime() {
        return dueTime;
    }

    public void setDueTime(String dueTime) {
        this.dueTime = dueTime;
    }
}
