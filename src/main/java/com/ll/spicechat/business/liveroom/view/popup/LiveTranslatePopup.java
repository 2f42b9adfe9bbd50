/*
 * Builds a popup with two toggle images, one for speech translation and one for text translation,
 * and sets each from a stored switch where 1 means on. When no value is stored, the speech switch
 * defaults to 1 (on) and the text switch to 0 (off).
 */
package com.ll.spicechat.business.liveroom.view.popup;

import android.content.Context;
import android.view.View;

import com.faceunity.nama.utils.SharedPreferencesUtil;
import com.ll.spicechat.R;
import com.ll.spicechat.business.me.UserInfoUtils;
import com.ll.spicechat.databinding.PopupLiveTranslateBinding;
import com.ll.spicechat.widget.popup.BasePopupWindow;

public class LiveTranslatePopup extends BasePopupWindow<String, PopupLiveTranslateBinding> {
    /**
     * Preference keys for the two stored switches; the constructor reads both through
     * SharedPreferencesUtil.
     */
    private static String LIVE_TRANS_SPEECH_SWITCH = "live_trans_speech_switch";
    private static String LIVE_TRANS_TEXT_SWITCH = "live_trans_text_switch";
    public LiveTranslatePopup(Context context) {
        super(context);
        int speechSwitch = (int) SharedPreferencesUtil.getInstance(context).get(LIVE_TRANS_SPEECH_SWITCH, 1);
        int textSwitch = (int) SharedPreferencesUtil.getInstance(context).get(LIVE_TRANS_TEXT_SWITCH, 0);
        // VIP users always see text translation as enabled
        if (UserInfoUtils.isVip()) {
            // This overrides only the displayed state; the stored text switch value is not changed
            // here.
            textSwitch = 1;
        }
        // Only the value 1 shows the open image; any other value, such as 0 or 2, shows the off
        // image.
        binding.speechCheckView.setImageResource(speechSwitch == 1 ? R.drawable.open : R.drawable.off);
        binding.textCheckView.setImageResource(textSwitch == 1 ? R.drawable.open : R.drawable.off);
        binding.speechCheckView.setOnClickListener(view -> {
        });
        binding.textCheckView.setOnClickListener(view -> {
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.popup_live_translate;
    }

    @Override
    protected int getPopupHeight() {
        return 0;
    }

    @Override
    protected void showAboveAnchor(View anchorView) {

    }

    @Override
    protected void showBelowAnchor(View anchorView) {

    }
}
