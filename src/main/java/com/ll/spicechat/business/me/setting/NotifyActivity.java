/*
 * Shows and saves two notification switches, vibration and sound, for the logged-in user. Each
 * flag is stored in SharedPreferencesUtil under the user id as a string. initEventAndData loads
 * both flags and sets the open/off icons. Each toggle flips its field, redraws its icon, saves the
 * flag, and then pushes a new status bar configuration to the NIM client. createNotificationConfig
 * is static and builds that configuration from the saved flags rather than from this screen's
 * fields, so any context can rebuild it.
 */
package com.ll.spicechat.business.me.setting;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.faceunity.nama.entity.UserBean;
import com.faceunity.nama.utils.SharedPreferencesUtil;
import com.gyf.barlibrary.ImmersionBar;
import com.ll.spicechat.DefaultApplication;
import com.ll.spicechat.R;
import com.ll.spicechat.base.SimpleActivity;
import com.ll.spicechat.business.main.MainActivity;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.NotificationFoldStyle;
import com.netease.nimlib.sdk.StatusBarNotificationConfig;

/**
 * 关于通知栏
 */

public class NotifyActivity extends SimpleActivity {


    @BindView(R.id.layout)
    View layout;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.drive)
    ImageView drive;
    @BindView(R.id.voice)
    ImageView voice;

    /**
     * Mirrors of the saved flags, used only to choose the next value and the icon.
     */
    private boolean isOpenDrive;
    private boolean isOpenVoice;

    @Override
    protected int getLayout() {
        return R.layout.act_set_notify;
    }

    @Override
    protected void initEventAndData() {
        ImmersionBar.setTitleBar(this, layout);
        mTitle.setText(getString(R.string.notify_title));
        helper = DefaultApplication.getAppComponent().retrofitHelper();

        // Flags are keyed by the user id turned into a string, so each account keeps its own
        // settings.
        isOpenDrive = SharedPreferencesUtil.getInstance(mContext).getNimVibrateFlag(
                String.valueOf(SharedPreferencesUtil.getInstance(mContext).getUserBean().getUserId()));
        isOpenVoice = SharedPreferencesUtil.getInstance(mContext).getNimVoiceFlag(
                String.valueOf(SharedPreferencesUtil.getInstance(mContext).getUserBean().getUserId()));

        drive.setImageDrawable(isOpenDrive ? getResources().getDrawable(R.drawable.open) :
                getResources().getDrawable(R.drawable.off));
        voice.setImageDrawable(isOpenVoice ? getResources().getDrawable(R.drawable.open) :
                getResources().getDrawable(R.drawable.off));


    }

    @OnClick(R.id.back)
    void back() {
        finish();
    }

    @OnClick(R.id.drive)
    void setDrive() {
        isOpenDrive = !isOpenDrive;
        drive.setImageDrawable(isOpenDrive ? getResources().getDrawable(R.drawable.open) :
                getResources().getDrawable(R.drawable.off));
        // Saving must come before updateNotifySetting, because createNotificationConfig reads the
        // saved flags, not isOpenDrive. The other order would push the old vibration value.
        SharedPreferencesUtil.getInstance(mContext).setNimVibrateFlag(
                String.valueOf(SharedPreferencesUtil.getInstance(mContext).getUserBean().getUserId()),
                isOpenDrive);
        updateNotifySetting();
    }

    @OnClick(R.id.voice)
    void setVoice() {
        isOpenVoice = !isOpenVoice;
        voice.setImageDrawable(isOpenVoice ? getResources().getDrawable(R.drawable.open) :
                getResources().getDrawable(R.drawable.off));
        // Same order as in setDrive: the sound flag is saved first so that the rebuilt config
        // picks it up.
        SharedPreferencesUtil.getInstance(mContext).setNimVoiceFlag(
                String.valueOf(SharedPreferencesUtil.getInstance(mContext).getUserBean().getUserId()),
                isOpenVoice);
        updateNotifySetting();

    }

    private void updateNotifySetting() {
        StatusBarNotificationConfig config = createNotificationConfig(this);
        // Replaces the whole status bar config in the NIM client, so every option set in
        // createNotificationConfig is reapplied on each toggle.
        NIMClient.updateStatusBarNotificationConfig(config);
    }

    public static StatusBarNotificationConfig createNotificationConfig(Context context) {
        // 状态栏显示
        StatusBarNotificationConfig config = new StatusBarNotificationConfig();
        config.notificationEntrance = MainActivity.class; // 点击通知后的启动


        config.notificationSmallIconId = R.drawable.icon_add; // 通知的小图标资源id
        config.notificationColor = 0;
        // Builds an android.resource URI that points to the raw resource named msg in this app's
        // own package.
        config.notificationSound = "android.resource://" + context.getPackageName()
                + "/raw/msg";
        config.notificationFolded = true;
        config.notificationFoldStyle = NotificationFoldStyle.ALL; // 聚合类型

        // 免打扰设置
        config.downTimeEnableNotification = true; // 消息免打扰过滤通知开关
        config.ledARGB = Color.GREEN;
        // The LED blinks green, on for 1000 ms and off for 1500 ms.
        config.ledOnMs = 1000;
        config.ledOffMs = 1500;

        // 其它设置
        config.showBadge = true;

        //震动或者铃声
        UserBean userInfo = SharedPreferencesUtil.getInstance(context).getUserBean();
        // With no cached user the key becomes "-1", so ring and vibrate are read from settings
        // under that key.
        String id = String.valueOf(userInfo != null ? userInfo.getUserId() : -1);
        config.ring = SharedPreferencesUtil.getInstance(context).getNimVoiceFlag(id);
        config.vibrate = SharedPreferencesUtil.getInstance(context).getNimVibrateFlag(id);
        return config;
    }
}
