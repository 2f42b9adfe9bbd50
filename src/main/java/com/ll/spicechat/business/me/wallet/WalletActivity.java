/*
 * Shows the user's wallet. On setup it fetches withdrawal info once and fills three money labels:
 * balance, withdrawable and not withdrawable, each formatted by Tools.moneyFormat. The buttons
 * open the earnings detail, withdrawal and recharge screens. A 10002 result code from the fetch
 * opens a dialog whose confirm button leads to account settings and whose cancel button closes the
 * wallet. Two tip methods each show a fixed title and message in a cancellable dialog.
 */
package com.ll.spicechat.business.me.wallet;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.barlibrary.ImmersionBar;
import com.ll.spicechat.R;
import com.ll.spicechat.base.SimpleActivity;
import com.ll.spicechat.billing.BillingActivity;
import com.ll.spicechat.business.me.withdrawal.AccountSettingActivity;
import com.ll.spicechat.business.me.withdrawal.WithdrawalActivity;
import com.ll.spicechat.business.me.withdrawal.earnings.EarningsActivity;
import com.ll.spicechat.module.bean.BaseBean;
import com.ll.spicechat.module.bean.WithdrawInfoBean;
import com.ll.spicechat.module.http.CommonSubscriber;
import com.ll.spicechat.utils.RxUtil;
import com.ll.spicechat.utils.Tools;

public class WalletActivity extends SimpleActivity {

    @BindView(R.id.menu)
    TextView menu;


    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.layout)
    View layout;

    @BindView(R.id.balance_tv)
    TextView balanceTv;

    @BindView(R.id.can)
    TextView canWithdrawMoney;

    @BindView(R.id.cannot)
    TextView noCanWithdrawMoney;

    /**
     * Last successful withdrawal info. It is written only from the fetch callback and stays null
     * until a response with result code 1 arrives.
     */
    private WithdrawInfoBean withdrawBean;

    @Override
    protected int getLayout() {
        return R.layout.act_wallet;
    }

    @Override
    protected void initEventAndData() {
        // Lets ImmersionBar adjust the title area to sit correctly under the translucent status
        // bar.
        ImmersionBar.setTitleBar(this, layout);
        menu.setText(getString(R.string.Earnings_detail_title));
        title.setText(getString(R.string.title_wallet));
        // Starts the only network request this screen makes.
        getThisPageInfo();

    }

    @OnClick(R.id.menu)
    void onMenu(){
        startActivity(new Intent(mContext, EarningsActivity.class));
    }

    @OnClick(R.id.withdraw)
    void onWithdraw(){
        startActivity(new Intent(this, WithdrawalActivity.class));
    }

    @OnClick(R.id.recharge_btn)
    void onRecharge(){
        startActivity(new Intent(this, BillingActivity.class));
    }

    @OnClick(R.id.back)
    void back(){
        finish();
    }

    private void getUserData(){
        String token = Tools.getUserHeadHttp(mContext);

    }




    private void getThisPageInfo(){
        // The loading indicator shown here is dismissed in both onNext and onError; without either
        // call it would stay on screen after that outcome.
        showLoading("");
        String token = Tools.getUserHeadHttp(this);
        addSubscribe(helper.getWithdrawInfo(token)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<BaseBean<WithdrawInfoBean>>(this) {
                    @Override
                    public void onNext(BaseBean<WithdrawInfoBean> withdrawInfoBeanBaseBean) {
                        super.onNext(withdrawInfoBeanBaseBean);
                        dismissLoading();
                        // Only result code 1 fills the labels, and 10002 turns the server's
                        // message into a dialog. Any other code leaves the labels as they were,
                        // apart from whatever the base subscriber does.
                        if (withdrawInfoBeanBaseBean.getResultCode() == 1) {
                            withdrawBean = withdrawInfoBeanBaseBean.getDataCollection();
                            // The "can" label is filled from getBankMoney, not from a field named
                            // like the label.
                            canWithdrawMoney.setText(Tools.moneyFormat(withdrawBean.getBankMoney()));
                            balanceTv.setText(Tools.moneyFormat(withdrawBean.getAccountBalance()));
                            noCanWithdrawMoney.setText(Tools.moneyFormat(withdrawBean.getNoCanWithdrawMoney()));
                        } else if (withdrawInfoBeanBaseBean.getResultCode() == 10002) {
                            showDialog(withdrawInfoBeanBaseBean.getResultMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        dismissLoading();
                    }
                })
        );
    }

    /**
     * Confirm starts AccountSettingActivity without finishing this one, so going back from there
     * returns here. Cancel finishes the wallet itself rather than only closing the dialog.
     */
    private void showDialog(String msg){
        AlertDialog.Builder builder = new AlertDialog.Builder(WalletActivity.this);
        builder.setMessage(msg)
                .setPositiveButton(getString(R.string.dialog_upload), (dialog, which) -> {
                    Intent setting = new Intent(mContext, AccountSettingActivity.class);
                    startActivity(setting);
                })
                .setNegativeButton(getString(R.string.cancel), (dialog, which) -> {
                    finish();
                }) ;

        builder.show();
    }

    /**
     * Takes a View so it can act as a click handler; the argument is not used. Inflating with a
     * null parent means the root's XML layout attributes are not applied, and the dialog supplies
     * its own frame.
     */
    public void canWithdrawTip(View v){
        View rootView = LayoutInflater.from(this).inflate(R.layout.only_tip_dialog_layout, null);
        AlertDialog dialog = new AlertDialog.Builder(this).create();
        dialog.setCancelable(true);
        TextView tv = rootView.findViewById(R.id.dialog_message);
        TextView title = rootView.findViewById(R.id.dialog_title);
        title.setText(getString(R.string.wallet_tip_1));
        tv.setText(getString(R.string.wallet_tip_1_1));
        dialog.setView(rootView);
        dialog.show();
    }

    /**
     * Same dialog as canWithdrawTip, but with the second pair of tip strings.
     */
    public void cannotWithdrawTip(View v){
        View rootView = LayoutInflater.from(this).inflate(R.layout.only_tip_dialog_layout, null);
        AlertDialog dialog = new AlertDialog.Builder(this).create();
        dialog.setCancelable(true);
        TextView tv = rootView.findViewById(R.id.dialog_message);
        TextView title = rootView.findViewById(R.id.dialog_title);
        title.setText(getString(R.string.wallet_tip_2));
        tv.setText(getString(R.string.wallet_tip_2_1));
        dialog.setView(rootView);
        dialog.show();
    }
}
