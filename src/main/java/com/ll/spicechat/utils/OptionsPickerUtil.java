/*
 * Wraps an OptionsPickerView from the pickerview library. init builds the styled dialog,
 * setDataList fills one or two columns and show displays it, with each chained call returning
 * this. setDataList and show do nothing until init has built the view.
 */
package com.ll.spicechat.utils;

import android.content.Context;
import android.graphics.Color;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.ll.spicechat.R;
import com.ll.spicechat.interfaces.OnOptionsPickerSelectListener;

import java.util.List;

public class OptionsPickerUtil<T> {

    private OnOptionsPickerSelectListener selectListener;
    private OptionsPickerView pickerView;

    public OptionsPickerUtil init(Context context) {

        // The listener field is read only when the user confirms, so setSelectListener may come
        // after init but must come before a selection, or this throws NullPointerException.
        pickerView = new OptionsPickerBuilder(context, (options1, options2, options3, v) -> {
            selectListener.onOptionsSelect(options1, options2, options3, v);
        }).setSubmitText(context.getString(R.string.dialog_confirm))
                .setCancelText(context.getString(R.string.cancel)).setSubCalSize(18).setTitleSize(20)
                .setTitleColor(Color.BLACK).setSubmitColor(Color.WHITE).setCancelColor(Color.WHITE)
                .setTitleBgColor(0xFF333333).setBgColor(0xFF000000)
                .setContentTextSize(18).setSelectOptions(1).setOutSideCancelable(false)
                .isRestoreItem(true)   //切换时是否还原，设置默认选中第一项
                .build();

        return this;
    }

    public OptionsPickerUtil setSelectListener(OnOptionsPickerSelectListener listener) {

        this.selectListener = listener;

        return this;
    }

    public OptionsPickerUtil setDataList(List<T> options) {

        if (pickerView != null) {
            pickerView.setPicker(options);
        }

        return this;
    }

    public OptionsPickerUtil setDataList(List<T> options1, List<T> options2) {

        if (pickerView != null) {
            // Two independent columns; the third list is null, so there is no third column.
            pickerView.setNPicker(options1, options2,null);
        }

        return this;
    }

    public void show() {

        if (pickerView != null) {
            pickerView.show();
        }

    }

}
