package com.ll.spicechat.module.bean;

import java.util.List;

/** Recharge options (decrypted from the server's config). */
public class InRechargeConfigBean {
    private List<InRechargeConfigEntry> topUp;
    private String unit;

    public List<InRechargeConfigEntry> getTopUp() { return topUp; }
    public String getUnit() { return unit; }
}
