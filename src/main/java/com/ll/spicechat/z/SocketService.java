/*
 * Runs as a foreground service that holds one socket connection carrying line-delimited JSON
 * messages. initSocket connects on a new thread and sends a login message first. Each sender
 * builds a JsonObject with a type field and writes it only while the shared session is open;
 * otherwise the message is dropped. Incoming lines are parsed on the main thread and turned into
 * local broadcasts, an EventBus post, or a call screen or notification. The static instance is set
 * in onCreate and cleared in onDestroy, so callers of getInstance must check it for null.
 */
package com.ll.spicechat.z;

import android.app.ActivityManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.faceunity.nama.Constants;
import com.faceunity.nama.entity.CallEvent;
import com.faceunity.nama.entity.UserBean;
import com.faceunity.nama.utils.SharedPreferencesUtil;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ll.spicechat.AppConfig;
import com.ll.spicechat.R;
import com.ll.spicechat.a.communication.VideoCallActivity;
import com.ll.spicechat.business.liveroom.bean.GroupMessage;
import com.ll.spicechat.module.bean.com.VideoOrderBean;
import com.ll.spicechat.module.bean.com.VoiceOrderBean;
import com.ll.spicechat.utils.NotificationUtil;

import org.greenrobot.eventbus.EventBus;
import org.smartboot.socket.MessageProcessor;
import org.smartboot.socket.StateMachineEnum;
import org.smartboot.socket.transport.AioQuickClient;
import org.smartboot.socket.transport.AioSession;

import java.io.IOException;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * 私信长连接服务: call signalling, live room messages, ping and logout.
 * Transport: smart-socket with StringProtocol, one JSON object per line, to the host of
 * AppConfig.HOST_SOCKET on the port of the system property "spicechat.socket.port" (default
 * 9092, the port of the test HOST_SOCKET), e.g. -Dspicechat.socket.port=9092.
 * Sent: login, call, lifecycle, end, blur, group, ping. Received: call, end, blur, enjoy, group,
 * ping, logout (see stubs/stub/socket/SocketServer.java).
 */
public class SocketService extends Service {
    private static SocketService instance;
    private static final Gson GSON = new Gson();
    private final Handler main = new Handler(Looper.getMainLooper());
    private AioQuickClient<String> client;
    /**
     * volatile because the connect thread assigns it, while send and initSocket read it from other
     * threads.
     */
    private volatile AioSession session;

    public static SocketService getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // From Android 8.0 on, a notification needs a channel, so one is created here at minimal
        // importance.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).createNotificationChannel(
                    new NotificationChannel("socket", "socket", NotificationManager.IMPORTANCE_MIN));
        }
        // Puts the service in the foreground under notification id 1 on that channel.
        startForeground(1, new NotificationCompat.Builder(this, "socket").setSmallIcon(R.mipmap.ic_logo).build());
        // The first connect passes relogin true, so it goes ahead even if a session is already
        // set.
        initSocket(true, 0);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing instance also cancels pending retries, because each posted retry runs only
        // while instance is still this service.
        instance = null;
        if (client != null) client.shutdownNow();
    }

    /**
     * Connects and logs in as the stored user; relogin drops a live connection first. A failed
     * connect is tried again 3 s later, at most 3 times (retry counts the tries so far).
     */
    public void initSocket(boolean relogin, int retry) {
        UserBean user = SharedPreferencesUtil.getInstance(this).getUserBean();
        // With no stored user, nothing happens. Without relogin, an open session is kept and no
        // new connect is made.
        if (user == null || (!relogin && session != null && !session.isInvalid())) return;
        String token = SharedPreferencesUtil.getInstance(this).getSession();
        new Thread(() -> {
            // Locking on the service makes two overlapping calls connect one after the other. The
            // second waits, then shuts down the client the first one built.
            synchronized (this) {
                if (client != null) client.shutdownNow();
                try {
                    // Only the host part of AppConfig.HOST_SOCKET is used; its scheme and any port
                    // in it are ignored.
                    client = new AioQuickClient<>(URI.create(AppConfig.HOST_SOCKET).getHost(),
                            Integer.getInteger("spicechat.socket.port", 9092), new StringProtocol(), processor);
                    session = client.start();
                    JsonObject login = msg("login");
                    login.addProperty("userId", String.valueOf(user.getUserId()));
                    login.addProperty("session", token);
                    send(login);
                } catch (IOException e) {
                    Log.e("SocketService", "connect", e);
                    // Retry trace: a failing call with retry 0 posts one with 1, then 2, then 3.
                    // The try with 3 posts no more, so there are at most four connect attempts,
                    // spaced 3 seconds apart.
                    if (retry < 3) main.postDelayed(() -> { if (instance == this) initSocket(relogin, retry + 1); }, 3000);
                }
            }
        }).start();
    }

    /** "3" live started, "2" host closed the room. */
    public void setPingStatus(String status) {
        JsonObject o = msg("ping");
        o.addProperty("status", status);
        send(o);
    }

    public void sendGroupMessageEvent(GroupMessage message) {
        JsonObject o = msg("group");
        o.addProperty("roomId", message.getRoomId());
        o.add("message", GSON.toJsonTree(message));
        send(o);
    }

    public void sendVideoCallMsg(int status, UserBean target, VideoOrderBean order) {
        sendCall("video", status, target, order.getRedisOrderId(), order.isFollow(),
                order.getBuyerDayCallTime(), order.getBuyerTotalCallTime(), order.getBuyderRegion());
    }

    public void sendVoiceCallMsg(int status, UserBean target, VoiceOrderBean order) {
        // callType "vioce" marks a voice call. The receiving side here treats any callType other
        // than "video" as voice.
        sendCall("vioce", status, target, order.getRedisOrderId(), order.isFollow(),
                order.getBuyerDayCallTime(), order.getBuyerTotalCallTime(), order.getBuyderRegion());
    }

    // The invite carries, under "from", the CallEvent the called side opens its screen with.
    private void sendCall(String callType, int status, UserBean target, String orderId, boolean follow,
                          String dayTime, String totalTime, String region) {
        // The sender fields are read from the stored user on each call, while "to" and "touserid"
        // come from target.
        UserBean me = SharedPreferencesUtil.getInstance(this).getUserBean();
        JsonObject from = new JsonObject();
        from.addProperty("orderid", orderId);
        from.addProperty("fromuserid", String.valueOf(me.getUserId()));
        from.addProperty("touserid", String.valueOf(target.getUserId()));
        from.addProperty("fromYunxinid", me.getYunxinAccid());
        from.addProperty("fromnickname", me.getNickName());
        from.addProperty("fromuserurl", me.getPortrait());
        from.addProperty("vipSignSmallImg", me.getVipSignSmallImg());
        // realTimeTranslation is true only when the sender's speechFlag is 1.
        from.addProperty("realTimeTranslation", me.getSpeechFlag() == 1);
        from.addProperty("follow", follow);
        from.addProperty("buyerDayCallTime", dayTime);
        from.addProperty("buyerTotalCallTime", totalTime);
        from.addProperty("buyderRegion", region);
        JsonObject o = msg("call");
        o.addProperty("callType", callType);
        o.addProperty("status", status);
        o.addProperty("to", String.valueOf(target.getUserId()));
        o.addProperty("order", orderId);
        o.add("from", from);
        send(o);
    }

    /** map: status, userid, orderid, usertype, isactive; type "video" or "vioce". */
    public void changeCommunicationLifecycle(String type, Map<String, Object> map) {
        send(withMap("lifecycle", type, map));
    }

    /** map: to_user_id, to_from_id, order_id, status ("3" hang up, "7" not answered). */
    public void endCommunicationCallMsg(String type, Map<String, Object> map, boolean hangUp) {
        send(withMap("end", type, map));
    }

    /** on: "1" blur on, "2" off. */
    public void sendBlur(String toId, String nickName, String orderId, String callType, String on) {
        JsonObject o = msg("blur");
        o.addProperty("to", toId);
        o.addProperty("nickName", nickName);
        o.addProperty("orderId", orderId);
        o.addProperty("callType", callType);
        o.addProperty("blurSwitch", on);
        send(o);
    }

    private JsonObject withMap(String type, String callType, Map<String, Object> map) {
        // The map's entries become top-level fields next to type and callType. A map key named
        // type or callType is overwritten by these two.
        JsonObject o = GSON.toJsonTree(map).getAsJsonObject();
        o.addProperty("type", type);
        o.addProperty("callType", callType);
        return o;
    }

    private static JsonObject msg(String type) {
        JsonObject o = new JsonObject();
        o.addProperty("type", type);
        return o;
    }

    private void send(JsonObject o) {
        AioSession s = session;
        // Without a session, or with a closed one, the message is dropped without an error or a
        // queue. Anything sent before the connect finishes is lost.
        if (s == null || s.isInvalid()) return;
        try {
            // The trailing newline ends the message, matching the line framing that StringProtocol
            // applies when reading.
            s.writeBuffer().writeAndFlush((o + "\n").getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            Log.e("SocketService", "send", e);
        }
    }

    private final MessageProcessor<String> processor = new MessageProcessor<String>() {
        @Override
        public void process(AioSession s, String line) {
            // process runs on the socket's thread. The parsed message is handled later on the main
            // thread through main.post, so onMessage and the broadcasts and activity starts it
            // triggers all run there.
            main.post(() -> onMessage(JsonParser.parseString(line).getAsJsonObject()));
        }

        @Override
        public void stateEvent(AioSession s, StateMachineEnum state, Throwable throwable) {
            // State changes are only logged here.
            Log.d("SocketService", state.name());
        }
    };

    private void onMessage(JsonObject o) {
        // str gives "" for a missing type, which matches no case, so such a message is ignored, as
        // are unknown types.
        switch (str(o, "type")) {
            case "call":
                onCall(GSON.fromJson(o.get("from"), CallEvent.class), "video".equals(str(o, "callType")));
                break;
            case "end":
                // Any shown call notification is cancelled first, but only once NotificationUtil
                // has a context.
                if (NotificationUtil.context != null) NotificationUtil.cancelNotify();
                // Status "7" always sends SPSeex_action_room_call, whatever the call type.
                // Otherwise a "video" callType sends the video hang-up action, and any other
                // callType sends the voice one.
                broadcast(new Intent("7".equals(str(o, "status")) ? "SPSeex_action_room_call"
                        : "video".equals(str(o, "callType")) ? "SPSeex_action_room_hang_up" : "SPSeex_action_voice_hang_up"));
                break;
            case "blur":
                broadcast(new Intent("SPSeex_action_blur_bg").putExtra("blurSwitch", str(o, "blurSwitch")));
                break;
            case "enjoy":
                broadcast(new Intent("SPACTION_COMMUNICATION_ENJOY"));
                break;
            case "group":
                // The "message" field is decoded back into a GroupMessage and posted to the
                // default EventBus.
                EventBus.getDefault().post(GSON.fromJson(o.get("message"), GroupMessage.class));
                break;
            case "ping":
                broadcast(new Intent("SPping"));
                break;
            case "logout":
                broadcast(new Intent("SP_action_logout"));
                break;
        }
    }

    // In the foreground a video call opens its screen and a voice call goes to MainActivity's
    // SPACTION_CALL_ON_FACE; in the background the call is kept for MainActivity.onResume and notified.
    private void onCall(CallEvent event, boolean video) {
        ActivityManager.RunningAppProcessInfo info = new ActivityManager.RunningAppProcessInfo();
        // getMyMemoryState fills in this process's importance. Only IMPORTANCE_FOREGROUND takes
        // the first branch; any other level takes the notification path.
        ActivityManager.getMyMemoryState(info);
        if (info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
            if (video) {
                // FLAG_ACTIVITY_NEW_TASK is required to start an activity from a service, which
                // has no task of its own.
                startActivity(new Intent(this, VideoCallActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .putExtra(Constants.EXTRA_KEY, "type_answer").putExtra(Constants.EXTRA_KEY_SOURCE_OTHER, event));
            } else {
                broadcast(new Intent("SPACTION_CALL_ON_FACE").putExtra(Constants.EXTRA_KEY_SOURCE_OTHER, event));
            }
        } else {
            // Video and voice events are stored through separate setters, so one kind of call does
            // not use the other's slot.
            if (video) SharedPreferencesUtil.getInstance(this).setVideoNotify(event);
            else SharedPreferencesUtil.getInstance(this).setVoiceNotify(event);
            NotificationUtil.notify(this, event, video ? "video" : "voice");
        }
    }

    private void broadcast(Intent intent) {
        // Setting the package limits each broadcast to receivers inside this app.
        sendBroadcast(intent.setPackage(getPackageName()));
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        // A missing or JSON-null key reads as "", so the equals checks above fail quietly instead
        // of throwing. Number and boolean values come back in their string form.
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }
}
