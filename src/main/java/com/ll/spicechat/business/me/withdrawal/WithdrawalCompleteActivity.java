/*
 * Shows the account and the expected amount of a finished withdrawal, both read from the intent
 * that WithdrawalActionActivity sends. Its back view returns RESULT_OK, which makes that screen
 * close as well.
 */
package com.ll.spicechat.business.me.withdrawal;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.faceunity.nama.Constants;
import com.gyf.barlibrary.ImmersionBar;
import com.ll.spicechat.R;
import com.ll.spicechat.base.SimpleActivity;
import com.ll.spicechat.module.bean.PaypalBean;
import com.ll.spicechat.module.bean.WithdrawInfoBean;

/**
 * 提现完成
 */
public class WithdrawalCompleteActivity extends SimpleActivity {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.popup_account)
    TextView popupAccount;

    @BindView(R.id.popup_money)
    TextView popupMoney;
    @BindView(R.id.layout)
    View layout;


    @Override
    protected int getLayout() {
        return R.layout.popup_withdrawal_complete;
    }

    @Override
    protected void initEventAndData() {
        ImmersionBar.setTitleBar(this, layout);

        // Both extras must be present, because the values are used without null checks.
        PaypalBean paypalBean = (PaypalBean) getIntent().getSerializableExtra(Constants.EXTRA_KEY_SOURCE);
        WithdrawInfoBean infoBean = (WithdrawInfoBean) getIntent().getSerializableExtra(Constants.EXTRA_KEY_SOURCE_OTHER);
        title.setText(getString(R.string.title_withdrawal_schedule));
        popupAccount.setText(paypalBean.getAccount());
        popupMoney.setText(infoBean.getExpectedMoney() + "$");
    }

    /**
     * Only this back view sets RESULT_OK. Leaving the screen any other way keeps the default
     * canceled result, so the withdraw screen stays open.
     */
    @OnClick(R.id.back)
    void back() {
        setResult(RESULT_OK);
        finish();
    }
}
