/*
 * Shows the user's withdrawable, total and award balances and serves as the entry point for
 * withdrawing. The balances load on start, on pull-to-refresh, and whenever the withdraw screen
 * returns RESULT_OK. A withdraw tap first checks for a bound payout account: if there is none, it
 * offers the binding screen; otherwise it opens WithdrawalActionActivity with the loaded
 * WithdrawInfoBean. Other taps open the earnings, account settings and service chat screens.
 */
package com.ll.spicechat.business.me.withdrawal;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.faceunity.nama.Constants;
import com.gyf.barlibrary.ImmersionBar;
import com.ll.spicechat.R;
import com.ll.spicechat.base.SimpleActivity;
import com.ll.spicechat.business.me.withdrawal.earnings.EarningsActivity;
import com.ll.spicechat.im.IMChatActivity;
import com.ll.spicechat.module.bean.BaseBean;
import com.ll.spicechat.module.bean.PaypalBean;
import com.ll.spicechat.module.bean.WithdrawInfoBean;
import com.ll.spicechat.module.http.CommonSubscriber;
import com.ll.spicechat.utils.RxUtil;
import com.ll.spicechat.utils.ToastUtil;
import com.ll.spicechat.utils.Tools;

import java.util.List;

/**
 * 提现
 */
public class WithdrawalActivity extends SimpleActivity {

    @BindView(R.id.can_withdraw_money)
    TextView canWithdrawMoney;
    @BindView(R.id.withdraw_btn)
    TextView withdrawBtn;
    @BindView(R.id.money)
    TextView money;
    @BindView(R.id.award_money)
    TextView awardMoney;
    @BindView(R.id.layout)
    View layout;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    /**
     * The last loaded balance info; null until the first successful load. The withdraw tap needs
     * it to open the next screen.
     */
    private WithdrawInfoBean withdrawBean;
    /**
     * Chat contact id handed to IMChatActivity for the service chat.
     */
    private String yxid = "sechax-yxspiceliveid-95560";


    @Override
    protected int getLayout() {
        return R.layout.act_withdrawal;
    }

    @Override
    protected void initEventAndData() {
        ImmersionBar.setTitleBar(this, layout);

        getThisPageInfo();

        // Pull-to-refresh repeats the same load; the spinner stops on success or on error.
        swipeRefreshLayout.setOnRefreshListener(() -> getThisPageInfo());

    }

    @OnClick(R.id.back)
    void back() {
        finish();
    }

    /**
     * Each tap fetches the account list fresh, so an account bound in the meantime is found.
     */
    public void onWithdraw(View view) {
        getAccountList();
    }


    public void onEarnings(View view) {
        startActivity(new Intent(mContext, EarningsActivity.class));
    }

    public void onAccountSetting(View view) {
        startActivity(new Intent(mContext, AccountSettingActivity.class));
    }

    /**
     * IMChatActivity reads the contact id and the display name from these extras.
     */
    public void onServer(View view) {
        Intent intent = new Intent(this, IMChatActivity.class);
        intent.putExtra("ContactId", yxid);
        intent.putExtra("name", getString(R.string.text_contact_service));
        startActivity(intent);
    }

    public void onTAQ(View view) {
    }


    /**
     * 获取页面信息
     */
    private void getThisPageInfo() {
        String httpHead = Tools.getUserHeadHttp(this);
        addSubscribe(helper.getWithdrawInfo(httpHead)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<BaseBean<WithdrawInfoBean>>(this) {
                    @Override
                    public void onNext(BaseBean<WithdrawInfoBean> bean) {
                        super.onNext(bean);
                        // Code 1 fills the three balances, and code 10002 shows the server message
                        // with a route to account settings; any other code does nothing.
                        if (bean.getResultCode() == 1) {
                            swipeRefreshLayout.setRefreshing(false);
                            withdrawBean = bean.getDataCollection();
                            canWithdrawMoney.setText(Tools.moneyFormat(withdrawBean.getCanWithdrawMoney()));
                            money.setText(Tools.moneyFormat(withdrawBean.getMoney()));
                            awardMoney.setText(Tools.moneyFormat(withdrawBean.getAwardMoney()));
                        } else if (bean.getResultCode() == 10002) {
                            showDialog(bean.getResultMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        swipeRefreshLayout.setRefreshing(false);
                    }
                })
        );
    }


    /**
     * The cancel button closes this page, while the positive button opens account settings and
     * leaves this page open beneath it.
     */
    private void showDialog(String mes) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(mes)
                .setPositiveButton(getString(R.string.dialog_upload), (dialog, id) -> {
                    startActivity(new Intent(this.mContext, AccountSettingActivity.class));
                })
                .setNegativeButton(getString(R.string.cancel), (dialog, id) -> {
                    finish();
                });
        builder.show();
    }

    /**
     * Decides where the withdraw tap goes. With no accounts it shows the binding prompt; with
     * accounts but no loaded balance it shows a retry toast; otherwise it opens the withdraw
     * screen with request code 100.
     */
    private void getAccountList() {
        addSubscribe(helper.getAccountList(Tools.getUserHeadHttp(this))
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<BaseBean<List<PaypalBean>>>(this) {
                    @Override
                    public void onNext(BaseBean<List<PaypalBean>> bean) {
                        super.onNext(bean);
                        if (bean.getResultCode() == 1) {
                            if (bean.getDataCollection().size() > 0) {
                                if (withdrawBean != null) {
                                    Intent intent = new Intent(mContext, WithdrawalActionActivity.class);
                                    intent.putExtra(Constants.EXTRA_KEY_SOURCE, withdrawBean);
                                    startActivityForResult(intent, 100);
                                } else {
                                    ToastUtil.shortShow("try again later");
                                }
                            } else {
                                showDialog();
                            }
                        } else {
                            ToastUtil.shortShow(bean.getResultMessage());
                        }
                    }
                })
        );
    }

    /**
     * Prompt for a missing payout account. Cancel only closes the dialog, whereas the message
     * overload above also closes the page.
     */
    private void showDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(getString(R.string.text_binding_pay))
                .setPositiveButton(getString(R.string.text_go_binding), (dialog, id) -> {
                    startActivity(new Intent(mContext, BindingPaypalActivity.class));
                })
                .setNegativeButton(getString(R.string.cancel), (dialog, id) -> {
                });
        builder.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The withdraw screen returns RESULT_OK both after a withdrawal and on its back button, so
        // the balances reload in either case.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            getThisPageInfo();
        }
    }
}
