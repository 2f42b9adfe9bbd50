/*
 * Runs the recharge screen. The Google Play channel (payType 7) lists products that the shared
 * BillingClientLifecycle reports through its callbacks, while channels 3 and 4 list top-up tiers
 * from a 3DES-encrypted server config. Both lists go into the same two-column grid, and an item
 * click stores the choice in billingBean or entry, which onBuy reads. For Google Play the calls
 * run create, onSkuDetailsResponse, onBuy and createOrder, then createOrderComplete to launch the
 * purchase, then onConsumeComplete to send the receipt to the server and refresh the balance.
 */
package com.ll.spicechat.billing;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.faceunity.nama.Constants;
import com.faceunity.nama.entity.UserBean;
import com.faceunity.nama.utils.SharedPreferencesUtil;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.ll.spicechat.DefaultApplication;
import com.ll.spicechat.R;
import com.ll.spicechat.base.SimpleActivity;
import com.ll.spicechat.base.adapter.BaseRecyclerView;
import com.ll.spicechat.business.me.withdrawal.earnings.EarningsActivity;
import com.ll.spicechat.im.IMChatActivity;
import com.ll.spicechat.module.bean.BaseBean;
import com.ll.spicechat.module.bean.BillingBean;
import com.ll.spicechat.module.bean.CreateRechargeBean;
import com.ll.spicechat.module.bean.InRechargeConfigBean;
import com.ll.spicechat.module.bean.InRechargeConfigEntry;
import com.ll.spicechat.module.bean.PurchaseData;
import com.ll.spicechat.module.http.CommonSubscriber;
import com.ll.spicechat.utils.RxUtil;
import com.ll.spicechat.utils.SystemUtil;
import com.ll.spicechat.utils.ToastUtil;
import com.ll.spicechat.utils.Tools;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Registers itself as the billing client's result listener, so the list, order and consume steps
 * arrive as callbacks on this activity.
 */
public class BillingActivity extends SimpleActivity implements BillingClientLifecycle.OnBillingClientResult {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.menu)
    TextView menu;
    @BindView(R.id.layout)
    View layout;
    @BindView(R.id.recyclerView)
    BaseRecyclerView recyclerView;
    @BindView(R.id.ok)
    TextView buyTv;
    @BindView(R.id.balance)
    TextView balanceTv;
    @BindView(R.id.bottom_space)
    Space bottomSpace;
    @BindView(R.id.pay_group)
    RadioGroup payGroup;
    @BindView(R.id.wp)
    RadioButton wp;
    @BindView(R.id.fp)
    RadioButton fp;
    @BindView(R.id.gp)
    RadioButton gp;
    @BindView(R.id.help)
    TextView help;
    @BindView(R.id.contact)
    TextView contact;
    /**
     * Google Play product chosen in the grid; onBuy, createOrderComplete and onConsumeComplete all
     * read it, so it must still hold the bought product when the purchase completes.
     */
    private BillingBean billingBean;
    /**
     * Tier chosen in the grid for channels 3 and 4; it is passed on to the bank-choice screen.
     */
    private InRechargeConfigEntry entry;
    // 7: Google Play, 3 / 4: bank payment channels
    private int payType = 7;
    private BillingClientLifecycle billingClientLifecycle;
    /**
     * Contact id that onContact hands to the chat screen as ContactId.
     */
    private String yxid = "sechax-yxspiceliveid-95560";

    @Override
    protected int getLayout() {
        return R.layout.popup_billing;
    }

    @Override
    protected void initEventAndData() {
        ImmersionBar.setTitleBar(this, layout);
        // The billing client belongs to the application, so this screen only attaches itself as
        // listener; create() leads to onSkuDetailsResponse, which fills the grid for the default
        // Google Play channel.
        billingClientLifecycle = DefaultApplication.getInstance().getBillingClientLifecycle();
        billingClientLifecycle.setOnBillingClientResult(this);
        billingClientLifecycle.isRecharge(true);//充值
        billingClientLifecycle.create();

        // Shows the balance cached in preferences; it is refreshed only after a confirmed recharge
        // in onConsumeComplete.
        balanceTv.setText(String.valueOf(SharedPreferencesUtil.getInstance(this).getUserBean().getIntegerMoney()));
        menu.setText(getString(R.string.menu_bill_details));
        menu.setTextColor(Color.parseColor("#ffffff"));
        title.setText(getString(R.string.recharge));

        // Each switch clears the grid first, so rows from one channel never stay on screen while
        // another channel's list loads.
        payGroup.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.wp) {
                recyclerView.setNewData(null);
                getRechargeConfig(3);
                payType = 3;
            } else if (checkedId == R.id.fp) {
                recyclerView.setNewData(null);
                getRechargeConfig(4);
                payType = 4;
            } else if (checkedId == R.id.gp) {
                recyclerView.setNewData(null);
                payType = 7;
                // Returning to Google Play re-attaches the listener and calls create() again, so
                // onSkuDetailsResponse rebuilds the product list from scratch.
                billingClientLifecycle = DefaultApplication.getInstance().getBillingClientLifecycle();
                billingClientLifecycle.setOnBillingClientResult(this);
                billingClientLifecycle.isRecharge(true);//充值
                billingClientLifecycle.create();
            }
        });

        // Adds the virtual navigation bar height as bottom margin, so the bottom of the layout is
        // not hidden behind the system bar.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) bottomSpace.getLayoutParams();
        layoutParams.bottomMargin = SystemUtil.getVirtualBarHeight(this);
        bottomSpace.setLayoutParams(layoutParams);
    }

    /**
     * Uses the per-channel config cached in preferences when present; otherwise it fetches it. For
     * example, the first call with type 3 finds nothing and requests it; a result code of 1 stores
     * the still-encrypted string under 3, and later calls reuse it without a request.
     */
    public void getRechargeConfig(int type) {
        if (SharedPreferencesUtil.getInstance(this).getRechargeConfig(type) != null) {
            initRecharge(SharedPreferencesUtil.getInstance(this).getRechargeConfig(type));
        } else {
            helper.getRechargeConfig(Tools.getUserHeadHttp(this), type)
                    .compose(RxUtil.rxSchedulerHelper())
                    .subscribeWith(new CommonSubscriber<BaseBean<String>>() {
                        @Override
                        public void onNext(BaseBean<String> bean) {
                            super.onNext(bean);
                            // Any other result code stores nothing and leaves the grid empty.
                            if (bean.getResultCode() == 1) {
                                SharedPreferencesUtil.getInstance(BillingActivity.this).setRechargeConfig(type, bean.getDataCollection());
                                initRecharge(bean.getDataCollection());
                            }
                        }
                    });
        }
    }

    private void initRecharge(String data) {
        // The config travels and is cached encrypted, so it is decrypted here on every use before
        // Gson parses it.
        final String json = Tools.decryptThreeDES(data);
        final InRechargeConfigBean configBean = new Gson().fromJson(json, InRechargeConfigBean.class);
        // The currency unit is given once for the whole config, so it is copied onto each tier for
        // the row binding to print.
        for (InRechargeConfigEntry entry : configBean.getTopUp()) {
            entry.setUnit(configBean.getUnit());
        }

        GridLayoutManager layoutManager2 = new GridLayoutManager(this, 2);

        recyclerView.init(layoutManager2,
                new BaseQuickAdapter<InRechargeConfigEntry, BaseViewHolder>(R.layout.item_billing_list, configBean.getTopUp()) {
                    @Override
                    protected void convert(BaseViewHolder helper, InRechargeConfigEntry item) {
                        // Price text is money and unit joined with no separator, so money 10 with
                        // the copied unit shows as 10 directly followed by the unit.
                        helper.setText(R.id.mili_number, String.valueOf(item.getVAliSC())).setText(R.id.price, item.getMoney() + item.getUnit());
                        LinearLayout root = helper.getView(R.id.root);
                        // The border marks the chosen tier: red when selected, gray otherwise.
                        root.setBackground(getResources().getDrawable(item.isSelected() ? R.drawable.shape_red_stroke_bg : R.drawable.shape_gray_stroke_bg));
                    }
                }, false)
                .setEmptyView(R.layout.empty_loading_layout)
                .removeItemDecoration()
                .addOnItemClickListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
                    @Override
                    public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // Clears every flag and then sets the clicked one, so exactly one row is
                        // marked before the grid is redrawn.
                        if (payType == 7) {
                            List<BillingBean> data = adapter.getData();
                            for (BillingBean bean : data) {
                                bean.setSelected(false);
                            }
                            ((BillingBean) adapter.getData().get(position)).setSelected(true);
                            adapter.notifyDataSetChanged();
                            billingBean = data.get(position);
                        } else {
                            List<InRechargeConfigEntry> data = adapter.getData();
                            for (InRechargeConfigEntry entry : data) {
                                entry.setSelected(false);
                            }
                            ((InRechargeConfigEntry) adapter.getData().get(position)).setSelected(true);
                            adapter.notifyDataSetChanged();
                            entry = data.get(position);
                        }
                    }
                });
    }

    @OnClick(R.id.ok)
    public void onBuy() {
        // Nothing can be bought until an item has been picked for the current channel.
        if (payType == 7) {
            if (billingBean == null) {
                ToastUtil.shortShow(getString(R.string.dialog_choose_money_tip));
                return;
            }
        } else {
            if (entry == null) {
                ToastUtil.shortShow(getString(R.string.dialog_choose_money_tip));
                return;
            }
        }

        if (payType == 7) {
            // Removes the "US" text from the store price string, so "US$0.99" is sent as "$0.99".
            String price = billingBean.getSkuDetails().getPrice().replace("US", "");
            // The signature is the MD5 of user id, product title without its bracketed suffix and
            // trimmed, and "top-up"; for user 42 and title "100 (SpiceLive)" that is
            // md5("42100top-up"). The same trimmed title is sent as the money value.
            String cipher = Tools.md5(SharedPreferencesUtil.getInstance(this).getUserBean().getUserId() + billingBean.getSkuDetails().getTitle().replace("(SpiceLive)", "").trim() + "top-up");
            CreateRechargeBean req = new CreateRechargeBean();
            req.setMoney(billingBean.getSkuDetails().getTitle().replace("(SpiceLive)", "").trim());
            req.setCipher(cipher);
            req.setPrice(price);
            Log.e("CreateRechargeBean:", req.toString());
            // The request is sent 3DES-encrypted; the billing client answers with
            // createOrderComplete, which opens the purchase.
            String encryptRequest = Tools.encryptThreeDES(req.toString());
            billingClientLifecycle.createOrder(Tools.getUserHeadHttp(this), encryptRequest);
        } else {
            // Channels 3 and 4 do not buy here: payType and the chosen tier are handed to the
            // bank-choice screen.
            Intent intent = new Intent(this, BillingChooseBankActivity.class);
            intent.putExtra(Constants.EXTRA_KEY, payType);
            intent.putExtra(Constants.EXTRA_KEY_ENTRY, entry);
            startActivity(intent);
            buyTv.setClickable(true);
        }
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        // Releases the shared billing client before leaving, and the system back key goes through
        // this same path.
        if (billingClientLifecycle != null) {
            billingClientLifecycle.destroy();
        }
        finish();
    }

    @Override
    public void onBackPressed() {
        onViewClicked();
    }

    @OnClick(R.id.help)
    public void onHelp() {
        startActivity(new Intent(this, RechargeHelpActivity.class));
    }

    @OnClick(R.id.contact)
    public void onContact() {
        Intent intent = new Intent(this, IMChatActivity.class);
        intent.putExtra("ContactId", yxid);
        intent.putExtra("name", getString(R.string.text_contact_service));
        startActivity(intent);
    }

    @OnClick(R.id.menu)
    void onMenu() {
        startActivity(new Intent(this, EarningsActivity.class));
    }

    @Override
    public void onSkuDetailsResponse(BillingResult result, List<SkuDetails> skuDetailsList) {
        // The adapter starts with no data and shows its loading empty view until the list built
        // below is set; an empty product list leaves only that view.
        GridLayoutManager layoutManager2 = new GridLayoutManager(this, 2);
        recyclerView.init(layoutManager2,
                new BaseQuickAdapter<BillingBean, BaseViewHolder>(R.layout.item_billing_list, null) {
                    @Override
                    protected void convert(BaseViewHolder helper, BillingBean item) {
                        SkuDetails details = item.getSkuDetails();

                        // The title keeps the space before the removed suffix, because it is not
                        // trimmed here as it is in onBuy.
                        helper.setText(R.id.mili_number, details.getTitle().replace("(SpiceLive)", "")).setText(R.id.price, details.getPrice());
                        LinearLayout root = helper.getView(R.id.root);
                        Resources resources = getResources();
                        TextView miliNumberTv = helper.getView(R.id.mili_number);
                        TextView priceTv = helper.getView(R.id.price);
                        // Selected rows get a red border and pink text, the others a gray
                        // background and the color_fff text color.
                        root.setBackground(resources.getDrawable(item.isSelected() ? R.drawable.shape_red_stroke_bg : R.drawable.shape_gray_round_bg));
                        miliNumberTv.setTextColor(item.isSelected() ? Color.parseColor("#FD317C") :  resources.getColor(R.color.color_fff));
                        priceTv.setTextColor(item.isSelected() ? Color.parseColor("#FD317C") : resources.getColor(R.color.color_fff));
                    }
                }, false)
                .setEmptyView(R.layout.empty_loading_layout)
                .removeItemDecoration()
                .addOnItemClickListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
                    @Override
                    public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // Same single-selection rule as the config grid: clear every flag, mark
                        // the clicked row, redraw, remember it.
                        List<BillingBean> data = adapter.getData();
                        for (BillingBean bean : data) {
                            bean.setSelected(false);
                        }
                        ((BillingBean) adapter.getData().get(position)).setSelected(true);
                        adapter.notifyDataSetChanged();
                        billingBean = data.get(position);
                    }
                });
        // Wraps each SkuDetails in a BillingBean so the row can carry its own selected flag.
        List<BillingBean> mData = new ArrayList<>();
        for (SkuDetails details : skuDetailsList) {
            BillingBean bean = new BillingBean();
            bean.setSkuDetails(details);
            mData.add(bean);
        }
        recyclerView.setNewData(mData);
    }

    @Override
    public void createOrderComplete() {
        buyTv.setClickable(true);
        // Runs after the server order exists, and buys the product still held in billingBean.
        BillingFlowParams.Builder builder = BillingFlowParams.newBuilder()
                .setSkuDetails(billingBean.getSkuDetails());
        billingClientLifecycle.launchBillingFlow(this, builder.build());
    }

    @Override
    public void onConsumeComplete(String purchaseToken, String jsonData) {
        // Builds the receipt from this app's package name, the bought SKU, state 0 and the token
        // from the consume step.
        PurchaseData purchaseData = new PurchaseData();
        purchaseData.setPackageName(SystemUtil.getPackageName(this));//包名
        purchaseData.setProductId(billingBean.getSkuDetails().getSku());
        Log.e("Sku", billingBean.getSkuDetails().getSku());
        purchaseData.setPurchaseState(0);//充值成功
        purchaseData.setPurchaseToken(purchaseToken);

        Map<String, String> params = new HashMap<>();
        params.put("head", Tools.getUserHeadHttp(this));
        // requireNonNull makes a null from encryption throw here instead of sending an empty
        // field.
        params.put("purchaseData", Objects.requireNonNull(Tools.encryptThreeDES(purchaseData.toString())));
        params.put("body", Objects.requireNonNull(Tools.encryptThreeDES(jsonData)));

        //1. 把购买的凭据回传给服务器验证是否成功。
        helper.recharge(params)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<BaseBean>() {
                    @Override
                    public void onNext(BaseBean dataCollection) {
                        super.onNext(dataCollection);
                        // The balance is reloaded from the user info request whatever code the
                        // recharge call returned, and it is shown only when that request returns
                        // code 1.
                        helper.getUserInfo(Tools.getUserHeadHttp(BillingActivity.this))
                                .compose(RxUtil.rxSchedulerHelper())
                                .subscribeWith(new CommonSubscriber<BaseBean<UserBean>>() {
                                    @Override
                                    public void onNext(BaseBean<UserBean> bean) {
                                        super.onNext(bean);
                                        if (bean.getResultCode() == 1) {
                                            SharedPreferencesUtil.getInstance(BillingActivity.this).setUserBean(bean.getDataCollection());
                                            balanceTv.setText(String.valueOf(SharedPreferencesUtil.getInstance(BillingActivity.this).getUserBean().getIntegerMoney()));
                                        }
                                    }
                                });
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // A failed recharge request only shows its error message; the balance
                        // stays as it was.
                        ToastUtil.shortShow(t.getMessage());
                    }
                });
    }
}
