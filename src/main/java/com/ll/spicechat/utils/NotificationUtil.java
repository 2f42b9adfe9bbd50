/*
 * Posts an incoming-call notification whose tap sends a broadcast to NotifyBroadCastReceiver
 * carrying the CallEvent. Per the current user's saved settings, it also starts a ringtone and a
 * repeating vibration. The manager, vibrator, voice player and context are kept in static fields
 * so cancelNotify can later stop the sound and vibration and clear notifications. cancelNotify
 * uses the context saved by the last notify call.
 */
package com.ll.spicechat.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Vibrator;

import androidx.core.app.NotificationCompat;

import com.faceunity.nama.Constants;
import com.faceunity.nama.entity.CallEvent;
import com.faceunity.nama.utils.SharedPreferencesUtil;
import com.ll.spicechat.NotifyBroadCastReceiver;
import com.ll.spicechat.R;

public class NotificationUtil {

    public static NotificationManager manager;
    public static Vibrator vibrator;
    public static Context context;
    public static NotifyVoiceUtil voiceUtil;

    public static void notify(Context context, CallEvent callEvent, String type) {
        NotificationUtil.context = context;
        Intent intent = new Intent(context, NotifyBroadCastReceiver.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra(Constants.EXTRA_KEY_SOURCE_OTHER, callEvent);
        intent.putExtra(Constants.EXTRA_KEY, "type_answer");
        intent.putExtra("type", type);
        // Fixed request code 110 with FLAG_UPDATE_CURRENT means every call reuses one
        // PendingIntent and replaces its extras, so tapping any earlier call notification delivers
        // the latest CallEvent and type.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 110, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Sound and vibration settings are keyed by the saved user's id as a string.
        if (SharedPreferencesUtil.getInstance(context).getNotifyFlag(String.valueOf(SharedPreferencesUtil.getInstance(context).getUserBean().getUserId()))) {
            //播放声音
            voiceUtil = new NotifyVoiceUtil();
            // Only the exact string "video" picks the video sound; any other type gets the voice
            // sound.
            if (type.equals("video")) {
                voiceUtil.initVideo(context);
            } else {
                voiceUtil.initVoice(context);
            }
            voiceUtil.start();
        }


        if (SharedPreferencesUtil.getInstance(context).getNotifyDriveFlag(String.valueOf(SharedPreferencesUtil.getInstance(context).getUserBean().getUserId()))) {
            //振动
            vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            long[] pattern = {1000, 500, 10000, 5000};
            // Repeat index 0 loops the whole pattern until cancelNotify: wait 1 s, vibrate 0.5 s,
            // wait 10 s, vibrate 5 s, then again.
            vibrator.vibrate(pattern, 0);
        }

        if (Build.VERSION.SDK_INT >= 26) {
            // The id includes the current time, so each call registers a new channel.
            String id = "channel_" + System.currentTimeMillis();
            NotificationChannel channel = new NotificationChannel(id, "143",
                    NotificationManager.IMPORTANCE_LOW);
            Uri uri = Uri.parse("android.resource://com.ll.spicechat/" + R.raw.rings);
            channel.setSound(uri, null);
            long[] pattern = {0, 30000};
            channel.setVibrationPattern(pattern);

            manager.createNotificationChannel(channel);

            Notification notification = new Notification.Builder(context, id)
                    .setCategory(Notification.CATEGORY_MESSAGE)
                    .setSmallIcon(R.mipmap.ic_logo)
                    .setContentTitle(callEvent.getFromnickname())
                    .setContentText(callEvent.getFromnickname() + context.getString(R.string.notify_call_voice))
                    .setContentIntent(pendingIntent)
                    .setAutoCancel(true)
                    .build();
            // The id is the current time truncated to int, so calls normally get separate
            // notifications rather than replacing each other; cancelAll removes them all.
            manager.notify((int) System.currentTimeMillis(), notification);
        } else {
            Notification notification = new NotificationCompat.Builder(context)
                    .setContentTitle(callEvent.getFromnickname())
                    .setContentText(callEvent.getFromnickname() + context.getString(R.string.notify_call_voice))
                    .setContentIntent(pendingIntent)
                    .setSmallIcon(R.mipmap.ic_logo)
                    .build();
            manager.notify((int) System.currentTimeMillis(), notification);
        }


    }

    public static void cancelNotify() {
        if (vibrator != null) {
            vibrator.cancel();
        }
        if (null != voiceUtil) {
            voiceUtil.stop();
        }
        //清除所有通知
        if (manager != null) {
            manager.cancelAll();
        }
        // Clears the saved voice and video notify values after stopping everything.
        SharedPreferencesUtil.getInstance(context).setVoiceNotify(null);
        SharedPreferencesUtil.getInstance(context).setVideoNotify(null);

    }
}
