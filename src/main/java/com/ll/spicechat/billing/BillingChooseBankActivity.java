/*
 * Collects payment details for one recharge entry and turns them into an order in two server
 * steps. The intent supplies a pay type and an InRechargeConfigEntry; pay type 3 shows a
 * two-column grid of banks loaded by getBank, and any other type hides it and shows a name field.
 * Pressing ok validates the inputs, disables the button and calls createOrder, which sends an
 * encrypted order request and stores the returned orderId in mOrderID. That id then feeds
 * createPlaceOrder (type 3) or createFlinpayOrder (type 4), whose successful reply is a url opened
 * in WebActivity. bankBean, entry and mOrderID carry state between these steps, and every request
 * goes through RetrofitHelper with RxUtil scheduling and addSubscribe.
 */
package com.ll.spicechat.billing;

import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.faceunity.nama.Constants;
import com.faceunity.nama.utils.SharedPreferencesUtil;
import com.gyf.barlibrary.ImmersionBar;
import com.ll.spicechat.DefaultApplication;
import com.ll.spicechat.R;
import com.ll.spicechat.WebActivity;
import com.ll.spicechat.base.SimpleActivity;
import com.ll.spicechat.base.adapter.BaseRecyclerView;
import com.ll.spicechat.module.bean.BankBean;
import com.ll.spicechat.module.bean.BaseBean;
import com.ll.spicechat.module.bean.CreateRechargeBean;
import com.ll.spicechat.module.bean.InRechargeConfigEntry;
import com.ll.spicechat.module.http.CommonSubscriber;
import com.ll.spicechat.module.http.RetrofitHelper;
import com.ll.spicechat.utils.ImageUtil;
import com.ll.spicechat.utils.RxUtil;
import com.ll.spicechat.utils.ToastUtil;
import com.ll.spicechat.utils.Tools;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class BillingChooseBankActivity extends SimpleActivity {

  @BindView(R.id.layout)
  View layout;
  @BindView(R.id.title)
  TextView title;
  @BindView(R.id.recyclerView)
  BaseRecyclerView recyclerView;
  @BindView(R.id.tv_email)
  EditText tvEmail;
  @BindView(R.id.money)
  TextView money;
  @BindView(R.id.ok)
  TextView ok;
  @BindView(R.id.tv_name)
  EditText tvName;

  private RetrofitHelper helper;
  /**
   * Read from the intent with 0 as default; 3 selects the bank-grid path and placeOrder, 4 selects
   * placeOrderFlinpay after the first order request.
   */
  private int payType;
  /**
   * Stays null until a grid item is tapped; ok() refuses to continue for pay type 3 while it is
   * null, and createOrder only adds a pay code when it is set.
   */
  private BankBean bankBean;
  /**
   * Required extra: it is dereferenced immediately to show the amount, and later supplies the
   * money, id and goods info for both order steps.
   */
  private InRechargeConfigEntry entry;
  /**
   * Filled from the decrypted createOrder reply and used as orderNo in the second request, so the
   * second step must not start before the first succeeds.
   */
  private String mOrderID;

  @Override
  protected int getLayout() {
    return R.layout.act_billing_choose_bank;
  }

  @Override
  protected void initEventAndData() {
    ImmersionBar.setTitleBar(this, layout);

    payType = getIntent().getIntExtra(Constants.EXTRA_KEY, 0);
    entry = (InRechargeConfigEntry) getIntent().getSerializableExtra(Constants.EXTRA_KEY_ENTRY);
    // Plain concatenation with no separator, so money 50 and unit "USD" display as "50USD".
    money.setText(entry.getMoney() + entry.getUnit());

    // The helper is fetched before getBank can run, since getBank uses it straight away.
    helper = DefaultApplication.getAppComponent().retrofitHelper();
    if (payType == 3) {
      GridLayoutManager layoutManager = new GridLayoutManager(mContext, 2);
      // Each bank cell shows its image and gets a red stroke background when selected, gray
      // otherwise; the adapter starts with no data, and items arrive later through setNewData.
      recyclerView.init(layoutManager, new BaseQuickAdapter<BankBean, BaseViewHolder>(R.layout.item_billing_bank_list, null) {
        @Override
        protected void convert(BaseViewHolder viewHolder, BankBean item) {
          ImageUtil.showImg((ImageView) viewHolder.getView(R.id.bank_img), item.getPayImgUrl());
          ((RelativeLayout) viewHolder.getView(R.id.root))
                  .setBackground(mContext.getResources().getDrawable(item.isSelected() ?
                          R.drawable.shape_red_stroke_bg : R.drawable.shape_gray_stroke_bg));
        }
      }, false)
              .setEmptyView(getLoadingView())
              .removeItemDecoration()
              .addOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                  // Single selection: every item's flag is cleared, the tapped one is set, the
                  // whole list is redrawn, and the tapped bean becomes bankBean.
                  List<BankBean> dataCollection = (List<BankBean>) adapter.getData();
                  for (BankBean item : dataCollection) {
                    item.setSelected(false);
                  }
                  ((BankBean) adapter.getData().get(position)).setSelected(true);
                  adapter.notifyDataSetChanged();
                  bankBean = dataCollection.get(position);
                }
              });
      // Starts the bank request; until data arrives the loading layout set as empty view is what
      // the grid shows.
      getBank();
    } else {
      // Without a bank list the user identifies by name instead, and the email hint text changes
      // for this mode.
      recyclerView.setVisibility(View.GONE);
      tvName.setVisibility(View.VISIBLE);
      tvEmail.setHint(getString(R.string.text_email_tip));
    }
  }

  private View getLoadingView() {
    // Inflated with no parent, so the XML root's layout parameters are not applied by the
    // inflater.
    return LayoutInflater.from(mContext).inflate(R.layout.empty_loading_layout, null, false);
  }

  private void getBank() {

    addSubscribe(
            helper.getPayBank(Tools.getUserHeadHttp(mContext))
                    .compose(RxUtil.rxSchedulerHelper())
                    .subscribeWith(new CommonSubscriber<BaseBean<List<BankBean>>>() {
                      @Override
                      public void onNext(BaseBean<List<BankBean>> listBaseBean) {
                        super.onNext(listBaseBean);
                        // A result code of 1 is the only success case; any other code toasts the
                        // server's message and leaves the list as it was.
                        if (listBaseBean.getResultCode() == 1) {
                          recyclerView.setNewData(listBaseBean.getDataCollection());
                        } else {
                          ToastUtil.shortShow(listBaseBean.getResultMessage());
                        }
                      }
                    }));
  }


  @OnClick(R.id.ok)
  void ok() {
    // The email field is required for every pay type; for type 3 its text is sent as mobilePhone,
    // otherwise as email.
    if (tvEmail.getText().toString().isEmpty()) {
      ToastUtil.shortShow(getString(R.string.text_q7_hint));
      return;
    }
    if (payType == 3) {
      if (bankBean == null) {
        ToastUtil.shortShow(getString(R.string.tip_empty_bank));
        return;
      }
    } else {
      // The name field is only checked, and only sent, on the non-bank path.
      if (tvName.getText().toString().isEmpty()) {
        ToastUtil.shortShow(getString(R.string.text_tip_name));
        return;
      }
    }
    // Disabling ok stops a second tap from creating a duplicate order while the requests run; the
    // callbacks below turn it back on.
    ok.setClickable(false);
    createOrder();
  }

  /**
   * 下单
   */
  public void createOrder() {
    String money = String.valueOf(entry.getMoney());
    // The cipher is an MD5 over user id, money and the literal "top-up" joined directly, so user
    // id 42 and money "100" hash the string "42100top-up".
    String sC = Tools.md5(SharedPreferencesUtil
            .getInstance(mContext)
            .getUserBean()
            .getUserId() + money + "top-up");
    CreateRechargeBean bean = new CreateRechargeBean();
    bean.setMoney(money);
    bean.setCipher(sC);
    // Price is sent equal to money, and moneyType is fixed at 2 for every order from this screen.
    bean.setPrice(money);
    bean.setPayType(payType);

    if (bankBean != null) {
      bean.setPayCode(bankBean.getPayCode());
    }
    bean.setMoneyType(2);
    bean.setTopUpId(entry.getId());

    Log.e("CreateRechargeBean:" , bean.toString());
    // The whole bean's toString text is 3DES-encrypted into the single sign parameter; the reply's
    // data is likewise encrypted and decrypted below.
    String sign = Tools.encryptThreeDES(bean.toString());
    addSubscribe(
            helper.getRechargeOrder(Tools.getUserHeadHttp(mContext), sign)
                    .compose(RxUtil.rxSchedulerHelper())
                    .subscribeWith(new CommonSubscriber<BaseBean<String>>() {
                      @Override
                      public void onNext(BaseBean<String> stringBaseBean) {
                        super.onNext(stringBaseBean);
                        if (stringBaseBean.getResultCode() == 1) {
                          // The decrypted text must be JSON with an orderId key; the second step
                          // is chosen by payType only after that id is stored.
                          String json = Tools.decryptThreeDES(stringBaseBean.getDataCollection());
                          Log.e("json:" , json);
                          try {
                            JSONObject jsonObject = new JSONObject(json);
                            mOrderID = jsonObject.getString("orderId");
                            Log.e("mOrderID:" , mOrderID);
                            if (payType == 3) {
                              createPlaceOrder();
                            } else if (payType == 4) {
                              createFlinpayOrder();
                            }
                          } catch (JSONException e) {
                            e.printStackTrace();
                          }
                        } else {
                          // A non-success code re-enables ok so the user can try again after
                          // reading the message.
                          ok.setClickable(true);
                          ToastUtil.shortShow(stringBaseBean.getResultMessage());
                        }

                      }

                      @Override
                      public void onError(Throwable t) {
                        super.onError(t);
                        // Network or parsing failures also re-enable ok.
                        ok.setClickable(true);
                      }
                    })
    );
  }

  /**
   * 创建订单
   */
  private void createPlaceOrder() {
    Map<String, Object> data = new HashMap<>();
    // Second step for the bank path: the user header, the email field text as mobilePhone, the
    // order id, the amount and the entry's goods info are sent as a map.
    data.put("head", Tools.getUserHeadHttp(mContext));
    data.put("mobilePhone", tvEmail.getText().toString());
    data.put("orderNo", mOrderID);
    data.put("amount", entry.getMoney());

    data.put("goodsInfo", entry.getVAliSC());

    addSubscribe(
            helper.placeOrder(data)
                    .compose(RxUtil.rxSchedulerHelper())
                    .subscribeWith(new CommonSubscriber<BaseBean<String>>() {
                      @Override
                      public void onNext(BaseBean<String> listBaseBean) {
                        super.onNext(listBaseBean);
                        if (listBaseBean.getResultCode() == 1) {
                          // On success the returned data is a url passed to WebActivity under the
                          // key "url", and this screen finishes.
                          Intent intent = new Intent(BillingChooseBankActivity.this, WebActivity.class);
                          intent.putExtra("url", listBaseBean.getDataCollection());
                          startActivity(intent);
                          finish();
                        } else {
                          ToastUtil.shortShow(listBaseBean.getResultMessage());
                        }
                        // Runs for both outcomes, re-enabling ok even after finish has been
                        // called.
                        ok.setClickable(true);
                      }

                      @Override
                      public void onError(Throwable t) {
                        super.onError(t);
                        ok.setClickable(true);
                      }
                    }));
  }

  /**
   * Second step for pay type 4: sends the name and email fields instead of phone and amount, with
   * the same success handling as createPlaceOrder.
   */
  private void createFlinpayOrder() {
    Map<String, Object> data = new HashMap<>();
    data.put("head", Tools.getUserHeadHttp(mContext));
    data.put("name", tvName.getText().toString());
    data.put("orderNo", mOrderID);
    data.put("email", tvEmail.getText().toString());

    addSubscribe(
            helper.placeOrderFlinpay(data)
                    .compose(RxUtil.rxSchedulerHelper())
                    .subscribeWith(new CommonSubscriber<BaseBean<String>>() {
                      @Override
                      public void onNext(BaseBean<String> listBaseBean) {
                        super.onNext(listBaseBean);
                        if (listBaseBean.getResultCode() == 1) {
                          Intent intent = new Intent(BillingChooseBankActivity.this, WebActivity.class);
                          intent.putExtra("url", listBaseBean.getDataCollection());
                          startActivity(intent);
                          finish();
                        } else {
                          ToastUtil.shortShow(listBaseBean.getResultMessage());
                        }
                        ok.setClickable(true);
                      }

                      @Override
                      public void onError(Throwable t) {
                        super.onError(t);
                        ok.setClickable(true);
                      }
                    }));
  }


  /**
   * Back closes the screen without touching any request already subscribed.
   */
  @OnClick(R.id.back)
  void back() {
    finish();
  }
}
