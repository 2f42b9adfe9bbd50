/*
 * Renders the withdrawal history as a mixed list. Rows of item type 0 are month headers showing
 * the month and its withdrawn total. Rows of type 1 show one withdrawal's amount, time, payment
 * type and state.
 */
package com.ll.spicechat.business.me.withdrawal.earnings;

import android.content.Context;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ll.spicechat.R;
import com.ll.spicechat.module.bean.WithdrawalDetailItemBean;

import java.util.List;

public class WDetailAdapter extends BaseMultiItemQuickAdapter<WithdrawalDetailItemBean, BaseViewHolder> {
    private Context context;

    public WDetailAdapter(Context context, List<WithdrawalDetailItemBean> data) {
        super(data);
        this.context = context;
        // Item types must be 0 or 1 to map to one of these layouts; WithdrawalDetailActivity sets
        // them when it flattens the data.
        addItemType(1, R.layout.item_withdrawal_detail);
        addItemType(0, R.layout.item_withdrawal_detail_title);
    }

    @Override
    protected void convert(BaseViewHolder helper, WithdrawalDetailItemBean item) {
        if (item.getItemType() == 0) {
            helper.setText(R.id.money, "已提现:" + item.getTotalMoney())
                    .setText(R.id.time, item.getYearMonth());
        } else {
            helper.setText(R.id.money, item.getMoney())
                    .setText(R.id.time, item.getCreatetime())
                    .setText(R.id.title, item.getPaytype())
                    .setText(R.id.state, item.getStatename());
            TextView textView = helper.getView(R.id.state);
            // State code 10 gets the second badge background, and every other code gets the first.
            textView.setBackground(ContextCompat.getDrawable(context, item.getState() == 10 ? R.drawable.shape_wd_state_2_bg : R.drawable.shape_wd_state_1_bg));
        }
    }
}
