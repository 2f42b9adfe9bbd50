/*
 * Full-width popup inflated from popup_gift that animates up and down, may extend past the screen
 * edges, and takes focus while closing on an outside touch.
 */
package com.ll.spicechat.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.ll.spicechat.R;

public class GiftPopupWindow extends PopupWindow {
    private Context context;
    public GiftPopupWindow(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    private void initView() {
        setContentView(LayoutInflater.from(context).inflate(R.layout.popup_gift, null, false));
        // Turning clipping off lets the popup be placed partly outside the screen bounds.
        setClippingEnabled(false);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setAnimationStyle(R.style.Popup_window_anim_style_up_down);
        setFocusable(true);
        setOutsideTouchable(true);
    }

}
