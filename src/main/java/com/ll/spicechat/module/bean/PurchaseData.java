/*
 * Collects the four fields of a Play purchase through setters and gives them back from toString as
 * a brace-wrapped key list that is sent as the request body.
 */
package com.ll.spicechat.module.bean;

/** A Play purchase reported to the server; toString gives the JSON body. */
public class PurchaseData {
    private String packageName;
    private String productId;
    private int purchaseState;
    private String purchaseToken;

    public void setPackageName(String packageName) { this.packageName = packageName; }
    public void setProductId(String productId) { this.productId = productId; }
    public void setPurchaseState(int purchaseState) { this.purchaseState = purchaseState; }
    public void setPurchaseToken(String purchaseToken) { this.purchaseToken = purchaseToken; }

    @Override
    public String toString() {
        // Keys are bare and string values are wrapped in single quotes as they stand, with no
        // escaping; an unset string prints as 'null' and an unset purchaseState as 0.
        return "{" +
                "packageName:'" + packageName + '\'' +
                ", productId:'" + productId + '\'' +
                ", purchaseState:" + purchaseState +
                ", purchaseToken:'" + purchaseToken + '\'' +
                '}';
    }
}
