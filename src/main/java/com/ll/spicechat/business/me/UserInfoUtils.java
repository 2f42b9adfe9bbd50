package com.ll.spicechat.business.me;

import com.faceunity.nama.entity.UserBean;
import com.faceunity.nama.utils.SharedPreferencesUtil;
import com.ll.spicechat.DefaultApplication;

/** Reads the signed-in user cached by SharedPreferencesUtil. */
public class UserInfoUtils {

    public static UserBean getUserBean() {
        return SharedPreferencesUtil.getInstance(DefaultApplication.getInstance()).getUserBean();
    }

    public static int getUserId() {
        return SharedPreferencesUtil.getInstance(DefaultApplication.getInstance()).getUserId();
    }

    public static String getMyLanguageCode() {
        UserBean user = getUserBean();
        return user == null ? null : user.getLangCode();
    }

    /** memberSign 1 marks a VIP member. */
    public static boolean isVip() {
        UserBean user = getUserBean();
        return user != null && user.getMemberSign() == 1;
    }

    /** userType 1 is an anchor (earns and withdraws); 0 is an ordinary user. */
    public static boolean isAnchor() {
        UserBean user = getUserBean();
        return user != null && user.getUserType() == 1;
    }
}
