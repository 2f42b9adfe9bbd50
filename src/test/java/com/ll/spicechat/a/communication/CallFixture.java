/*
 * Sets up each call test and tears it down. Before a test it grants the call permissions, signs A
 * in as a guest through the launcher and login screens, creates SocketService, waits until the
 * socket server reaches A, and makes a fresh peer B; after it, it destroys the service, closes B's
 * socket and logs out of the NIM SDK. The static helpers poll with ChatTest.await for started
 * intents, fragments, recycler rows and views by text. Peer uses form posts to the replacement API
 * and newline-ended JSON lines to the socket server, which a daemon thread queues for next.
 */
package com.ll.spicechat.a.communication;

import static com.ll.spicechat.im.ChatTest.await;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.faceunity.nama.utils.SharedPreferencesUtil;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ll.spicechat.Launcher;
import com.ll.spicechat.R;
import com.ll.spicechat.Servers;
import com.ll.spicechat.base.adapter.BaseRecyclerView;
import com.ll.spicechat.business.login.GuestLoginTest;
import com.ll.spicechat.im.IMChatActivity;
import com.ll.spicechat.z.SocketService;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ServiceController;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.Socket;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import io.agora.rtc.Constants;
import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.RtcEngine;
import stub.socket.SocketServer;

/**
 * What the call tests share: user A (the app, a guest on the main screen with its SocketService) and user B, a second
 * account that talks to the servers as its client would (the message socket; once it answers, the RTC stand-in).
 */
public abstract class CallFixture {
    Activity main;
    ServiceController<SocketService> service;
    int aId;
    Peer b;

    @Before
    public void signIn() throws Exception {
        NIMClient.getService(AuthService.class).logout();
        Servers.start();
        // Granted before any screen is built; a test that needs a denied permission revokes it
        // afterwards.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.CAMERA, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.BLUETOOTH_ADMIN);
        Activity login = Launcher.start();
        login.findViewById(R.id.tourist_login).performClick();
        Intent next = GuestLoginTest.awaitNext(login);
        main = open(next);
        service = Robolectric.buildService(SocketService.class).create();
        aId = SharedPreferencesUtil.getInstance(main).getUserBean().getUserId();
        // SocketServer.send returns false until A's user id has a live connection, so await
        // retries it until A is online and can be invited.
        await(() -> SocketServer.send(String.valueOf(aId), "{\"type\":\"hello\"}")); // A is logged in on the socket
        // B is made last: its aIdOf reads A's id from the stored user bean that the guest login
        // above set.
        b = new Peer();
    }

    @After
    public void signOut() throws Exception {
        // Closing B's socket also ends its reader thread, whose exception on close is swallowed.
        service.destroy();
        b.socket.close();
        NIMClient.getService(AuthService.class).logout();
    }

    /** A opens the chat with B and taps a call button; returns the call screen. */
    Activity placeCall(int button) throws Exception {
        IMChatActivity chat = openChat();
        chat.findViewById(button).performClick();
        // Only the video button maps to VideoCallActivity; any other button id expects
        // VoiceCallActivity.
        Class<?> screen = button == R.id.chat_video ? VideoCallActivity.class : VoiceCallActivity.class;
        return open(awaitStarted(screen, () -> Shadows.shadowOf(chat).getNextStartedActivity()));
    }

    IMChatActivity openChat() throws InterruptedException {
        Intent i = new Intent(main, IMChatActivity.class).putExtra("ContactId", b.accid).putExtra("name", b.name);
        IMChatActivity chat = Robolectric.buildActivity(IMChatActivity.class, i).setup().get();
        // Waits for the chat's userBean; placeCall and the recharge test tap call buttons only
        // after this.
        await(() -> chat.userBean != null);
        return chat;
    }

    /**
     * Builds and sets up the activity the intent names without settling the main looper; a class
     * that cannot be found surfaces as ClassNotFoundException.
     */
    static Activity open(Intent intent) throws Exception {
        @SuppressWarnings("unchecked")
        Class<Activity> c = (Class<Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(c, intent).setup().get();
    }

    /** The next screen of this class that the given source starts (other intents are passed over). */
    static Intent awaitStarted(Class<?> screen, java.util.function.Supplier<Intent> next) throws InterruptedException {
        Intent[] found = new Intent[1];
        await(() -> {
            // Each poll consumes intents from the source, so an intent for another screen that is
            // passed over cannot be awaited later.
            for (Intent i; (i = next.get()) != null; ) {
                System.out.println("started: " + i);
                // Intents without a component are passed over; the assignment yields a non-null
                // value, so returning it ends the wait.
                if (i.getComponent() != null && i.getComponent().getClassName().equals(screen.getName())) return (found[0] = i) != null;
            }
            return false;
        });
        return found[0];
    }

    static void clickText(Activity a, String text) {
        View v = findText(a.getWindow().getDecorView(), text);
        if (v == null) throw new AssertionError("no view \"" + text + "\"");
        v.performClick();
    }

    static View findText(View v, String text) {
        // Matches the whole text exactly, the TextView's text or else the content description, in
        // depth-first order with no visibility check; the first match wins.
        if (text.contentEquals(v instanceof TextView ? ((TextView) v).getText() : String.valueOf(v.getContentDescription()))) return v;
        if (!(v instanceof ViewGroup)) return null;
        for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            View f = findText(((ViewGroup) v).getChildAt(i), text);
            if (f != null) return f;
        }
        return null;
    }

    /** The first fragment of this class under the activity, once it has its view. */
    static <T extends Fragment> T awaitFragment(FragmentActivity a, Class<T> type) throws InterruptedException {
        Object[] found = new Object[1];
        await(() -> (found[0] = find(a.getSupportFragmentManager().getFragments(), type)) != null
                && ((Fragment) found[0]).getView() != null);
        return type.cast(found[0]);
    }

    /**
     * Goes depth-first over the fragment lists and descends into a fragment's child manager only
     * when that fragment is added.
     */
    private static Fragment find(List<Fragment> fragments, Class<?> type) {
        for (Fragment f : fragments) {
            if (type.isInstance(f)) return f;
            Fragment c = f.isAdded() ? find(f.getChildFragmentManager().getFragments(), type) : null;
            if (c != null) return c;
        }
        return null;
    }

    static View awaitRow(BaseRecyclerView list, int position) throws InterruptedException {
        View[] row = new View[1];
        await(() -> {
            // Null until that adapter position has a laid-out view holder, so the row may take
            // several polls.
            RecyclerView.ViewHolder h = list.getRealRecyclerView().findViewHolderForAdapterPosition(position);
            return (row[0] = h == null ? null : h.itemView) != null;
        });
        return row[0];
    }

    /**
     * Frame layout: a big-endian int giving the whole frame length including the 8-byte header,
     * then the type int, then the UTF-8 payload; for type 1 and payload "42" that is 10 bytes with
     * a length field of 10.
     */
    static byte[] frame(int type, String payload) {
        byte[] p = payload.getBytes(StandardCharsets.UTF_8);
        return java.nio.ByteBuffer.allocate(8 + p.length).putInt(8 + p.length).putInt(type).put(p).array();
    }

    /** Reads the socket's lines on a thread of its own. */
    static void read(Socket socket, java.util.function.Consumer<String> to) {
        // Runs until readLine returns null at end of stream or throws because the socket closed;
        // each line goes to the consumer on this thread.
        Thread reader = new Thread(() -> {
            try (BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8))) {
                for (String l; (l = in.readLine()) != null; ) to.accept(l);
            } catch (Exception closed) {
                // the connection ends
            }
        });
        reader.setDaemon(true);
        reader.start();
    }

    static JsonObject post(String path, String body) throws Exception {
        // The path is resolved against spicechat.server, which Servers.start set with a trailing
        // slash, so a relative path is appended to it; the body is sent as given, so callers
        // URL-encode the values.
        HttpURLConnection c = (HttpURLConnection) new URL(new URL(System.getProperty("spicechat.server")), path).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    /** User B: a guest account on its own device, logged in on the message socket. */
    static final class Peer {
        final int id;
        final String accid, name, head;
        final Socket socket;
        /**
         * Every line B's socket receives, parsed as a JSON object, in arrival order; next consumes
         * from it.
         */
        final BlockingQueue<JsonObject> lines = new LinkedBlockingQueue<>();
        /**
         * Set from the RTC event handler and read by await polls, so it is volatile for visibility
         * across threads.
         */
        volatile boolean muted;

        Peer() throws Exception {
            JsonObject h = new JsonObject();
            h.addProperty("deviceToken", UUID.randomUUID().toString());
            JsonObject user = post("match/user/userLogin/loginTourist.do", "head=" + URLEncoder.encode(h.toString(), "UTF-8"))
                    .getAsJsonObject("dataCollection");
            id = user.get("userId").getAsInt();
            accid = user.get("yunxinAccid").getAsString();
            name = user.get("nickName").getAsString();
            JsonObject session = new JsonObject();
            session.addProperty("session", user.get("session").getAsString());
            head = URLEncoder.encode(session.toString(), "UTF-8");
            // spicechat.socket.port is the port Servers.start bound, which may differ from
            // surefire's if that port was taken.
            socket = new Socket("127.0.0.1", Integer.getInteger("spicechat.socket.port"));
            read(socket, l -> lines.add(JsonParser.parseString(l).getAsJsonObject()));
            send("{\"type\":\"login\",\"userId\":\"" + id + "\"}");
        }

        void send(String line) throws Exception {
            socket.getOutputStream().write((line + "\n").getBytes(StandardCharsets.UTF_8));
        }

        /** The next line of this type that reaches B. */
        JsonObject next(String type) throws InterruptedException {
            JsonObject[] got = new JsonObject[1];
            await(() -> {
                // Lines of other types are discarded as they are polled, so a later call for such
                // a type waits for a new one.
                for (JsonObject o; (o = lines.poll()) != null; ) {
                    if (o.get("type").getAsString().equals(type)) return (got[0] = o) != null;
                }
                return false;
            });
            return got[0];
        }

        /** B accepts: the answer lifecycle, then B's RTC engine joins the order's channel. */
        void answer(String order, int profile) throws Exception {
            // Status "1" is the answer lifecycle, the same value A sends when it answers an
            // incoming call in CallTest.
            send("{\"type\":\"lifecycle\",\"orderid\":\"" + order + "\",\"userid\":\"" + id + "\",\"status\":\"1\"}");
            RtcEngine engine = RtcEngine.create(RuntimeEnvironment.getApplication(), "app", new IRtcEngineEventHandler() {
                @Override
                public void onUserMuteAudio(int uid, boolean mute) {
                    muted = mute;
                }
            });
            engine.setChannelProfile(profile);
            engine.setClientRole(Constants.CLIENT_ROLE_BROADCASTER);
            engine.joinChannel(null, order, "", id);
        }

        /** B orders a call to A on the server and sends A the invite as B's SocketService does. */
        String invite(String callType) throws Exception {
            // Any callType other than "video", "vioce" included, orders on the voice path, while
            // the call line keeps callType as passed.
            String kind = callType.equals("video") ? "video" : "voice";
            JsonObject order = post("order/" + kind + "/isLogin/create.do", "head=" + head + "&to_id=" + aIdOf())
                    .getAsJsonObject("dataCollection");
            // redisOrderId is the order id used in the invite and carried by later lifecycle and
            // end lines.
            String id = order.get("redisOrderId").getAsString();
            JsonObject from = new JsonObject();
            from.addProperty("orderid", id);
            from.addProperty("fromuserid", String.valueOf(this.id));
            from.addProperty("touserid", String.valueOf(aIdOf()));
            from.addProperty("fromYunxinid", accid);
            from.addProperty("fromnickname", name);
            from.addProperty("realTimeTranslation", false);
            JsonObject call = new JsonObject();
            call.addProperty("type", "call");
            call.addProperty("callType", callType);
            call.addProperty("to", String.valueOf(aIdOf()));
            call.addProperty("order", id);
            call.add("from", from);
            send(call.toString());
            return id;
        }

        private int aIdOf() {
            // Read from the app's stored user each time; B never signs into the app, so it holds
            // A.
            return SharedPreferencesUtil.getInstance(RuntimeEnvironment.getApplication()).getUserBean().getUserId();
        }
    }
}
