/*
 * Binds each AreaCodeBean to a list row that shows the country name and its code prefixed with "
 * +". Item types 0 and 1 map to two row layouts, and convert fills the same two text ids for both.
 */
package com.ll.spicechat.business.login.phonelogin;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ll.spicechat.R;
import com.ll.spicechat.module.bean.AreaCodeBean;

import java.util.List;

public class AreaCodeAdapter extends BaseMultiItemQuickAdapter<AreaCodeBean, BaseViewHolder> {
    private List<AreaCodeBean> dataList;

    public AreaCodeAdapter(List<AreaCodeBean> data) {
        super(data);
        addItemType(0, R.layout.item_area_code);
        addItemType(1, R.layout.item_area_code_tips);
    }

    @Override
    protected void convert(BaseViewHolder helper, AreaCodeBean item) {
        // For example, area code 86 shows as " +86".
        helper.setText(R.id.item_area_name, item.getCountryName())
                .setText(R.id.item_area_code,
                        " +" + item.getAreaCode());

    }
}
