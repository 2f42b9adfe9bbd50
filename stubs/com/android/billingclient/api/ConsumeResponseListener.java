// Stand-in for the Play Billing Library 4 (see BillingClient): a billing callback.
package com.android.billingclient.api;

public interface ConsumeResponseListener {
    void onConsumeResponse(BillingResult billingResult, String purchaseToken);
}
