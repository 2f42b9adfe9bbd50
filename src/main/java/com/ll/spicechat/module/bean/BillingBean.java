/*
 * Pairs a Play Billing SkuDetails, set after construction, with a selected flag that marks the
 * product picked on the recharge list.
 */
package com.ll.spicechat.module.bean;

import com.android.billingclient.api.SkuDetails;

/** A Play product shown on the recharge screen. */
public class BillingBean {
    private SkuDetails skuDetails;
    private boolean selected;

    public SkuDetails getSkuDetails() { return skuDetails; }
    public void setSkuDetails(SkuDetails skuDetails) { this.skuDetails = skuDetails; }
    public boolean isSelected() { return selected; }
    public void setSelected(boolean selected) { this.selected = selected; }
}
