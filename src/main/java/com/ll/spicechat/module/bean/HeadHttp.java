/*
 * Collects the values sent as request header data. The constructor does all the work once: it
 * reads the user id, session and stored user bean from SharedPreferencesUtil, builds a device
 * description from Build, asks SystemUtil for the app version and package name, reads ANDROID_ID
 * as the device token and takes the user agent from DevInfoManager. The language code comes from
 * the stored user bean when it has one. Otherwise the device locale's language is passed through
 * getLangCode. Every value can be replaced later through its setter.
 */
package com.ll.spicechat.module.bean;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import com.faceunity.nama.utils.SharedPreferencesUtil;
import com.ll.spicechat.module.manager.DevInfoManager;
import com.ll.spicechat.utils.SystemUtil;

import java.util.Locale;

public class HeadHttp {

    /**
     * sysCode and storeCode start from these fixed defaults, and the constructor does not change
     * them. Only their setters do.
     */
    private int sysCode = 2;
    private int storeCode = 13;
    private String userAgent;
    private String langCode;
    private String deviceToken;
    private int userId;
    private String packageName;
    private String version;
    private String sysInfo;
    private String session;

    public HeadHttp(Context context) {
        userId = SharedPreferencesUtil.getInstance(context).getUserId();
        session = SharedPreferencesUtil.getInstance(context).getSession();
        // The four build values are joined with underscores. For example manufacturer "Acme",
        // brand "Acme", model "X1" and release "12" give "Acme_Acme_X1_12".
        sysInfo = Build.MANUFACTURER + "_" + Build.BRAND + "_" + Build.MODEL + "_" + Build.VERSION.RELEASE;
        version = SystemUtil.getVersion(context);
        packageName = SystemUtil.getPackageName(context);
        // The token is the ANDROID_ID value read through the context's content resolver, taken
        // once at construction time.
        deviceToken = Settings.System.getString(context.getContentResolver(),
                Settings.Secure.ANDROID_ID);
        userAgent = DevInfoManager.getInstance().getUserAgent();
        // The stored language code wins only when the user bean exists and its code is not empty.
        // Otherwise control falls to the locale branch.
        if (SharedPreferencesUtil.getInstance(context).getUserBean() != null && !SharedPreferencesUtil.getInstance(context).getUserBean().getLangCode().isEmpty())
            langCode = SharedPreferencesUtil.getInstance(context).getUserBean().getLangCode();
        else {
            // On older Java locales Indonesian is reported as "in", which is why getLangCode maps
            // both "in" and "id" to "id". For example a "zh" locale becomes "cn".
            String lang = Locale.getDefault().getLanguage();
            langCode = getLangCode(lang);
        }
    }

    // Maps locale language codes (and their aliases) to the server's language codes
    private String getLangCode(String lang) {
        switch (lang) {
            case "zh":
            case "cn":
                return "cn";
            case "in":
            case "id":
                return "id";
            case "ja":
            case "jp":
                return "jp";
            case "ko":
            case "kr":
                return "kr";
            case "vi":
            case "vn":
                return "vn";
            // Any code not listed passes through unchanged, so "en" stays "en".
            default:
                return lang;
        }
    }

    public String getLangCode() {
        return langCode;
    }

    public void setLangCode(String langCode) {
        this.langCode = langCode;
    }

    public String getUserAgent() {
        return userAgent;
    }

    public void setUserAgent(String userAgent) {
        this.userAgent = userAgent;
    }

    public int getStoreCode() {
        return storeCode;
    }

    public void setStoreCode(int storeCode) {
        this.storeCode = storeCode;
    }

    public String getDeviceToken() {
        return deviceToken;
    }

    public void setDeviceToken(String deviceToken) {
        this.deviceToken = deviceToken;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getSysInfo() {
        return sysInfo;
    }

    public void setSysInfo(String sysInfo) {
        this.sysInfo = sysInfo;
    }

    public String getSession() {
        return session;
    }

    public void setSession(String session) {
        this.session = session;
    }

    public int getSysCode() {
        return sysCode;
    }

    public void setSysCode(int sysCode) {
        this.sysCode = sysCode;
    }

}
