package com.faceunity.nama.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.faceunity.nama.entity.CallEvent;
import com.faceunity.nama.entity.TranslateServerBean;
import com.faceunity.nama.entity.UserBean;
import com.google.gson.Gson;

/**
 * The app's stored settings and signed-in state, all in one SharedPreferences file. Beans are
 * kept as Gson JSON. Each getInstance wraps the file anew (Android caches the file per name); one
 * handed no context reuses the last one made.
 */
public class SharedPreferencesUtil {
    private static final String USER_BEAN = "user_bean", USER_ID = "user_id", SESSION = "session",
            ACCOUNT_FORM = "account_form", TRANSLATE_BEAN = "translate_bean",
            VIDEO_NOTIFY = "video_notify", VOICE_NOTIFY = "voice_notify";
    private static final Gson GSON = new Gson();
    private static SharedPreferencesUtil instance;
    private final SharedPreferences sp;

    private SharedPreferencesUtil(Context context) {
        sp = context.getSharedPreferences("spicechat_prefs", Context.MODE_PRIVATE);
    }

    public static SharedPreferencesUtil getInstance(Context context) {
        return context == null ? instance : (instance = new SharedPreferencesUtil(context));
    }

    private void putString(String key, String value) { sp.edit().putString(key, value).apply(); }
    private void putBoolean(String key, boolean value) { sp.edit().putBoolean(key, value).apply(); }
    private void putInt(String key, int value) { sp.edit().putInt(key, value).apply(); }

    private void putJson(String key, Object bean) {
        if (bean == null) sp.edit().remove(key).apply();
        else putString(key, GSON.toJson(bean));
    }

    private <T> T getJson(String key, Class<T> type) {
        String json = sp.getString(key, null);
        return json == null ? null : GSON.fromJson(json, type);
    }

    /** The signed-in user, or null. */
    public UserBean getUserBean() { return getJson(USER_BEAN, UserBean.class); }
    public void setUserBean(UserBean bean) { putJson(USER_BEAN, bean); }
    /** The signed-in user's id, 0 when signed out. */
    public int getUserId() { return sp.getInt(USER_ID, 0); }
    public void setUserId(int userId) { putInt(USER_ID, userId); }
    /** The session token sent in every request head; null when signed out. */
    public String getSession() { return sp.getString(SESSION, null); }
    public void setSession(String session) { putString(SESSION, session); }
    /** How the user signed in (e.g. "Google"), "" if unknown. */
    public String getAccountForm() { return sp.getString(ACCOUNT_FORM, ""); }
    public void setAccountForm(String form) { putString(ACCOUNT_FORM, form); }
    public String getInviteCode() { return sp.getString("invite_code", null); }
    public String getUMengToken() { return sp.getString("umeng_token", ""); }

    /** Ends the signed-in state; settings such as the app language stay. */
    public void exit() {
        sp.edit().remove(USER_BEAN).remove(USER_ID).remove(SESSION).remove(ACCOUNT_FORM)
                .remove(TRANSLATE_BEAN).remove(VIDEO_NOTIFY).remove(VOICE_NOTIFY).apply();
    }

    /** The app language type (LanguageUtil), -1 when none was chosen. */
    public int getResetFlag() { return sp.getInt("reset_flag", -1); }
    public void setResetFlag(int language) { putInt("reset_flag", language); }
    public void setNeedStart(boolean needStart) { putBoolean("need_start", needStart); }

    public String getQiniuUrl() { return sp.getString("qiniu_url", null); }
    public void setQiniuUrl(String url) { putString("qiniu_url", url); }
    public String getQiniuToken() { return sp.getString("qiniu_token", null); }
    public void setQiniuToken(String token) { putString("qiniu_token", token); }

    public String getTipAudio() { return sp.getString("tip_audio", null); }
    public void setTipAudio(String tip) { putString("tip_audio", tip); }
    public String getTipIm() { return sp.getString("tip_im", null); }
    public void setTipIm(String tip) { putString("tip_im", tip); }
    public String getTipVideo() { return sp.getString("tip_video", null); }
    public void setTipVideo(String tip) { putString("tip_video", tip); }

    public void setTranslateBean(TranslateServerBean bean) { putJson(TRANSLATE_BEAN, bean); }

    /** How often the main screen was opened on the given day. */
    public int getSharePopupNumber(String date) {
        return date.equals(sp.getString("share_popup_date", null)) ? sp.getInt("share_popup_number", 0) : 0;
    }

    public void setSharePopupNumber(String date, int number) {
        sp.edit().putString("share_popup_date", date).putInt("share_popup_number", number).apply();
    }

    /** Whether the main screen should show the guide popup when it next gets focus. */
    public boolean getIsGuide() { return sp.getBoolean("is_guide", false); }
    public void setIsGuide(boolean guide) { putBoolean("is_guide", guide); }
    /** 1 when the new-user popup is to be shown. */
    public int isShowPopup() { return sp.getInt("show_popup", 0); }
    public void setShowPopup(int showPopup) { putInt("show_popup", showPopup); }

    /** An incoming video call kept for when the main screen resumes, or null. */
    public CallEvent hasVideoNotify() { return getJson(VIDEO_NOTIFY, CallEvent.class); }
    public void setVideoNotify(CallEvent event) { putJson(VIDEO_NOTIFY, event); }
    public CallEvent hasVoiceNotify() { return getJson(VOICE_NOTIFY, CallEvent.class); }
    public void setVoiceNotify(CallEvent event) { putJson(VOICE_NOTIFY, event); }

    /** Ring and vibrate settings per user (NotifyActivity); calls and notifications use them too. */
    public boolean getNimVoiceFlag(String userId) { return sp.getBoolean("nim_voice_" + userId, true); }
    public void setNimVoiceFlag(String userId, boolean on) { putBoolean("nim_voice_" + userId, on); }
    public boolean getNimVibrateFlag(String userId) { return sp.getBoolean("nim_vibrate_" + userId, true); }
    public void setNimVibrateFlag(String userId, boolean on) { putBoolean("nim_vibrate_" + userId, on); }
    public boolean getNotifyFlag(String userId) { return getNimVoiceFlag(userId); }
    public boolean getNotifyDriveFlag(String userId) { return getNimVibrateFlag(userId); }

    /** True once the user chose to buy paid media without being asked again. */
    public boolean isRemind() { return sp.getBoolean("remind", false); }
    public void setRemind(boolean remind) { putBoolean("remind", remind); }
    /** Notes that the buy-picture confirmation was shown. */
    public void setRemindBuyPicture() { putBoolean("remind_buy_picture", true); }

    /** True until the star picture / video guide has been shown once. */
    public boolean getStarGuidePicture() { return sp.getBoolean("star_guide_picture", true); }
    public void setStarGuidePicture() { putBoolean("star_guide_picture", false); }
    public boolean getStarGuideVideo() { return sp.getBoolean("star_guide_video", true); }
    public void setStarGuideVideo() { putBoolean("star_guide_video", false); }

    /** Number of calls the other side ended. */
    public int getFirstCallNumber() { return sp.getInt("call_number", 0); }
    public void setCallNumber(int number) { putInt("call_number", number); }

    /** The encrypted recharge config of a pay type, or null. */
    public String getRechargeConfig(int type) { return sp.getString("recharge_config_" + type, null); }
    public void setRechargeConfig(int type, String config) { putString("recharge_config_" + type, config); }

    /** A value of the default's type (Boolean, Integer, Long or String). */
    public Object get(String key, Object def) {
        if (def instanceof Boolean) return sp.getBoolean(key, (Boolean) def);
        if (def instanceof Integer) return sp.getInt(key, (Integer) def);
        if (def instanceof Long) return sp.getLong(key, (Long) def);
        return sp.getString(key, (String) def);
    }

    public void put(String key, Object value) {
        SharedPreferences.Editor editor = sp.edit();
        if (value instanceof Boolean) editor.putBoolean(key, (Boolean) value);
        else if (value instanceof Integer) editor.putInt(key, (Integer) value);
        else if (value instanceof Long) editor.putLong(key, (Long) value);
        else editor.putString(key, (String) value);
        editor.apply();
    }
}
