/*
 * Lists the user's payout accounts and lets them pick, add or delete one. Setup reads an optional
 * ShareWithrawInfoBean extra, configures the list and fetches the accounts. Adding goes through
 * BindingPaypalActivity with request code 1111, and a result code of 1111 reloads the list.
 * Tapping an item updates a withdrawal record with that account's config id, using the
 * shared-record call when the extra is present and the plain call otherwise, and closes on result
 * code 1. Long-pressing asks for confirmation, then unbinds the account and removes its row on
 * success.
 */
package com.ll.spicechat.business.me.withdrawal;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.faceunity.nama.Constants;
import com.gyf.barlibrary.ImmersionBar;
import com.ll.spicechat.R;
import com.ll.spicechat.base.SimpleActivity;
import com.ll.spicechat.base.adapter.BaseRecyclerView;
import com.ll.spicechat.module.bean.BaseBean;
import com.ll.spicechat.module.bean.PaypalBean;
import com.ll.spicechat.module.bean.ShareWithrawInfoBean;
import com.ll.spicechat.module.http.CommonSubscriber;
import com.ll.spicechat.utils.RxUtil;
import com.ll.spicechat.utils.ToastUtil;
import com.ll.spicechat.utils.Tools;

import java.util.List;

public class AccountSettingActivity extends SimpleActivity {

    @BindView(R.id.recyclerView)
    BaseRecyclerView recyclerView;

    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.layout)
    View layout;

    /**
     * Decides which update call change makes; it is null when the screen is opened without the
     * extra.
     */
    private ShareWithrawInfoBean infoBean;


    /**
     * Item last tapped. It must be set before change runs, because the shared-record branch reads
     * its account.
     */
    private PaypalBean bean;



    @Override
    protected int getLayout() {
        return R.layout.act_withdrawal_account;
    }

    @Override
    protected void initEventAndData() {
        ImmersionBar.setTitleBar(this, layout);
        title.setText(getString(R.string.title_account_setting));

        // getSerializableExtra returns null when the key is absent, which selects the plain update
        // path in change.
        infoBean = (ShareWithrawInfoBean) getIntent().getSerializableExtra(Constants.EXTRA_KEY);


        LinearLayoutManager manager = new LinearLayoutManager(this);
        // The adapter starts with null data; getAccountList fills it later.
        recyclerView.init(manager, new BaseQuickAdapter<PaypalBean, BaseViewHolder>(R.layout.item_account, null) {
            @Override
            protected void convert(BaseViewHolder helper, PaypalBean item) {
                helper.setText(R.id.account, item.getAccount());
                // Registers root_layout for child long clicks; without this the child long-click
                // listener below never fires.
                helper.addOnLongClickListener(R.id.root_layout);
            }
        }, false)
                .addOnItemLongClickListener(new com.chad.library.adapter.base.listener.OnItemChildLongClickListener() {
                    @Override
                    public void onSimpleItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {
                        // The position is captured now and used again after the server answers, so
                        // the removal targets whatever row sits at that index then.
                        PaypalBean b = (PaypalBean) adapter.getItem(position);
                        showDialog(b, position);
                    }
                })
                .addOnItemClickListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
                    @Override
                    public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // Assigned before change is called, because change's shared branch reads
                        // bean.getAccount().
                        bean = (PaypalBean) adapter.getItem(position);
                        change(bean.getConfigId());
                    }
                })
                .removeItemDecoration();


        getAccountList();
    }

    /**
     * The parameter bean shadows the field, so deletion uses the long-pressed item, not the last
     * tapped one. The cancel button only closes the dialog.
     */
    private void showDialog(PaypalBean bean, int position){
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.text_warning))
                .setMessage(getString(R.string.text_delete_account))
                .setPositiveButton(getString(R.string.dialog_confirm), (dialog, which) -> {
                    deleteAccount(bean, position);
                })
                .setNegativeButton(getString(R.string.cancel), (dialog, which) -> {

                }) ;

        builder.show();
    }

    public void onAddAccount(View v){
        Intent binding = new Intent(mContext, BindingPaypalActivity.class);
        // 1111 must match the check in onActivityResult, and BindingPaypalActivity sets result
        // 1111 when it finishes after a reply.
        startActivityForResult(binding, 1111);
    }

    private void deleteAccount(PaypalBean bean, int position){
        addSubscribe(helper.unbindAccount(Tools.getUserHeadHttp(mContext), bean.getConfigId())
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<BaseBean>(this) {
                    @Override
                    public void onNext(BaseBean baseBean) {
                        super.onNext(baseBean);
                        // Any code other than 1 leaves the list unchanged.
                        if (baseBean.getResultCode() == 1) {
                            recyclerView.getAdapter().remove(position);
                        }
                    }
                })
        );
    }

    @OnClick(R.id.back)
    void back(){
        finish();
    }

    private void getAccountList(){
        addSubscribe(helper.getAccountList(Tools.getUserHeadHttp(mContext))
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<BaseBean<List<PaypalBean>>>(this) {
                    @Override
                    public void onNext(BaseBean<List<PaypalBean>> listBaseBean) {
                        super.onNext(listBaseBean);
                        if (listBaseBean.getResultCode() == 1) {
                            // Replaces the whole list rather than appending to it, so reloading
                            // after a new binding does not duplicate rows.
                            recyclerView.setNewData(listBaseBean.getDataCollection());

                        }
                    }
                })
        );
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must be 1111. Leaving the binding screen with back yields RESULT_CANCELED
        // unless a result was set, so no reload happens then.
        if (requestCode == 1111 && resultCode == 1111){
            getAccountList();
        }
    }

    /**
     * For example, with an extra whose record id is 42, this calls
     * updateShareWithdrawalRecord(token, "42", configId, account). In both branches the server
     * message is toasted whatever the result code, and only code 1 closes the screen.
     */
    private void change(String configId){
        if (infoBean == null) {
            addSubscribe(helper.updateWithdrawalRecord(Tools.getUserHeadHttp(mContext), configId)
                    .compose(RxUtil.rxSchedulerHelper())
                    .subscribeWith(new CommonSubscriber<BaseBean>() {
                        @Override
                        public void onNext(BaseBean baseBean) {
                            super.onNext(baseBean);
                            ToastUtil.shortShow(baseBean.getResultMessage());
                            if (baseBean.getResultCode() == 1) {
                                finish();
                            }
                        }
                    }));

        } else {
            // The record id is converted to a string with String.valueOf before it is sent.
            addSubscribe(helper.updateShareWithdrawalRecord(
                    Tools.getUserHeadHttp(mContext),
                    String.valueOf(infoBean.getWithdrawalRecordId()), configId, bean.getAccount())
                    .compose(RxUtil.rxSchedulerHelper())
                    .subscribeWith(new CommonSubscriber<BaseBean>() {
                        @Override
                        public void onNext(BaseBean baseBean) {
                            super.onNext(baseBean);
                            ToastUtil.shortShow(baseBean.getResultMessage());
                            if (baseBean.getResultCode() == 1) {
                                finish();
                            }
                        }
                    }));
        }
    }
}
