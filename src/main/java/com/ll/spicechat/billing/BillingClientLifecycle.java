/*
 * Keeps one BillingClient, reused across create calls, and reports through a single
 * OnBillingClientResult listener: product details after loading, createOrderComplete once the
 * server returns an order number, and onConsumeComplete for each consumed purchase. The order
 * number from the latest createOrder is read when Play reports purchases, so createOrder has to
 * finish before launchBillingFlow. destroy cancels server calls, drops the listener and ends the
 * connection; create can then start again with a new client.
 */
package com.ll.spicechat.billing;

import android.app.Activity;
import android.app.Application;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.ll.spicechat.DefaultApplication;
import com.ll.spicechat.module.bean.BaseBean;
import com.ll.spicechat.module.http.CommonSubscriber;
import com.ll.spicechat.module.http.RetrofitHelper;
import com.ll.spicechat.utils.RxUtil;
import com.ll.spicechat.utils.ToastUtil;
import com.ll.spicechat.utils.Tools;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.CompositeDisposable;

/**
 * The app's one Google Play billing connection. create() connects and loads the products: the
 * server's recharge ids (getGoogleProduct.do) or the VIP ids from setMemberIds. createOrder places
 * the server order (addIpaMoney.do), launchBillingFlow buys, and only a paid purchase that Play
 * consumed reaches onConsumeComplete(purchaseToken, order number).
 */
public class BillingClientLifecycle implements PurchasesUpdatedListener, BillingClientStateListener {

    /**
     * Implemented by the buying screen; every callback is skipped while no listener is set.
     */
    public interface OnBillingClientResult {
        void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList);

        void createOrderComplete();

        void onConsumeComplete(String purchaseToken, String s);
    }

    private final Application app;
    private final CompositeDisposable disposables = new CompositeDisposable();
    private BillingClient billingClient;
    private OnBillingClientResult listener;
    /**
     * Read when products load after connecting, so it must be set before create.
     */
    private boolean recharge = true;
    /**
     * Empty until setMemberIds; with recharge false and no ids, the Play query is built from an
     * empty list.
     */
    private List<String> memberIds = new ArrayList<>();
    /**
     * Set by each successful createOrder and overwritten by the next; null before the first one.
     */
    private String orderNumber;

    public BillingClientLifecycle(Application app) {
        this.app = app;
    }

    public void setOnBillingClientResult(OnBillingClientResult listener) {
        this.listener = listener;
    }

    /** true: coin recharge products; false: the VIP products given to setMemberIds. */
    public void isRecharge(boolean recharge) {
        this.recharge = recharge;
    }

    public void setMemberIds(List<String> memberIds) {
        this.memberIds = memberIds;
    }

    public void create() {
        // Built once and kept, so repeated create calls reuse one client; enablePendingPurchases
        // lets Play report purchases that are not paid yet, which onPurchasesUpdated skips.
        if (billingClient == null) {
            billingClient = BillingClient.newBuilder(app).setListener(this).enablePendingPurchases().build();
        }
        // When already connected the products reload at once; otherwise loading waits for
        // onBillingSetupFinished.
        if (billingClient.isReady()) {
            loadProducts();
        } else {
            billingClient.startConnection(this);
        }
    }

    public void destroy() {
        disposables.clear();
        listener = null;
        if (billingClient != null) {
            billingClient.endConnection();
            // Nulling the client makes the next create build a fresh one, and makes
            // querySkuDetails and onPurchasesUpdated return early.
            billingClient = null;
        }
    }

    private RetrofitHelper helper() {
        return DefaultApplication.getAppComponent().retrofitHelper();
    }

    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {
        // Any other setup code loads nothing, and the screen gets no callback.
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            loadProducts();
        }
    }

    @Override
    public void onBillingServiceDisconnected() {
    }

    private void loadProducts() {
        if (!recharge) {
            querySkuDetails(memberIds);
            return;
        }
        // Recharge ids come from the server using the user's request head. Only a resultCode of 1
        // with data leads to the Play query, so a failed or empty answer leaves the screen without
        // products.
        disposables.add(helper().getGoogleProduct(Tools.getUserHeadHttp(app))
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<BaseBean<List<String>>>() {
                    @Override
                    public void onNext(BaseBean<List<String>> bean) {
                        if (bean.getResultCode() == 1 && bean.getDataCollection() != null) {
                            querySkuDetails(bean.getDataCollection());
                        }
                    }
                }));
    }

    // Both recharge coins and VIP terms are bought as consumable in-app products.
    private void querySkuDetails(List<String> ids) {
        // Returns when destroy ran before the server's answer arrived.
        if (billingClient == null) return;
        SkuDetailsParams params = SkuDetailsParams.newBuilder()
                .setSkusList(ids).setType(BillingClient.SkuType.INAPP).build();
        billingClient.querySkuDetailsAsync(params, (result, list) -> {
            // An empty answer offers nothing to buy, so the screen keeps its loading view.
            if (listener != null && result.getResponseCode() == BillingClient.BillingResponseCode.OK
                    && list != null && !list.isEmpty()) {
                listener.onSkuDetailsResponse(result, list);
            }
        });
    }

    /** Places the server order; body is the 3DES CreateRechargeBean. */
    public void createOrder(String head, String body) {
        // orderNumber is stored only on resultCode 1; any other code or a network error shows a
        // toast and keeps the previous order number.
        disposables.add(helper().getRechargeOrder(head, body)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<BaseBean<String>>() {
                    @Override
                    public void onNext(BaseBean<String> bean) {
                        if (bean.getResultCode() != 1) {
                            ToastUtil.shortShow(bean.getResultMessage());
                            return;
                        }
                        orderNumber = bean.getDataCollection();
                        if (listener != null) listener.createOrderComplete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.shortShow(e.getMessage());
                    }
                }));
    }

    public void launchBillingFlow(Activity activity, BillingFlowParams params) {
        // Needs the client that create built; a launch result other than OK is only shown as a
        // toast.
        BillingResult result = billingClient.launchBillingFlow(activity, params);
        if (result.getResponseCode() != BillingClient.BillingResponseCode.OK) {
            ToastUtil.shortShow(result.getDebugMessage());
        }
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        // USER_CANCELED returns quietly; any other failure shows Play's debug message.
        int code = billingResult.getResponseCode();
        if (code != BillingClient.BillingResponseCode.OK) {
            if (code != BillingClient.BillingResponseCode.USER_CANCELED) {
                ToastUtil.shortShow(billingResult.getDebugMessage());
            }
            return;
        }
        if (purchases == null || billingClient == null) return;
        // Read once, so every consume callback from this batch reports the same order number even
        // if createOrder runs again before they arrive.
        String order = orderNumber;
        for (Purchase purchase : purchases) {
            // A pending purchase is not paid yet: it is neither consumed nor credited.
            if (purchase.getPurchaseState() != Purchase.PurchaseState.PURCHASED) continue;
            ConsumeParams params = ConsumeParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build();
            // Consuming lets the product be bought again; the listener hears only consumes Play
            // confirmed with OK, along with the token Play returns.
            billingClient.consumeAsync(params, (result, token) -> {
                if (result.getResponseCode() == BillingClient.BillingResponseCode.OK && listener != null) {
                    listener.onConsumeComplete(token, order);
                }
            });
        }
    }
}
