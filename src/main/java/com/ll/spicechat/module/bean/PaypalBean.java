/*
 * A payout account with its config id; being Serializable lets it travel in Intent extras or
 * Bundles, and the selected flag marks the chosen row.
 */
package com.ll.spicechat.module.bean;

import java.io.Serializable;

/** A payout account; selected is local. */
public class PaypalBean implements Serializable {
    private String account;
    private String configId;
    private boolean selected;

    public String getAccount() { return account; }
    public String getConfigId() { return configId; }
    public boolean isSelected() { return selected; }
    public void setSelected(boolean selected) { this.selected = selected; }
}
