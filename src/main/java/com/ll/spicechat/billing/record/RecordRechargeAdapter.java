/*
 * Shows a recharge history list that mixes two row kinds, date headers and detail rows, each
 * mapped by item type to its own layout. Only detail rows are filled in convert; header rows show
 * whatever their layout holds.
 */
package com.ll.spicechat.billing.record;

import android.content.Context;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.faceunity.bean.RechargeItemBean;
import com.ll.spicechat.R;
import com.ll.spicechat.utils.CalendarUtil;

import java.util.List;

public class RecordRechargeAdapter extends BaseMultiItemQuickAdapter<RechargeItemBean, BaseViewHolder> {


    /**
     * Item type codes that RechargeItemBean.getItemType must return so the base adapter can pick
     * the layout registered in the constructor.
     */
    public static final int RECORD_DATE = 1001; // 充值日期
    public static final int RECORD_DATA = 1002;// 充值详情

    private Context context;

  public   RecordRechargeAdapter(Context context, List<RechargeItemBean> data) {
        super(data);
        this.context = context;
        addItemType(RECORD_DATA, R.layout.item_recharge_record);
        addItemType(RECORD_DATE, R.layout.item_recharge_time);
    }

    @Override
    protected void convert(BaseViewHolder helper, RechargeItemBean item) {
        // A RECORD_DATE row matches no case, so nothing is bound for it here.
        switch (item.getItemType()) {
            case RECORD_DATA: // 充值详情
                // The same amount fills both the title (recharge label, amount, unit) and the
                // "+amount unit" column, e.g. an amount of 50 gives "+50" followed by the unit
                // string.
                helper.setText(R.id.item_name, context.getString(R.string.text_recharge) + item.getMoney() + context.getString(R.string.text_unit))
                        .setText(R.id.item_time, CalendarUtil.formatWholeDate(item.getCreate_time()))
                        .setText(R.id.item_money, "+" + item.getMoney() + context.getString(R.string.text_unit));
                break;
        }
    }

}
