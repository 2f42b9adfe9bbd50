/*
 * Shows a bottom sheet listing the user's payout accounts from the server, marks the account
 * passed to the constructor, and reports the account the user taps. The constructor builds the
 * sheet and requests the list at once. When the list arrives, each account whose configId equals
 * the starting account's configId is flagged as selected. Tapping a row moves the selection to
 * that row and calls the registered OnChooseAccountCompleteListener. The add button opens
 * BindingPaypalActivity for a result from the hosting WithdrawalActionActivity and closes the
 * sheet.
 */
package com.ll.spicechat.view;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.ll.spicechat.DefaultApplication;
import com.ll.spicechat.R;
import com.ll.spicechat.base.SimpleActivity;
import com.ll.spicechat.base.adapter.BaseRecyclerView;
import com.ll.spicechat.business.me.withdrawal.BindingPaypalActivity;
import com.ll.spicechat.business.me.withdrawal.WithdrawalActionActivity;
import com.ll.spicechat.module.bean.BaseBean;
import com.ll.spicechat.module.bean.PaypalBean;
import com.ll.spicechat.module.http.CommonSubscriber;
import com.ll.spicechat.module.http.RetrofitHelper;
import com.ll.spicechat.utils.RxUtil;
import com.ll.spicechat.utils.ToastUtil;
import com.ll.spicechat.utils.Tools;

import java.util.List;

/**
 * 选择账号弹窗
 */
public class WithdrawalDialog implements View.OnClickListener{
    private Context context;
    private BottomSheetDialog mBottomSheetDialog;
    private BaseRecyclerView recyclerView;
    private RetrofitHelper helper;
    /**
     * Starts as the constructor's account and is replaced by each tapped row. It must be non-null,
     * since getAccountList reads its configId.
     */
    private PaypalBean currentAccount;
    /**
     * Receives each tapped account. It must be set before the user can tap a row, because
     * complete() is called without a null check.
     */
    private OnChooseAccountCompleteListener onChooseAccountCompleteListener;

    /**
     * Callback for the host screen, fired once per row tap.
     */
    public interface OnChooseAccountCompleteListener {
        void complete(PaypalBean bean);
    }

    public WithdrawalDialog(Context context, PaypalBean account) {
        this.context = context;
        this.currentAccount = account;
        helper = DefaultApplication.getAppComponent().retrofitHelper();
        initView();
    }

    private void initView() {
        if (mBottomSheetDialog == null) {
            mBottomSheetDialog = new BottomSheetDialog(context);
        }
        View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_choose_account_layout, null, false);
        recyclerView = inflate.findViewById(R.id.recyclerView);

        inflate.findViewById(R.id.close).setOnClickListener(this);
        inflate.findViewById(R.id.add_btn).setOnClickListener(this);

        mBottomSheetDialog.setContentView(inflate);
        mBottomSheetDialog.setCancelable(false);
        mBottomSheetDialog.setCanceledOnTouchOutside(true);

        initRecyclerView();
    }

    private void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(context);
        recyclerView
                .init(manager, new BaseQuickAdapter<PaypalBean, BaseViewHolder>(R.layout.item_dailog_choose_account, null) {
                    @Override
                    protected void convert(BaseViewHolder holder, PaypalBean item) {
                        holder.setText(R.id.account, item.getAccount());
                        // The selection marker on each row is toggled by isSelected(), so only
                        // flagged rows differ.
                        holder.setGone(R.id.is_selector, item.isSelected());
                    }
                }, false)
                .removeItemDecoration()
                .addOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // Clears every flag before setting the tapped one, so at most one row is
                        // marked after a tap, then redraws all rows.
                        for (PaypalBean bean : (List<PaypalBean>)adapter.getData()) {
                            bean.setSelected(false);
                        }
                        PaypalBean server = (PaypalBean) adapter.getData().get(position);
                        server.setSelected(true);
                        adapter.notifyDataSetChanged();
                        currentAccount = (PaypalBean) adapter.getData().get(position);
                        Log.e("position",String.valueOf(position));

                        // The sheet stays open after reporting; it closes only through the close
                        // button, an outside tap or a dismiss() call from elsewhere.
                        onChooseAccountCompleteListener.complete(currentAccount);
                    }
                });

        getAccountList();
    }

    public void setOnChooseAccountCompleteListener(OnChooseAccountCompleteListener listener){
        this.onChooseAccountCompleteListener = listener;
    }

    private void getAccountList() {

        helper.getAccountList(Tools.getUserHeadHttp(context))
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<BaseBean<List<PaypalBean>>>((SimpleActivity) context) {
                    @Override
                    public void onNext(BaseBean<List<PaypalBean>> baseBean) {
                        super.onNext(baseBean);
                        if (baseBean.getResultCode() == 1) {
                            List<PaypalBean> list = baseBean.getDataCollection();
                            for (PaypalBean bean: list) {
                                // Preselects the starting account by configId. The loop does not
                                // stop at the first match, so duplicate configIds would all be
                                // marked, and a null configId in the list throws here.
                                if(bean.getConfigId().equals(currentAccount.getConfigId())){
                                    bean.setSelected(true);
                                }
                            }
                            recyclerView.setNewData(list);
                        } else {
                            ToastUtil.shortShow(baseBean.getResultMessage());
                        }
                    }
                });
    }

    public void show() {
        if (mBottomSheetDialog != null) {
            mBottomSheetDialog.show();
        }
    }


    public void dismiss() {
        if (mBottomSheetDialog != null && mBottomSheetDialog.isShowing()) {
            mBottomSheetDialog.dismiss();
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.add_btn:
                // 添加账号按钮
                ((WithdrawalActionActivity)context).startActivityForResult(new Intent(context,BindingPaypalActivity.class),1111);
                dismiss();
                break;
            case R.id.close:
                // Dismisses directly, unlike dismiss(), which first checks that the sheet is
                // showing.
                mBottomSheetDialog.dismiss();
                break;
        }
    }

}
