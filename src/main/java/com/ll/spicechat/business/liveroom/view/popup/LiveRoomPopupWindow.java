/*
 * Shows a single-image prompt whose picture and button target depend on the type passed in. Type 1
 * leads to BecomeVipActivity, while type 2 and any other value lead to BillingActivity. Every
 * button dismisses the popup before starting its activity.
 */
package com.ll.spicechat.business.liveroom.view.popup;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.ll.spicechat.R;
import com.ll.spicechat.billing.BillingActivity;
import com.ll.spicechat.business.vip.BecomeVipActivity;
import com.ll.spicechat.databinding.LiveRoomPopupBinding;
import com.ll.spicechat.widget.popup.BasePopupWindow;

/**
 * Description : 直播间公用弹窗
 */
public class LiveRoomPopupWindow extends BasePopupWindow<String, LiveRoomPopupBinding> {

    public LiveRoomPopupWindow(Context context, int type) {
        super(context);
        /**
         * 关闭弹窗
         */
        binding.close.setOnClickListener(v -> {
            this.dismiss();
        });
        binding.closeBottom.setOnClickListener(v -> {
            this.dismiss();
        });

        // Any value other than 1 or 2, including 0 or a negative number, falls to the default
        // gift-recharge layout.
        switch (type) {
            case 1:
                binding.img.setImageDrawable(context.getDrawable(R.drawable.live_room_popup_vip));
                binding.btn.setOnClickListener(v -> {
                    this.dismiss();
                    context.startActivity(new Intent(context, BecomeVipActivity.class));
                });
                break;
            case 2:
                binding.img.setImageDrawable(context.getDrawable(R.drawable.live_room_popup_recharge));
                binding.btn.setOnClickListener(v -> {
                    this.dismiss();
                    context.startActivity(new Intent(context, BillingActivity.class));
                });
                break;
            default:
                // Only this type hides the top close control and shows the bottom one instead.
                binding.close.setVisibility(View.GONE);
                binding.closeBottom.setVisibility(View.VISIBLE);
                binding.img.setImageDrawable(context.getDrawable(R.drawable.live_room_popup_gift_recharge));
                binding.btn.setOnClickListener(v -> {
                    this.dismiss();
                    context.startActivity(new Intent(context, BillingActivity.class));
                });
                break;
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.live_room_popup;
    }

    @Override
    protected void showAboveAnchor(View v) {

    }

    @Override
    protected void showBelowAnchor(View v) {

    }

    @Override
    protected int getPopupHeight() {
        return 0;
    }
}
