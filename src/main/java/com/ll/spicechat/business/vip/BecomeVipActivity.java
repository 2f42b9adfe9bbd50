/*
 * Runs the membership purchase screen on Google Play Billing, through a BillingClientLifecycle
 * taken from the application. initEventAndData sets up the price list and the agreement text;
 * get() then loads member prices from the server, passes their Play product ids to the billing
 * lifecycle and registers this activity as its callback. onSkuDetailsResponse joins the prices to
 * store SKUs and fills the list. onBuy asks the lifecycle to create an order, createOrderComplete
 * launches the Play purchase, and onConsumeComplete reports the consumed purchase to the server.
 * currentItem, the selected price, is the state these steps share.
 */
package com.ll.spicechat.business.vip;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.faceunity.nama.utils.SharedPreferencesUtil;
import com.gyf.barlibrary.ImmersionBar;
import com.ll.spicechat.AppConfig;
import com.ll.spicechat.DefaultApplication;
import com.ll.spicechat.R;
import com.ll.spicechat.WebActivity;
import com.ll.spicechat.base.SimpleActivity;
import com.ll.spicechat.base.adapter.BaseRecyclerView;
import com.ll.spicechat.billing.BillingClientLifecycle;
import com.ll.spicechat.module.bean.BaseBean;
import com.ll.spicechat.module.bean.CreateRechargeBean;
import com.ll.spicechat.module.bean.PurchaseData;
import com.ll.spicechat.module.bean.VipBean;
import com.ll.spicechat.module.bean.VipPriceBean;
import com.ll.spicechat.module.event.VipEvent;
import com.ll.spicechat.module.http.CommonSubscriber;
import com.ll.spicechat.utils.RxUtil;
import com.ll.spicechat.utils.SystemUtil;
import com.ll.spicechat.utils.ToastUtil;
import com.ll.spicechat.utils.Tools;
import com.ll.spicechat.utils.UiUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

public class BecomeVipActivity extends SimpleActivity implements BillingClientLifecycle.OnBillingClientResult {
    @BindView(R.id.layout)
    View layout;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.recyclerView)
    BaseRecyclerView recyclerView;
    @BindView(R.id.rule)
    TextView rule;
    @BindView(R.id.money)
    TextView money;
    @BindView(R.id.day_money)
    TextView dayMoney;
    @BindView(R.id.become_btn)
    TextView becomeBtn;
    /**
     * Taken from DefaultApplication once the price request succeeds; it is null before that, which
     * onViewClicked checks.
     */
    private BillingClientLifecycle billingClientLifecycle;
    /**
     * Server prices in server order. It is assigned in get() before create() is called, so it is
     * set by the time onSkuDetailsResponse walks it.
     */
    private List<VipPriceBean> priceBeanList;
    /**
     * The selected price. It is null until SKU details arrive, and onBuy and updateMoneyInfo
     * return early while it is.
     */
    private VipPriceBean currentItem;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Attaches the @BindView fields and click handlers through BecomeVipActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @Override
    protected void initEventAndData() {
        ImmersionBar.setTitleBar(this, layout);
        title.setText(getString(R.string.member_buy));
        // A memberSign of 1 shows the renew text on the button; any other value shows the buy
        // text.
        int isSign = SharedPreferencesUtil.getInstance(this).getUserBean().getMemberSign();
        becomeBtn.setText(isSign == 1 ? R.string.member_buy_renew : R.string.member_buy);
        //列表
        recyclerView.init(new BaseQuickAdapter<VipPriceBean, BaseViewHolder>(R.layout.item_vip_price, null) {
            @Override
            protected void convert(BaseViewHolder helper, VipPriceBean item) {
                RelativeLayout parent = helper.getView(R.id.root_layout);
                // The background follows isSelect, so a change of selection only shows once the
                // rows are rebound.
                parent.setBackground(item.isSelect() ? getResources().getDrawable(R.drawable.shape_vip_price_item_checked_bg) : getResources().getDrawable(R.drawable.shape_bg_252730));
                // The price shown is the Play store's formatted SKU price, so every item must have
                // SkuDetails attached by onSkuDetailsResponse before it is bound.
                helper.setText(R.id.item_name, item.getPriceTypeName())
                        .setText(R.id.item_money, item.getSkuDetails().getPrice())
                        .setText(R.id.item_money_day, item.getUnitPrice())
                        .setText(R.id.sign_view, item.getRedSignDescribe());
                // An empty gift amount hides both diamond views; otherwise both are shown with the
                // amount.
                if (item.getGiftMoney().isEmpty()) {
                    helper.getView(R.id.gift_diamond).setVisibility(View.GONE);
                    helper.getView(R.id.diamond).setVisibility(View.GONE);
                } else {
                    helper.getView(R.id.gift_diamond).setVisibility(View.VISIBLE);
                    helper.getView(R.id.diamond).setVisibility(View.VISIBLE);
                    helper.setText(R.id.gift_diamond_num, item.getGiftMoney());
                }
                // setGone shows the sign view only when its description is non-empty and removes
                // it from layout otherwise.
                helper.setGone(R.id.sign_view, !TextUtils.isEmpty(item.getRedSignDescribe()));
                UiUtils.setNormalBackgroundWithColor(mContext, helper.getView(R.id.sign_view), Color.parseColor("#FE307C"), 2);
            }
        }, false)
                .removeItemDecoration()
                .addOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // Clearing every flag before setting the tapped one keeps exactly one item
                        // selected; notifyDataSetChanged then redraws all backgrounds.
                        List<VipPriceBean> list = adapter.getData();
                        for (VipPriceBean item : list) {
                            item.setSelect(false);
                        }
                        List<VipPriceBean> data = adapter.getData();
                        data.get(position).setSelect(true);
                        adapter.notifyDataSetChanged();
                        currentItem = data.get(position);
                        updateMoneyInfo();
                    }
                });
        setRules();
        get();
    }

    @Override
    public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList) {
        // Keeps only prices whose Play product id has a SKU in the response, in server order; the
        // break takes the first match. For example, three prices with one unknown product give a
        // two-item list.
        List<VipPriceBean> newList = new ArrayList<>();
        for (VipPriceBean priceBean : priceBeanList) {
            for (SkuDetails skuDetails : skuDetailsList) {
                if (priceBean.getGoogleProduct().equals(skuDetails.getSku())) {
                    priceBean.setSkuDetails(skuDetails);
                    newList.add(priceBean);
                    break;
                }
            }
        }
        // Needs at least one matched price, since get(0) on an empty list throws
        // IndexOutOfBoundsException. The first kept price becomes the default selection.
        newList.get(0).setSelect(true);
        currentItem = newList.get(0);
        recyclerView.setNewData(newList);
        updateMoneyInfo();
    }

    @Override
    public void createOrderComplete() {
        // Re-enables the button that onBuy disabled, then starts the Play purchase for the current
        // selection.
        becomeBtn.setClickable(true);
        BillingFlowParams.Builder builder = BillingFlowParams.newBuilder();
        builder.setSkuDetails(currentItem.getSkuDetails());
        billingClientLifecycle.launchBillingFlow(this, builder.build());
    }

    @Override
    public void onConsumeComplete(String purchaseToken, String orderNumber) {
        // The product id is taken from the current selection rather than from the consumed
        // purchase itself.
        PurchaseData purchaseData = new PurchaseData();
        purchaseData.setPackageName(SystemUtil.getPackageName(this));
        purchaseData.setProductId(currentItem.getSkuDetails().getSku());
        purchaseData.setPurchaseState(0);
        purchaseData.setPurchaseToken(purchaseToken);
        Map<String, String> param = new HashMap<>();
        param.put("head", Tools.getUserHeadHttp(this));
        // purchaseData and the order number are sent encrypted with Tools.encryptThreeDES;
        // requireNonNull turns a null result into a NullPointerException before the request is
        // made.
        param.put("purchaseData", Objects.requireNonNull(Tools.encryptThreeDES(purchaseData.toString())));
        param.put("body", Objects.requireNonNull(Tools.encryptThreeDES(orderNumber)));
        // The same type 39 that onBuy sets on the created order.
        param.put("rechargeType", "39");
        helper.recharge(param)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<BaseBean>() {
                    @Override
                    public void onNext(BaseBean baseBean) {
                        // Any response, whatever its result code, shows the server message, posts
                        // VipEvent on the default EventBus and closes this screen; only onError
                        // leaves it open.
                        super.onNext(baseBean);
                        ToastUtil.shortShow(baseBean.getResultMessage());
                        EventBus.getDefault().post(new VipEvent());
                        finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ToastUtil.shortShow(e.getMessage());
                    }
                });
    }

    /**
     * Loads member prices and hands their Play product ids to the billing lifecycle; nothing
     * happens unless the result code is 1.
     */
    private void get() {
        addSubscribe(helper.getMemberPrivileges(Tools.getUserHeadHttp(this))
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<BaseBean<VipBean>>() {
                    @Override
                    public void onNext(BaseBean<VipBean> bean) {
                        super.onNext(bean);
                        if (bean.getResultCode() == 1) {
                            priceBeanList = bean.getDataCollection().getMemberPrice();
                            List<String> ids = new ArrayList<>();
                            for (VipPriceBean priceBean : priceBeanList) {
                                // Null or empty product ids are skipped, so prices without a Play
                                // product can never match a SKU later.
                                if (priceBean.getGoogleProduct() != null && !priceBean.getGoogleProduct().isEmpty()) {
                                    ids.add(priceBean.getGoogleProduct());
                                }
                            }
                            billingClientLifecycle = DefaultApplication.getInstance().getBillingClientLifecycle();
                            // The listener is registered before create(), so the SKU, order and
                            // consume callbacks all reach this activity.
                            billingClientLifecycle.setOnBillingClientResult(BecomeVipActivity.this);
                            billingClientLifecycle.isRecharge(false);
                            billingClientLifecycle.setMemberIds(ids);
                            billingClientLifecycle.create();
                        }
                    }
                }));
    }

    @OnClick({R.id.back, R.id.become_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                // The lifecycle is null if the price request never succeeded, hence the check.
                if (null != billingClientLifecycle) {
                    billingClientLifecycle.destroy();
                }
                finish();
                break;
            case R.id.become_btn:
                onBuy();
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Routes the system back button through the same path, so the billing lifecycle is
        // destroyed either way.
        onViewClicked(findViewById(R.id.back));
    }

    private void setRules() {
        // Builds one string from front, service and subscribe, and turns the second and third
        // parts into links to the agreement page with type 1 and type 2.
        String front = getString(R.string.member_agree_protol_front);
        String service = String.format(getString(R.string.member_agree_service_agreement), getString(R.string.app_name));
        String subscribe = String.format(getString(R.string.member_agree_subscribe_service_agreement), getString(R.string.app_name));
        SpannableString spannableString = new SpannableString(front + service + subscribe);
        ClickableSpan service_click = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(BecomeVipActivity.this, WebActivity.class);
                intent.putExtra("title", getString(R.string.member_subscribe_service_agreement));
                intent.putExtra("url", AppConfig.HOST_H5 + "chatx-web/static/vipAgreement?type=" + "1");
                startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Overriding without calling super skips ClickableSpan's default link color and
                // underline, so the text keeps the view's color; the UnderlineSpan on the same
                // range draws the underline.
                ds.setUnderlineText(false);
            }
        };
        ClickableSpan subscribe_click = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(BecomeVipActivity.this, WebActivity.class);
                intent.putExtra("title", getString(R.string.member_subscribe_service_agreement));
                intent.putExtra("url", AppConfig.HOST_H5 + "chatx-web/static/vipAgreement?type=" + "2");
                startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
            }
        };
        // Span ranges follow the concatenation. With front at 10 chars, service at 8 and subscribe
        // at 12, the service link covers 10–18 and the subscribe link covers 18–30.
        spannableString.setSpan(service_click, front.length(), service.length() + front.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new UnderlineSpan(), front.length(), service.length() + front.length(), 0);
        spannableString.setSpan(subscribe_click, front.length() + service.length(), service.length() + front.length() + subscribe.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new UnderlineSpan(), front.length() + service.length(), service.length() + front.length() + subscribe.length(), 0);
        // LinkMovementMethod is what delivers taps to the ClickableSpans.
        rule.setMovementMethod(LinkMovementMethod.getInstance());
        rule.setText(spannableString);
    }

    private void updateMoneyInfo() {
        if (currentItem == null) {
            return;
        }
        // Shows the store's formatted price next to the server's unit price text.
        money.setText(currentItem.getSkuDetails().getPrice());
        dayMoney.setText(currentItem.getUnitPrice());
    }

    private void onBuy() {
        if (currentItem == null) {
            return;
        }
        // Stays disabled until createOrderComplete, so repeated taps cannot start several orders.
        becomeBtn.setClickable(false);
        // Removes the "US" prefix from the formatted store price; for example, US$9.99 becomes
        // $9.99.
        String price = currentItem.getSkuDetails().getPrice().replace("US", "");
        // The cipher is the MD5 of the user id, the literal "0" and "top-up"; the same "0" is also
        // set as money below.
        String cipher = Tools.md5(SharedPreferencesUtil.getInstance(this).getUserBean().getUserId() + "0" + "top-up");
        CreateRechargeBean createRechargeBean = new CreateRechargeBean();
        createRechargeBean.setMoney("0");
        createRechargeBean.setCipher(cipher);
        createRechargeBean.setPrice(price);
        createRechargeBean.setType(39);
        createRechargeBean.setTopUpId(currentItem.getId());
        createRechargeBean.setBillName(currentItem.getPriceTypeKeyName());
        Log.e("CreateRechargeBean:", createRechargeBean.toString());
        String body = Tools.encryptThreeDES(createRechargeBean.toString());
        // billingClientLifecycle is non-null here, because currentItem is only set after SKU
        // details come back through it.
        billingClientLifecycle.createOrder(Tools.getUserHeadHttp(this), body);
    }

    @Override
    protected int getLayout() {
        return R.layout.act_become_vip;
    }
}
