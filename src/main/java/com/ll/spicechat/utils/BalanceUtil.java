package com.ll.spicechat.utils;

import android.content.Context;
import android.content.Intent;

import com.faceunity.nama.entity.UserBean;
import com.faceunity.nama.utils.SharedPreferencesUtil;
import com.ll.spicechat.billing.BillingActivity;

public class BalanceUtil {

    /**
     * Whether the signed-in user's cached balance covers price. When it does not, the recharge
     * screen opens.
     */
    public static boolean isEnough(Context context, int price) {
        UserBean user = SharedPreferencesUtil.getInstance(context).getUserBean();
        if (user != null && user.getIntegerMoney() >= price) return true;
        notEnough(context);
        return false;
    }

    /** Opens the recharge screen. */
    public static void notEnough(Context context) {
        context.startActivity(new Intent(context, BillingActivity.class));
    }
}
