/*
 * Shows the share earnings passed in through the launching Intent and lets the user start a
 * withdrawal from them. initEventAndData reads a ShareWithrawInfoBean from the extra, fills the
 * three amount labels, and dims the withdraw button when the withdrawable amount is 1000 or less;
 * a withdrawal status of 11 opens an error dialog at once. A withdraw tap asks the server for the
 * account list, then either opens WithdrawalActionActivity or shows a dialog leading to
 * BindingPaypalActivity. The header menu opens AccountSettingActivity.
 */
package com.ll.spicechat.business.share;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.faceunity.nama.Constants;
import com.gyf.barlibrary.ImmersionBar;
import com.ll.spicechat.R;
import com.ll.spicechat.base.SimpleActivity;
import com.ll.spicechat.business.me.withdrawal.AccountSettingActivity;
import com.ll.spicechat.business.me.withdrawal.BindingPaypalActivity;
import com.ll.spicechat.business.me.withdrawal.WithdrawalActionActivity;
import com.ll.spicechat.module.bean.BaseBean;
import com.ll.spicechat.module.bean.PaypalBean;
import com.ll.spicechat.module.bean.ShareWithrawInfoBean;
import com.ll.spicechat.module.http.CommonSubscriber;
import com.ll.spicechat.utils.RxUtil;
import com.ll.spicechat.utils.ToastUtil;
import com.ll.spicechat.utils.Tools;

import java.util.List;

public class ShareWithdrawActivity extends SimpleActivity {

  @BindView(R.id.layout)
  View layout;
  @BindView(R.id.title)
  TextView title;
  @BindView(R.id.menu)
  TextView menu;
  @BindView(R.id.number)
  TextView number;
  @BindView(R.id.money)
  TextView money;
  @BindView(R.id.withdraw_money)
  TextView withdrawMoney;
  @BindView(R.id.withdraw_btn)
  TextView withdrawBtn;
  /**
   * Set once in initEventAndData from the Intent extra and read later by withdraw() and the error
   * dialog; if the extra is missing it stays null and the getter calls that follow throw
   * NullPointerException.
   */
  private ShareWithrawInfoBean infoBean;

  @Override
  protected void initEventAndData() {
    ImmersionBar.setTitleBar(this, layout);
    title.setText(getString(R.string.title_withrawal));
    menu.setTextColor(getColor(R.color.color_fff));
    menu.setText(getString(R.string.title_account_setting));
    infoBean = (ShareWithrawInfoBean) getIntent().getSerializableExtra(Constants.EXTRA_KEY);
    // The withdrawable amount fills both number and withdrawMoney, while money shows the total
    // share amount.
    number.setText(String.valueOf(infoBean.getCanWithdrawMoney()));
    money.setText(String.valueOf(infoBean.getTotalShareMoney()));
    withdrawMoney.setText(String.valueOf(infoBean.getCanWithdrawMoney()));
    // The boundary is inclusive: 1000.0 keeps the button dimmed, while 1000.01 leaves it in its
    // layout state. Only the disabled look is applied here.
    if (infoBean.getCanWithdrawMoney() <= 1000.0) {
      withdrawBtn.setClickable(false);
      withdrawBtn.setBackground(getDrawable(R.drawable.shape_red_round_bg_20));
      withdrawBtn.setTextColor(getColor(R.color.color_fff_20));
    }
    // Runs after the labels are filled, so they sit behind the dialog; choosing cancel there
    // finishes the whole screen.
    if (infoBean.getWithdrawalStatus() == 11) {
      showDialog(getString(R.string.share_wd_error_msg));
    }
  }

  @OnClick(R.id.withdraw_btn)
  void withdraw() {
    // Repeats the threshold from initEventAndData, so a tap with 1000 or less does nothing even if
    // the button still delivers clicks.
    if (infoBean.getCanWithdrawMoney() > 1000.0) {
      // The indicator shown here is dismissed in onNext of the account request.
      showLoading("");
      getAccountList();
    }
  }


  @OnClick(R.id.back)
  void back() {
    finish();
  }

  @OnClick(R.id.menu)
  void menu() {
    startActivity(new Intent(mContext, AccountSettingActivity.class));
  }

  /**
   * Fetches the user's payout accounts and decides the next screen from the response; the loading
   * indicator must already be showing.
   */
  private void getAccountList() {
    addSubscribe(
        helper.getAccountList(Tools.getUserHeadHttp(this))
            .compose(RxUtil.rxSchedulerHelper())
            .subscribeWith(new CommonSubscriber<BaseBean<List<PaypalBean>>>(this) {
              @Override
              public void onNext(BaseBean<List<PaypalBean>> bean) {
                super.onNext(bean);
                // Dismissed before branching so the indicator goes away for every result code.
                dismissLoading();
                // Result code 1 means success. Any account in the list is enough to continue, and
                // the intent carries true under EXTRA_KEY for WithdrawalActionActivity.
                if (bean.getResultCode() == 1) {
                  if (bean.getDataCollection().size() > 0) {
                    Intent intent = new Intent(ShareWithdrawActivity.this.mContext, WithdrawalActionActivity.class);
                    intent.putExtra(Constants.EXTRA_KEY, true);
                    startActivity(intent);
                  } else {
                    ShareWithdrawActivity.this.showDialog();
                  }
                } else {
                  // For any other result code, the server's own message is shown and the user
                  // stays here.
                  ToastUtil.shortShow(bean.getResultMessage());
                }
              }
            })
    );
  }

  /**
   * Used when the account list is empty: the positive button opens BindingPaypalActivity, and the
   * negative button only closes the dialog.
   */
  private void showDialog() {
    AlertDialog.Builder builder = new AlertDialog.Builder(this);
    builder.setMessage(getString(R.string.text_binding_pay))
        .setPositiveButton(getString(R.string.text_go_binding),
            (dialog, i) -> startActivity(new Intent(mContext, BindingPaypalActivity.class)))
        .setNegativeButton(getString(R.string.cancel), (dialog, i) -> {
        });
    builder.show();
  }

  /**
   * Used for the status-11 case: the positive button opens AccountSettingActivity with the same
   * infoBean under EXTRA_KEY, while cancel also finishes this activity.
   */
  private void showDialog(String msg) {
    AlertDialog.Builder builder = new AlertDialog.Builder(this);
    builder.setMessage(msg)
        .setPositiveButton(getString(R.string.dialog_upload),
            (dialog, i) -> {
              Intent intent = new Intent(mContext, AccountSettingActivity.class);
              intent.putExtra(Constants.EXTRA_KEY, infoBean);
              startActivity(intent);
            })
        .setNegativeButton(getString(R.string.cancel), (dialog, i) -> finish());
    builder.show();

  }


  @Override
  protected int getLayout() {
    return R.layout.act_share_withdraw;
  }
}
