/*
 * Turns a tap on an incoming-call notification into the matching call screen, passing every extra
 * of the broadcast on to it.
 */
package com.ll.spicechat;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ll.spicechat.a.communication.VideoCallActivity;
import com.ll.spicechat.a.communication.VoiceCallActivity;

/**
 * 来电通知点击：打开视频或语音通话页（接听）
 */
public class NotifyBroadCastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // Only the exact type "video" opens the video screen; a missing or any other type opens
        // the voice screen.
        Class<?> screen = "video".equals(intent.getStringExtra("type")) ? VideoCallActivity.class : VoiceCallActivity.class;
        Intent call = new Intent(context, screen);
        call.putExtras(intent);
        // A receiver's Context is not an Activity, so the start needs FLAG_ACTIVITY_NEW_TASK.
        call.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(call);
    }
}
