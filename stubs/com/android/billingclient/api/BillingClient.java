// Stand-in for the Play Billing Library 4 (com.android.billingclient:billing:4.0.0 is served, but it
// needs the Play Store service, which does not run here): only the members this app uses.
// - startConnection connects (OK); calls made while not connected answer SERVICE_DISCONNECTED.
// - querySkuDetailsAsync answers the asked products of the asked type found in the catalogue file
//   named by the system property "billing.catalogue": a JSON array of Play SkuDetails objects
//   (productId, type, title, price, price_amount_micros, description). No property: an empty list.
// - launchBillingFlow: nothing can be paid here, so the PurchasesUpdatedListener gets
//   BILLING_UNAVAILABLE and no purchases. Tests only: setTestPaid(true) makes it deliver one OK
//   purchase of the SKU with a fresh token instead, which consumeAsync then consumes (OK) once.
// - paidSku(token): the SKU of a paid purchase that issued this token (the replacement server, in
//   the same process, asks it as a server asks Play), else null.
// Listeners are called on the main thread.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONObject;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class BillingClient {
    private final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final Set<String> OWNED_TOKENS = new HashSet<>();
    private static final Map<String, String> PAID_TOKENS = new ConcurrentHashMap<>();
    private static boolean sTestPaid;

    private final PurchasesUpdatedListener mListener;
    private boolean mReady;

    private BillingClient(PurchasesUpdatedListener listener) {
        mListener = listener;
    }

    /** The SKU of the paid purchase that issued token, or null if none did. */
    public static String paidSku(String token) {
        return PAID_TOKENS.get(token);
    }

    /** Tests only: whether launchBillingFlow is paid. */
    public static void setTestPaid(boolean paid) {
        sTestPaid = paid;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public void startConnection(BillingClientStateListener listener) {
        mReady = true;
        MAIN.post(() -> listener.onBillingSetupFinished(result(BillingResponseCode.OK, "")));
    }

    public boolean isReady() {
        return mReady;
    }

    public void endConnection() {
        mReady = false;
    }

    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener listener) {
        List<SkuDetails> list = new ArrayList<>();
        BillingResult r = result(mReady ? BillingResponseCode.OK : BillingResponseCode.SERVICE_DISCONNECTED, "");
        String path = System.getProperty("billing.catalogue");
        if (mReady && path != null) {
            try {
                JSONArray all = new JSONArray(new String(Files.readAllBytes(Paths.get(path)), "UTF-8"));
                for (int i = 0; i < all.length(); i++) {
                    JSONObject o = all.getJSONObject(i);
                    if (params.getSkusList().contains(o.optString("productId"))
                            && params.getSkuType().equals(o.optString("type", params.getSkuType()))) {
                        list.add(new SkuDetails(o.toString()));
                    }
                }
            } catch (Exception e) {
                list.clear();
                r = result(BillingResponseCode.ERROR, e.toString());
            }
        }
        BillingResult answer = r;
        MAIN.post(() -> listener.onSkuDetailsResponse(answer, list));
    }

    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!mReady) return result(BillingResponseCode.SERVICE_DISCONNECTED, "");
        if (!sTestPaid) {
            MAIN.post(() -> mListener.onPurchasesUpdated(result(BillingResponseCode.BILLING_UNAVAILABLE,
                    "Google Play purchases are unavailable here: nothing was paid"), null));
        } else {
            try {
                String token = UUID.randomUUID().toString();
                Purchase p = new Purchase(new JSONObject()
                        .put("orderId", "GPA." + UUID.randomUUID())
                        .put("packageName", activity.getPackageName())
                        .put("productId", params.skuDetails.getSku())
                        .put("purchaseTime", System.currentTimeMillis())
                        .put("purchaseState", 0)
                        .put("purchaseToken", token).toString(), "");
                OWNED_TOKENS.add(token);
                PAID_TOKENS.put(token, params.skuDetails.getSku());
                MAIN.post(() -> mListener.onPurchasesUpdated(result(BillingResponseCode.OK, ""), Collections.singletonList(p)));
            } catch (org.json.JSONException e) {
                return result(BillingResponseCode.ERROR, e.toString());
            }
        }
        return result(BillingResponseCode.OK, "");
    }

    public void consumeAsync(ConsumeParams params, ConsumeResponseListener listener) {
        String token = params.getPurchaseToken();
        int code = !mReady ? BillingResponseCode.SERVICE_DISCONNECTED
                : OWNED_TOKENS.remove(token) ? BillingResponseCode.OK : BillingResponseCode.ITEM_NOT_OWNED;
        MAIN.post(() -> listener.onConsumeResponse(result(code, ""), token));
    }

    private static BillingResult result(int code, String message) {
        return BillingResult.newBuilder().setResponseCode(code).setDebugMessage(message).build();
    }

    public static class Builder {
        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        public BillingClient build() {
            return new BillingClient(listener);
        }
    }

    public interface BillingResponseCode {
        int SERVICE_TIMEOUT = -3;
        int FEATURE_NOT_SUPPORTED = -2;
        int SERVICE_DISCONNECTED = -1;
        int OK = 0;
        int USER_CANCELED = 1;
        int SERVICE_UNAVAILABLE = 2;
        int BILLING_UNAVAILABLE = 3;
        int ITEM_UNAVAILABLE = 4;
        int DEVELOPER_ERROR = 5;
        int ERROR = 6;
        int ITEM_ALREADY_OWNED = 7;
        int ITEM_NOT_OWNED = 8;
    }

    public interface SkuType {
        String INAPP = "inapp";
        String SUBS = "subs";
    }
}
