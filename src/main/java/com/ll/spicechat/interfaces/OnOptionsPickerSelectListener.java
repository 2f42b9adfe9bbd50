/*
 * Callback given three option ints and a View on selection.
 */
package com.ll.spicechat.interfaces;

import android.view.View;

/**
 *  一般选择回调接口监听
 */
public interface OnOptionsPickerSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
