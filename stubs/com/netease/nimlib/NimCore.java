// Stand-in for the NetEase NIM SDK (not served by Maven Central): the client state and the transport behind its services.
package com.netease.nimlib;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.ResponseCode;
import com.netease.nimlib.sdk.StatusBarNotificationConfig;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.attachment.AudioAttachment;
import com.netease.nimlib.sdk.msg.attachment.FileAttachment;
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;
import com.netease.nimlib.sdk.msg.attachment.VideoAttachment;
import com.netease.nimlib.sdk.msg.constant.AttachStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.AttachmentProgress;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.MessageReceipt;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import okio.BufferedSink;
import okio.BufferedSource;
import okio.Okio;

/*
 * Wire protocol between this stand-in and the app's replacement server (HTTP + JSON).
 *
 * Base URL: System.getProperty("spicechat.server"), ending in "/", e.g. http://127.0.0.1:8080/ .
 * Each op is a POST to <base>nim/<op>. The server always answers HTTP 200 with a JSON object holding
 * "code": 200 = ok; any other value is a NIM error code handed to RequestCallback.onFailed.
 * No property set, a network error, an HTTP error status or a non-JSON answer gives code 1000
 * (ResponseCode.RES_EXCEPTION) on the client.
 *
 *   login    {accid, token}  ->  {code, sid}
 *            token = the session the app's server issued with this yunxin accid; code 302 if it is wrong.
 *            A new login of an accid gets a new sid and ends the previous one (see pull, code 417).
 *   send     {accid, msg: {uuid, from, to, type, content, attach, remoteExt, time}}  ->  {code}
 *            type: MsgTypeEnum name ("text", "image", "audio", "video", "custom").
 *            attach: a string holding JSON, absent for text. image/audio/video: {"url", "dur" (ms), "w", "h"};
 *            custom: the app's own {"type": n, "data": {...}}.
 *            remoteExt: JSON object or absent. time: ms since the epoch (sender's clock).
 *            The server stores the message under the next value of one global sequence number (seq).
 *   pull     {accid, sid, since}  ->  {code, seq, msgs: [...], receipts: [...], notifications: [...]}
 *            code 417 when sid is not accid's current sid (logged in elsewhere): the client logs out
 *            and reports StatusCode.KICKOUT.
 *            msgs: the stored messages with from == accid or to == accid and seq > since, oldest first,
 *              each {seq, uuid, from, to, type, content, attach, remoteExt, time, read}, where read = the
 *              receiver has sent a receipt for this sender with time >= the message time.
 *            receipts: receipts addressed to accid (peer == accid) with seq > since, each {from, time}.
 *            notifications: custom notifications for accid with seq > since, each {from, content}
 *              (content is a JSON text); the server may send them on its own, the client never does.
 *            seq: the highest seq the server has handed out; the client sends it as the next since.
 *            The client pulls every second while logged in. It starts from since = 0 when an account logs
 *            in (first time in the process, after a logout, or a different account), so history is rebuilt
 *            from the server; incoming messages with read = false are the new (unread) ones.
 *   receipt  {accid, peer, time}  ->  {code}
 *            accid has read what peer sent up to time; stored with a seq so peer's next pull gets it.
 *   user     {accids: [..]}  ->  {code, users: [{accid, name, avatar}]}   (unknown accids are left out)
 *   upload?name=<file name>   body: the raw file bytes (Content-Type application/octet-stream)
 *            ->  {code, url}   url: absolute http URL from which a GET returns the bytes.
 *            Image, video and audio files are uploaded before their message is sent; the client
 *            downloads each incoming voice note from its url to play it.
 */
public final class NimCore {
    private static final String TAG = "NIM";
    public static final String RECEIVE = "receive", STATUS = "status", RECEIPT = "receipt", NOTIFICATION = "notification",
            PROGRESS = "progress", RECENT = "recent", ONLINE = "online";

    public static volatile String account;
    public static Context context;
    public static StatusBarNotificationConfig notifyConfig;
    public static MsgAttachmentParser parser;
    public static String chatting = "";
    public static final Map<String, NimUserInfo> users = new HashMap<>();

    // Touched on the main thread only; the pool threads post their results there.
    private static final Map<String, List<IMMessage>> sessions = new HashMap<>();
    private static final Map<String, Recent> recents = new HashMap<>();
    private static final Map<String, List<Observer>> observers = new HashMap<>();
    private static final Comparator<IMMessage> BY_TIME = (a, b) -> Long.compare(a.getTime(), b.getTime());
    private static final ScheduledExecutorService pool = Executors.newScheduledThreadPool(2, r -> {
        Thread t = new Thread(r, "nim");
        t.setDaemon(true);
        return t;
    });
    private static volatile String sid;
    private static volatile long since;
    private static ScheduledFuture<?> poller;

    public interface Done<T> {
        T on(JSONObject answer) throws JSONException;
    }

    // ---- threads and observers

    public static void main(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    public static void observe(String key, Observer<?> observer, boolean register) {
        List<Observer> l = observers.get(key);
        if (l == null) observers.put(key, l = new ArrayList<>());
        l.remove(observer);
        if (register) l.add(observer);
    }

    @SuppressWarnings("unchecked")
    static void emit(String key, Object event) {
        main(() -> {
            List<Observer> l = observers.get(key);
            if (l != null) for (Observer o : new ArrayList<>(l)) o.onEvent(event);
        });
    }

    public static <T> InvocationFuture<T> done(T result) {
        InvocationFuture<T> f = new InvocationFuture<>();
        main(() -> f.done(ResponseCode.RES_SUCCESS, result));
        return f;
    }

    // ---- transport

    /** Runs op on the pool; done turns a code-200 answer into the result, on the main thread. */
    static <T> InvocationFuture<T> request(String op, JSONObject body, Done<T> done) {
        InvocationFuture<T> f = new InvocationFuture<>();
        pool.execute(() -> {
            JSONObject a = call(op, body, null);
            main(() -> {
                int c = code(a);
                T r = null;
                try {
                    if (c == ResponseCode.RES_SUCCESS && done != null) r = done.on(a);
                } catch (JSONException e) {
                    c = ResponseCode.RES_EXCEPTION;
                }
                f.done(c, r);
            });
        });
        return f;
    }

    private static int code(JSONObject answer) {
        return answer == null ? ResponseCode.RES_EXCEPTION : answer.optInt("code", ResponseCode.RES_EXCEPTION);
    }

    /** POSTs body (a JSONObject, or a File sent raw with upload progress for uuid); null on any failure. */
    private static JSONObject call(String op, Object body, String uuid) {
        try {
            String base = System.getProperty("spicechat.server");
            if (base == null) throw new IllegalStateException("spicechat.server is not set");
            HttpURLConnection c = (HttpURLConnection) new URL(new URL(base), "nim/" + op).openConnection();
            File file = body instanceof File ? (File) body : null;
            byte[] data = file == null ? body.toString().getBytes("UTF-8") : null;
            long total = file != null ? file.length() : data.length;
            c.setConnectTimeout(15000);
            c.setReadTimeout(30000);
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", file != null ? "application/octet-stream" : "application/json; charset=utf-8");
            c.setFixedLengthStreamingMode(total);
            try (InputStream in = file != null ? new FileInputStream(file) : new ByteArrayInputStream(data);
                 OutputStream out = c.getOutputStream()) {
                byte[] buf = new byte[16384];
                long sent = 0;
                for (int n; (n = in.read(buf)) > 0; ) {
                    out.write(buf, 0, n);
                    sent += n;
                    if (uuid != null) emit(PROGRESS, new AttachmentProgress(uuid, sent, total));
                }
            }
            try (BufferedSource s = Okio.buffer(Okio.source(c.getInputStream()))) {
                return new JSONObject(s.readUtf8());
            }
        } catch (Exception e) {
            Log.w(TAG, "nim/" + op + " failed", e);
            return null;
        }
    }

    /** Builds a JSON object from key, value pairs, leaving out null values. */
    private static JSONObject json(Object... kv) {
        Map<String, Object> m = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2) if (kv[i + 1] != null) m.put((String) kv[i], kv[i + 1]);
        return new JSONObject(m);
    }

    // ---- login and polling

    public static InvocationFuture<LoginInfo> login(LoginInfo info) {
        return request("login", json("accid", info.getAccount(), "token", info.getToken()), a -> {
            String s = a.getString("sid");
            if (!info.getAccount().equals(account)) reset();
            synchronized (NimCore.class) {
                account = info.getAccount();
                sid = s;
            }
            if (poller != null) poller.cancel(false);
            poller = pool.scheduleWithFixedDelay(NimCore::pull, 0, 1, TimeUnit.SECONDS);
            emit(ONLINE, StatusCode.LOGINED);
            return info;
        });
    }

    public static void logout() {
        reset();
        emit(ONLINE, StatusCode.UNLOGIN);
    }

    private static void reset() {
        if (poller != null) poller.cancel(false);
        poller = null;
        synchronized (NimCore.class) {
            account = sid = null;
            since = 0;
        }
        sessions.clear();
        recents.clear();
    }

    private static void pull() {
        String acc, s;
        synchronized (NimCore.class) {
            acc = account;
            s = sid;
        }
        if (s == null) return;
        JSONObject a = call("pull", json("accid", acc, "sid", s, "since", since), null);
        if (a == null) return;
        if (code(a) == 417) {
            main(() -> {
                if (s.equals(sid)) {
                    reset();
                    emit(ONLINE, StatusCode.KICKOUT);
                }
            });
            return;
        }
        if (code(a) != ResponseCode.RES_SUCCESS) return;
        synchronized (NimCore.class) {
            if (!s.equals(sid)) return;
            since = a.optLong("seq", since);
        }
        JSONArray ms = a.optJSONArray("msgs");
        for (int i = 0; ms != null && i < ms.length(); i++) {
            JSONObject j = ms.optJSONObject(i);
            if (acc.equals(j.optString("from")) || !"audio".equals(j.optString("type"))) continue;
            try { // an incoming voice note is played from a local copy
                File f = new File(dir(), j.getString("uuid") + ".aac");
                String url = new JSONObject(j.getString("attach")).getString("url");
                try (InputStream in = new URL(url).openStream(); BufferedSink out = Okio.buffer(Okio.sink(f))) {
                    out.writeAll(Okio.source(in));
                }
                j.put("path", f.getPath());
            } catch (Exception e) {
                Log.w(TAG, "voice note download failed", e);
            }
        }
        main(() -> {
            if (s.equals(sid)) merge(a);
        });
    }

    private static File dir() {
        File d = new File(context != null ? context.getCacheDir() : new File(System.getProperty("java.io.tmpdir")), "nim");
        d.mkdirs();
        return d;
    }

    /** Stores a pull answer and reports what is new. */
    private static void merge(JSONObject a) {
        List<IMMessage> fresh = new ArrayList<>();
        Set<RecentContact> changed = new LinkedHashSet<>();
        JSONArray ms = a.optJSONArray("msgs");
        for (int i = 0; ms != null && i < ms.length(); i++) {
            JSONObject j = ms.optJSONObject(i);
            String uuid = j.optString("uuid"), from = j.optString("from");
            if (!find(Collections.singletonList(uuid)).isEmpty()) continue;
            boolean out = from.equals(account);
            MsgTypeEnum type = MsgTypeEnum.valueOf(j.optString("type"));
            String path = j.optString("path", null);
            IMMessage m = new IMMessage(uuid, out ? j.optString("to") : from, type, j.optLong("time"),
                    attachment(type, j.optString("attach", null), path));
            m.setFromAccount(from);
            m.setContent(j.optString("content"));
            m.setRemoteExtension(map(j.optJSONObject("remoteExt")));
            m.setDirect(out ? MsgDirectionEnum.Out : MsgDirectionEnum.In);
            m.setStatus(out ? MsgStatusEnum.success : MsgStatusEnum.unread);
            if (type == MsgTypeEnum.audio && !out) m.setAttachStatus(path != null ? AttachStatusEnum.transferred : AttachStatusEnum.fail);
            Recent r = insert(m);
            changed.add(r);
            if (!out && !j.optBoolean("read")) {
                fresh.add(m);
                if (!m.getSessionId().equals(chatting)) {
                    r.unread++;
                    notifyBar(m);
                }
            }
        }
        List<MessageReceipt> receipts = new ArrayList<>();
        JSONArray ra = a.optJSONArray("receipts");
        for (int i = 0; ra != null && i < ra.length(); i++) {
            JSONObject j = ra.optJSONObject(i);
            receipts.add(new MessageReceipt(j.optString("from"), j.optLong("time")));
        }
        if (!receipts.isEmpty()) emit(RECEIPT, receipts);
        JSONArray na = a.optJSONArray("notifications");
        for (int i = 0; na != null && i < na.length(); i++) emit(NOTIFICATION, new CustomNotification(na.optJSONObject(i).optString("content")));
        if (!fresh.isEmpty()) emit(RECEIVE, fresh);
        if (!changed.isEmpty()) emit(RECENT, new ArrayList<>(changed));
    }

    private static MsgAttachment attachment(MsgTypeEnum type, String json, String path) {
        if (json == null) return null;
        if (type == MsgTypeEnum.custom) return parser == null ? null : parser.parse(json);
        try {
            JSONObject j = new JSONObject(json);
            String url = j.optString("url", null);
            switch (type) {
                case audio: return new AudioAttachment(path, url, j.optLong("dur"));
                case image: return new ImageAttachment(path, url);
                case video: return new VideoAttachment(path, url, j.optLong("dur"), j.optInt("w"), j.optInt("h"));
                default: return null;
            }
        } catch (JSONException e) {
            return null;
        }
    }

    private static Map<String, Object> map(JSONObject j) {
        if (j == null) return null;
        Map<String, Object> m = new HashMap<>();
        for (Iterator<String> it = j.keys(); it.hasNext(); ) {
            String k = it.next();
            Object v = j.opt(k);
            m.put(k, v == JSONObject.NULL ? null : v);
        }
        return m;
    }

    private static void notifyBar(IMMessage m) {
        StatusBarNotificationConfig c = notifyConfig;
        if (c == null || context == null) return;
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification.Builder b;
        if (Build.VERSION.SDK_INT >= 26) {
            nm.createNotificationChannel(new NotificationChannel(TAG, "Messages", NotificationManager.IMPORTANCE_DEFAULT));
            b = new Notification.Builder(context, TAG);
        } else {
            b = new Notification.Builder(context);
        }
        NimUserInfo u = users.get(m.getFromAccount());
        b.setSmallIcon(c.notificationSmallIconId).setColor(c.notificationColor).setAutoCancel(true)
                .setContentTitle(u != null ? u.getName() : m.getFromAccount())
                .setContentText(m.getMsgType() == MsgTypeEnum.text ? m.getContent() : "[" + m.getMsgType() + "]")
                .setLights(c.ledARGB, c.ledOnMs, c.ledOffMs)
                .setDefaults(c.vibrate ? Notification.DEFAULT_VIBRATE : 0);
        if (c.ring && c.notificationSound != null) b.setSound(Uri.parse(c.notificationSound));
        if (c.notificationEntrance != null) b.setContentIntent(PendingIntent.getActivity(context, 0,
                new Intent(context, c.notificationEntrance).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK),
                PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT));
        nm.notify(c.notificationFolded ? 0 : m.getUuid().hashCode(), b.build());
    }

    // ---- messages

    private static Recent insert(IMMessage m) {
        String id = m.getSessionId();
        List<IMMessage> l = sessions.get(id);
        if (l == null) sessions.put(id, l = new ArrayList<>());
        l.add(m);
        Collections.sort(l, BY_TIME);
        Recent r = recents.get(id);
        if (r == null) recents.put(id, r = new Recent(id));
        if (r.last == null || r.last.getTime() <= m.getTime()) r.last = m;
        return r;
    }

    /** Stores m, uploads its file if it has one, then hands it to the server. */
    public static InvocationFuture<Void> send(IMMessage m) {
        InvocationFuture<Void> f = new InvocationFuture<>();
        String acc = account;
        m.setFromAccount(acc);
        m.setDirect(MsgDirectionEnum.Out);
        m.setStatus(MsgStatusEnum.sending);
        if (find(Collections.singletonList(m.getUuid())).isEmpty()) emit(RECENT, new ArrayList<RecentContact>(Collections.singleton(insert(m))));
        FileAttachment fa = m.getAttachment() instanceof FileAttachment ? (FileAttachment) m.getAttachment() : null;
        boolean upload = fa != null && fa.getUrl() == null;
        if (upload) m.setAttachStatus(AttachStatusEnum.transferring);
        pool.execute(() -> {
            JSONObject a = null;
            try {
                if (acc != null && upload) {
                    File file = new File(fa.getPath());
                    a = call("upload?name=" + URLEncoder.encode(file.getName(), "UTF-8"), file, m.getUuid());
                    if (code(a) == ResponseCode.RES_SUCCESS) fa.setUrl(a.getString("url"));
                }
                if (acc != null && (fa == null || fa.getUrl() != null)) a = call("send", json("accid", acc, "msg", wire(m)), null);
            } catch (Exception e) {
                Log.w(TAG, "send failed", e);
                a = null;
            }
            JSONObject answer = a;
            main(() -> {
                if (upload) m.setAttachStatus(fa.getUrl() != null ? AttachStatusEnum.transferred : AttachStatusEnum.fail);
                int c = code(answer);
                m.setStatus(c == ResponseCode.RES_SUCCESS ? MsgStatusEnum.success : MsgStatusEnum.fail);
                emit(STATUS, m);
                main(() -> f.done(c, null)); // after the status observers, as emit posts them
            });
        });
        return f;
    }

    private static JSONObject wire(IMMessage m) {
        MsgAttachment at = m.getAttachment();
        return json("uuid", m.getUuid(), "from", m.getFromAccount(), "to", m.getSessionId(), "type", m.getMsgType().name(),
                "content", m.getContent(), "attach", at == null ? null : at.toJson(false), "remoteExt", m.getRemoteExtension(),
                "time", m.getTime());
    }

    public static InvocationFuture<Void> receipt(String peer, long time) {
        return request("receipt", json("accid", account, "peer", peer, "time", time), null);
    }

    /** Zeroes the session's unread count and tells the server (and so the peer) it was read. */
    public static void clearUnread(String id) {
        Recent r = recents.get(id);
        if (r == null || r.unread == 0) return;
        r.unread = 0;
        emit(RECENT, new ArrayList<RecentContact>(Collections.singleton(r)));
        receipt(id, r.last.getTime());
    }

    public static void delete(IMMessage m) {
        List<IMMessage> l = sessions.get(m.getSessionId());
        if (l != null) l.remove(m);
    }

    public static void deleteRecent(String id) {
        recents.remove(id);
    }

    public static int totalUnread() {
        int n = 0;
        for (Recent r : recents.values()) n += r.unread;
        return n;
    }

    public static List<RecentContact> recents() {
        List<RecentContact> l = new ArrayList<>(recents.values());
        Collections.sort(l, (a, b) -> Long.compare(b.getTime(), a.getTime()));
        return l;
    }

    public static List<IMMessage> find(List<String> uuids) {
        List<IMMessage> r = new ArrayList<>();
        for (List<IMMessage> l : sessions.values()) for (IMMessage m : l) if (uuids.contains(m.getUuid())) r.add(m);
        return r;
    }

    public static List<IMMessage> query(IMMessage anchor, boolean older, int limit, boolean asc) {
        List<IMMessage> r = new ArrayList<>();
        List<IMMessage> l = sessions.get(anchor.getSessionId());
        if (l != null) for (IMMessage m : l) {
            if (!m.getUuid().equals(anchor.getUuid()) && (older ? m.getTime() <= anchor.getTime() : m.getTime() >= anchor.getTime())) r.add(m);
        }
        r = new ArrayList<>(older ? r.subList(Math.max(0, r.size() - limit), r.size()) : r.subList(0, Math.min(limit, r.size())));
        if (!asc) Collections.reverse(r);
        return r;
    }

    // ---- users

    public static InvocationFuture<List<NimUserInfo>> fetchUsers(List<String> accids) {
        return request("user", json("accids", accids), a -> {
            List<NimUserInfo> l = new ArrayList<>();
            JSONArray ua = a.optJSONArray("users");
            for (int i = 0; ua != null && i < ua.length(); i++) {
                JSONObject j = ua.getJSONObject(i);
                NimUserInfo u = new NimUserInfo(j.getString("accid"), j.optString("name"), j.optString("avatar"));
                users.put(u.getAccount(), u);
                l.add(u);
            }
            return l;
        });
    }

    /** A conversation; its last message carries most of what it shows. */
    private static final class Recent implements RecentContact {
        final String id;
        IMMessage last;
        int unread;
        long tag;
        Map<String, Object> extension;

        Recent(String id) {
            this.id = id;
        }

        @Override public String getContactId() { return id; }
        @Override public String getFromAccount() { return last.getFromAccount(); }
        @Override public String getFromNick() { NimUserInfo u = users.get(getFromAccount()); return u == null ? null : u.getName(); }
        @Override public SessionTypeEnum getSessionType() { return SessionTypeEnum.P2P; }
        @Override public String getRecentMessageId() { return last.getUuid(); }
        @Override public MsgTypeEnum getMsgType() { return last.getMsgType(); }
        @Override public MsgStatusEnum getMsgStatus() { return last.getStatus(); }
        @Override public void setMsgStatus(MsgStatusEnum status) { last.setStatus(status); }
        @Override public int getUnreadCount() { return unread; }
        @Override public String getContent() { return last.getContent(); }
        @Override public long getTime() { return last.getTime(); }
        @Override public MsgAttachment getAttachment() { return last.getAttachment(); }
        @Override public void setTag(long tag) { this.tag = tag; }
        @Override public long getTag() { return tag; }
        @Override public void setExtension(Map<String, Object> extension) { this.extension = extension; }
        @Override public Map<String, Object> getExtension() { return extension; }
    }
}
