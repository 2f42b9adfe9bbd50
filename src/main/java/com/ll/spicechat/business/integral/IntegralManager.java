package com.ll.spicechat.business.integral;

import com.faceunity.nama.utils.SharedPreferencesUtil;
import com.ll.spicechat.DefaultApplication;

import java.util.UUID;

/**
 * Device id for the integral (offer wall) tasks.
 */
public class IntegralManager {

    private static final String KEY_GAID = "integral_gaid";
    private static final IntegralManager INSTANCE = new IntegralManager();

    public static IntegralManager getInstance() {
        return INSTANCE;
    }

    /**
     * The advertising id. No ads SDK is served here, so this is a random id made on first use and
     * kept in the preferences: stable for the install, new after a reinstall.
     */
    public String getGaid() {
        SharedPreferencesUtil sp = SharedPreferencesUtil.getInstance(DefaultApplication.getInstance());
        String gaid = (String) sp.get(KEY_GAID, "");
        if (gaid.isEmpty()) {
            gaid = UUID.randomUUID().toString();
            sp.put(KEY_GAID, gaid);
        }
        return gaid;
    }
}
