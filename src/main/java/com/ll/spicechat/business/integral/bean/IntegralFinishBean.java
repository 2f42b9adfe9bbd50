package com.ll.spicechat.business.integral.bean;

/** A completed offer task. */
public class IntegralFinishBean {
    private String icon;
    private String appName;
    private int userMakeMoney;

    public String getIcon() { return icon; }
    public String getAppName() { return appName; }
    public int getUserMakeMoney() { return userMakeMoney; }
}
