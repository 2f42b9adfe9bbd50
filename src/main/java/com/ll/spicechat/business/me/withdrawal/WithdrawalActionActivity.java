/*
 * Shows the withdrawable balance, lets the user pick a payout account, runs a resend countdown on
 * the code button, and submits a withdrawal request. On start it loads the account list and takes
 * the first entry as the default. It uses the WithdrawInfoBean passed in the intent, or fetches
 * one from the server when none is passed. The isShare extra picks the submit path: one request
 * for the normal balance, another for the share balance, each with an MD5 cipher and a
 * 3DES-encrypted body. A successful submit opens WithdrawalCompleteActivity with request code 100;
 * when that screen returns RESULT_OK, this one also closes with RESULT_OK.
 */
package com.ll.spicechat.business.me.withdrawal;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.faceunity.nama.Constants;
import com.faceunity.nama.utils.SharedPreferencesUtil;
import com.gyf.barlibrary.ImmersionBar;
import com.ll.spicechat.R;
import com.ll.spicechat.base.SimpleActivity;
import com.ll.spicechat.module.bean.BaseBean;
import com.ll.spicechat.module.bean.PaypalBean;
import com.ll.spicechat.module.bean.WithdrawInfoBean;
import com.ll.spicechat.module.bean.WithdrawalActionBean;
import com.ll.spicechat.module.bean.WithdrawalShareActionBean;
import com.ll.spicechat.module.http.CommonSubscriber;
import com.ll.spicechat.utils.RxUtil;
import com.ll.spicechat.utils.ToastUtil;
import com.ll.spicechat.utils.Tools;
import com.ll.spicechat.view.WithdrawalDialog;

import java.util.List;

/**
 * 提现
 */
public class WithdrawalActionActivity extends SimpleActivity {

    @BindView(R.id.layout)
    View layout;
    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.account)
    TextView account;
    @BindView(R.id.choose_account)
    RelativeLayout chooseAccount;
    @BindView(R.id.money)
    TextView money;
    @BindView(R.id.wait_money)
    TextView waitMoney;
    @BindView(R.id.expect_money)
    TextView expectMoney;
    @BindView(R.id.tax)
    TextView tax;
    @BindView(R.id.poundage)
    TextView poundage;
    @BindView(R.id.edt_captcha)
    EditText edtCaptcha;
    @BindView(R.id.captcha_btn)
    TextView captchaBtn;
    @BindView(R.id.withdraw_btn)
    TextView withdrawBtn;

    /**
     * Seconds left on the countdown. It starts at 60 and goes back to 60 when the countdown ends,
     * so the next press counts down from the start again.
     */
    private int captchaNum = 60;
    /**
     * The `what` value carried by every handler message sent in this class.
     */
    private final int TIME_LESS = 1;
    /**
     * Payout account used for the submit. It is set from the first account the server returns and
     * replaced when the user picks another in the dialog; while it is null, onWithdrawal does
     * nothing.
     */
    private PaypalBean currentAccount;
    /**
     * Amounts shown and submitted, taken either from the intent or from shareWithdrawMoneyInfo;
     * null until one of them fills it.
     */
    private WithdrawInfoBean infoBean;
    /**
     * Selects the share submit path; it is false when the intent lacks the extra.
     */
    private boolean isShare = false;


    @Override
    protected int getLayout() {
        return R.layout.act_withdrawal_action;
    }

    @Override
    protected void initEventAndData() {
        ImmersionBar.setTitleBar(this, layout);
        // 获取账号
        getAccountList();
        title.setText(getString(R.string.title_withrawal));
        // Either a bean passed by the caller or null; when it is null, the share info request
        // below fills it.
        infoBean = (WithdrawInfoBean) getIntent().getSerializableExtra(Constants.EXTRA_KEY_SOURCE);
        isShare = getIntent().getBooleanExtra(Constants.EXTRA_KEY, false);

        // With no bean passed in, setData runs only when the server response arrives. The account
        // list request above runs at the same time, so either response may come first.
        if (infoBean == null) {
            shareWithdrawMoneyInfo();
        } else {
            setData();
        }
    }

    /**
     * Writes the amounts from infoBean into the views. It needs a non-null infoBean, which both
     * callers ensure.
     */
    private void setData() {
        money.setText(String.valueOf(infoBean.getCanWithdrawMoney()));
        waitMoney.setText(infoBean.getNoIssuedMoney() + "￠");
        expectMoney.setText(infoBean.getExpectedMoney() + "￠");
        tax.setText(getString(R.string.text_taxes) + "(￠)：" + infoBean.getTax());
        poundage.setText(getString(R.string.text_poundage) + "(￠)：" + infoBean.getServiceCharge());
    }

    /**
     * Returns RESULT_OK even when nothing was withdrawn, so the caller's onActivityResult also
     * runs after a plain back press.
     */
    @OnClick(R.id.back)
    void back() {
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Opens the account dialog with the current choice; the picked account replaces currentAccount
     * and the label before the dialog closes. The View parameter matches the signature Android
     * requires for a layout onClick handler.
     */
    public void onChooseAccount(View view) {
        WithdrawalDialog dialog = new WithdrawalDialog(this, currentAccount);
        dialog.setOnChooseAccountCompleteListener(currentAccount -> {
            this.currentAccount = currentAccount;
            setAccount(currentAccount);
            dialog.dismiss();
        });
        dialog.show();
    }

    /**
     * 提现
     */
    public void onWithdrawal(View view) {
        // Ignores the tap silently until both the account list and the amounts have loaded.
        if (currentAccount == null || infoBean == null) {
            return;
        }
        if (!isShare) {
            WithdrawalActionBean bean = new WithdrawalActionBean();
            bean.setConfigId(currentAccount.getConfigId());
            bean.setExpectedMoney("" + infoBean.getExpectedMoney());
            bean.setMoney("" + infoBean.getCanWithdrawMoney());
            bean.setServiceCharge("" + infoBean.getServiceCharge());
            bean.setTax("" + infoBean.getTax());
            // The cipher is the MD5 of the user id, the withdrawable amount and a fixed suffix,
            // joined with no separator; for example, user 42 with amount 150 hashes the text
            // 42150apply_withdrawal.
            bean.setCipher(Tools.md5(String.valueOf(SharedPreferencesUtil.getInstance(this).getUserBean().getUserId()) + infoBean.getCanWithdrawMoney() + "apply_withdrawal"));
            // The body is the bean's text encrypted with 3DES, sent with the user header and the
            // info key from infoBean.
            addSubscribe(helper.applyWithdrawal(Tools.getUserHeadHttp(this), Tools.encryptThreeDES(bean.toString()), infoBean.getInfoKey())
                    .compose(RxUtil.rxSchedulerHelper())
                    .subscribeWith(new CommonSubscriber<BaseBean>(this) {
                        @Override
                        public void onNext(BaseBean bean) {
                            super.onNext(bean);
                            // Result code 1 means success; any other code shows the server message
                            // and the screen stays open.
                            if (bean.getResultCode() == 1) {
                                withdrawalComplete();
                            } else {
                                ToastUtil.shortShow(bean.getResultMessage());
                            }
                        }
                    })
            );

        } else {
            // The share path sends the account text itself, its config id, and the withdrawable
            // amount as the bonus.
            WithdrawalShareActionBean bean = new WithdrawalShareActionBean();
            bean.setAccountNumber(currentAccount.getAccount());
            bean.setBonusMoney(infoBean.getCanWithdrawMoney());
            bean.setConfigId(currentAccount.getConfigId());
            // Here the fixed text comes first, so user 42 with amount 150 hashes cash_wa42150.
            bean.setCipher(Tools.md5("cash_wa" + String.valueOf(SharedPreferencesUtil.getInstance(mContext).getUserBean().getUserId()) + String.valueOf(infoBean.getCanWithdrawMoney())));
            String s = bean.toString();
            addSubscribe(helper.waShareAssociate(Tools.getUserHeadHttp(mContext), Tools.encryptThreeDES(s))
                    .compose(RxUtil.rxSchedulerHelper())
                    .subscribeWith(new CommonSubscriber<BaseBean<Void>>() {
                        @Override
                        public void onNext(BaseBean<Void> bean) {
                            super.onNext(bean);
                            if (bean.getResultCode() == 1) {
                                withdrawalComplete();
                            } else {
                                ToastUtil.shortShow(bean.getResultMessage());
                            }
                        }
                    })
            );
        }


    }


    /**
     * 验证码
     */
    public void onSendCaptcha(View view) {
        // Starts the countdown by sending one tick; the handler then schedules each later tick
        // itself.
        Message.obtain(handler, TIME_LESS).sendToTarget();

    }

    private void setAccount(PaypalBean bean) {
        account.setText(bean.getAccount());
    }

    /**
     * 提现完成
     */
    private void withdrawalComplete() {
        // Passes the chosen account and the amounts on so the next screen can show them.
        Intent intent = new Intent(this, WithdrawalCompleteActivity.class);
        intent.putExtra(Constants.EXTRA_KEY_SOURCE, currentAccount);
        intent.putExtra(Constants.EXTRA_KEY_SOURCE_OTHER, infoBean);
        // Request code 100 is the code onActivityResult checks before closing this screen.
        startActivityForResult(intent, 100);
    }


    /**
     * Fetches the payout accounts and makes the first one the current choice; for a result code
     * other than 1, only the server message is shown.
     */
    private void getAccountList() {
        addSubscribe(helper.getAccountList(Tools.getUserHeadHttp(this))
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<BaseBean<List<PaypalBean>>>(this) {
                    @Override
                    public void onNext(BaseBean<List<PaypalBean>> bean) {
                        super.onNext(bean);
                        if (bean.getResultCode() == 1) {
                            List<PaypalBean> dataCollection = bean.getDataCollection();
                            currentAccount = dataCollection.get(0);
                            setAccount(dataCollection.get(0));
                        } else {
                            ToastUtil.shortShow(bean.getResultMessage());
                        }
                    }
                })
        );
    }

    /**
     * Counts down once per message on the main thread. Each tick lowers captchaNum first; while it
     * is still above zero, the button is disabled, shows the seconds left, and another tick is
     * posted a second later. For example, the first tick turns 60 into 59 and the ticks continue
     * down to 1; the tick that reaches 0 resets the value to 60 and re-enables the button, about
     * 59 seconds after the press.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if ((captchaNum = captchaNum - 1) > 0) {
                captchaBtn.setTextColor(getResources().getColor(R.color.color_fff));
                captchaBtn.setClickable(false);
                captchaBtn.setBackground(getDrawable(R.drawable.phone_login_uncheck_bg));
                captchaBtn.setText(getString(R.string.captcha_login_again_tips, captchaNum));

                // Posting through this same handler lets onDestroy remove the pending runnable
                // along with any queued messages.
                handler.postDelayed(() -> Message.obtain(handler, TIME_LESS).sendToTarget(), 1000);

            } else {
                captchaNum = 60;
                captchaBtn.setTextColor(getResources().getColor(R.color.color_fff));
                captchaBtn.setClickable(true);
                captchaBtn.setText(getString(R.string.captcha_login_again_tips_1));
                captchaBtn.setBackground(getDrawable(R.drawable.login_facebook_btn_shape_bg));
            }
        }
    };


    @Override
    public void onDestroy() {
        super.onDestroy();
        closeKeyboard();
        if (handler != null) {
            // Drops queued ticks and delayed posts so that no tick touches the views after the
            // screen is gone.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The complete screen answered RESULT_OK, so this screen passes it up and closes, letting
        // the caller refresh.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }

    /**
     * Loads the amounts when no bean came in the intent. For a result code other than 1, nothing
     * is shown and infoBean stays null, so taps on submit keep doing nothing.
     */
    private void shareWithdrawMoneyInfo() {
        addSubscribe(helper.shareWithdrawMoneyInfo(Tools.getUserHeadHttp(mContext))
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<BaseBean<WithdrawInfoBean>>() {
                    @Override
                    public void onNext(BaseBean<WithdrawInfoBean> bean) {
                        super.onNext(bean);
                        if (bean.getResultCode() == 1) {
                            infoBean = bean.getDataCollection();
                            setData();
                        }
                    }
                })
        );
    }
}
