package com.ll.spicechat.module.bean;

/** A bank / pay channel for recharge; selected is local. */
public class BankBean {
    private String payCode;
    private String payImgUrl;
    private boolean selected;

    public String getPayCode() { return payCode; }
    public String getPayImgUrl() { return payImgUrl; }
    public boolean isSelected() { return selected; }
    public void setSelected(boolean selected) { this.selected = selected; }
}
