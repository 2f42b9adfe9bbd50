/*
 * Exercises one-to-one chat in the app under Robolectric, against a server whose base URL comes
 * from the system property spicechat.server. signIn logs in user A as a guest through the app's
 * login screen and builds the screen that login leads to. It then creates user B by posting to the
 * server: a guest login, followed by nim/login with B's session. Each test opens IMChatActivity
 * for B through openChat and sends text through its UI, while B's replies go through nim/send.
 * Every wait goes through await, which runs the main looper between checks. The static helpers
 * (await, awaitRow, text, post, imFragment) are shared with VisitorsTest.
 */
package com.ll.spicechat.im;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TabHost;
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
import com.ll.spicechat.business.message.im.IMFragment;
import com.netease.nimlib.NimCore;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.msg.MsgService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/** C1 and C2: user A (the app) chats with user B (a second account talking to the server as its client would). */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {
    /**
     * The screen that A's guest login leads to, kept set up for the whole test; it reaches the
     * messages tab and is the context each chat intent is started from.
     */
    private Activity main;
    /**
     * a is A's NIM account as stored by the app, while b and bName are B's NIM account and
     * nickname as taken from the server's guest-login reply.
     */
    private String a, b, bName;

    @Before
    public void signIn() throws Exception {
        // Logging out first means a previous test's account cannot already satisfy the wait on
        // NimCore.account below.
        NIMClient.getService(AuthService.class).logout(); // the NIM stand-in's state is static
        Servers.start();
        Activity login = Launcher.start();
        login.findViewById(R.id.tourist_login).performClick();
        // The returned intent names the screen the login starts, which classOf resolves so that
        // screen can be built with the same intent.
        Intent next = GuestLoginTest.awaitNext(login);
        main = Robolectric.buildActivity(classOf(next), next).setup().get();
        a = SharedPreferencesUtil.getInstance(main).getUserBean().getYunxinAccid();
        // Waits until the NIM core reports A's account as signed in, before B sends anything
        // addressed to a.
        await(() -> a.equals(NimCore.account));
        // B: a guest on another device, signed in to NIM with its session
        JsonObject head = new JsonObject();
        head.addProperty("deviceToken", UUID.randomUUID().toString());
        // The body starts with "head=" rather than "{", so post sends it form-encoded;
        // dataCollection in the reply holds B's account, nickname and session.
        JsonObject user = post("match/user/userLogin/loginTourist.do", "head=" + URLEncoder.encode(head.toString(), "UTF-8"))
                .getAsJsonObject("dataCollection");
        b = user.get("yunxinAccid").getAsString();
        bName = user.get("nickName").getAsString();
        JsonObject nim = new JsonObject();
        nim.addProperty("accid", b);
        nim.addProperty("token", user.get("session").getAsString());
        // This body starts with "{", so it goes out as JSON; any code other than 200 fails the
        // setup before a test runs.
        assertEquals(200, post("nim/login", nim.toString()).get("code").getAsInt());
    }

    @After
    public void signOut() {
        // Leaves NIM signed out for whatever runs next.
        NIMClient.getService(AuthService.class).logout();
    }

    @SuppressWarnings("unchecked")
    private static Class<FragmentActivity> classOf(Intent i) throws ClassNotFoundException {
        // The cast is unchecked, so the only check on the class is the later cast of main to
        // FragmentActivity in imFragment.
        return (Class<FragmentActivity>) Class.forName(i.getComponent().getClassName());
    }

    @Test
    public void conversationListShowsUnreadReplyOpensAndDeletes() throws Exception {
        ActivityController<IMChatActivity> chat = openChat();
        send(chat.get(), "hello B");
        // The chat is torn down before B replies, so the reply arrives with no chat for B open and
        // is expected to count as unread.
        chat.pause().stop().destroy();
        bReplies("hi A, from B");

        ((TabHost) main.findViewById(android.R.id.tabhost)).setCurrentTab(3); // messages tab
        BaseRecyclerView list = imFragment(main).getView().findViewById(R.id.recyclerView);
        View row = awaitRow(list, 0);
        // Polls because the conversation row is filled in asynchronously; all three texts are read
        // from the same captured row view.
        await(() -> "1".equals(text(row, R.id.unread)) && text(row, R.id.content).equals("hi A, from B")
                && text(row, R.id.name).equals(bName));
        assertEquals(View.VISIBLE, row.findViewById(R.id.unread).getVisibility());

        row.performClick();
        // Robolectric only records the started intent, so the chat screen is not built here; the
        // test checks only its class and the ContactId extra.
        Intent open = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(IMChatActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(b, open.getStringExtra("ContactId"));

        row.performLongClick();
        // The test expects a tap on the photo view of the newest dialog to remove the
        // conversation, which is then awaited as an empty adapter.
        ShadowDialog.getLatestDialog().findViewById(R.id.photo).performClick();
        await(() -> list.getAdapter().getData().isEmpty());
    }

    @Test
    public void chatHistoryHoldsBothMessagesAndLongPressDeletes() throws Exception {
        ActivityController<IMChatActivity> first = openChat();
        send(first.get(), "are you there?");
        first.pause().stop().destroy();
        bReplies("yes I am");
        // Waiting for exactly one unread message makes sure B's reply is stored before the chat is
        // reopened and loads its history.
        await(() -> NIMClient.getService(MsgService.class).getTotalUnreadCount() == 1);

        IMChatActivity chat = openChat().get();
        // History is expected oldest first: A's question at position 0 and B's reply at position
        // 1.
        await(() -> chat.recyclerView.getAdapter().getData().size() == 2);
        assertEquals("are you there?", text(awaitRow(chat.recyclerView, 0), R.id.content));
        View reply = awaitRow(chat.recyclerView, 1);
        assertEquals("yes I am", text(reply, R.id.content));

        // The long press goes to the content view inside the row, not to the row itself.
        reply.findViewById(R.id.content).performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.photo).performClick();
        await(() -> chat.recyclerView.getAdapter().getData().size() == 1);
        chat.finish();
        // A freshly built activity reloads its history, so a size of 1 here shows the deletion
        // outlived the first chat's adapter.
        IMChatActivity again = openChat().get(); // the deleted message stays gone
        await(() -> again.recyclerView.getAdapter().getData().size() == 1);
        assertEquals("are you there?", text(awaitRow(again.recyclerView, 0), R.id.content));
    }

    @Test
    public void replyInChatReopenedFromBackgroundIsNotUnread() throws Exception {
        ActivityController<IMChatActivity> chat = openChat();
        chat.pause().stop().restart().start().resume(); // home, then back to the chat
        bReplies("back again");
        // imMessageList reaches 1 only once the reply has reached the resumed chat; the unread
        // total is checked only after that.
        await(() -> chat.get().imMessageList.size() == 1);
        assertEquals(0, NIMClient.getService(MsgService.class).getTotalUnreadCount());
    }

    private ActivityController<IMChatActivity> openChat() throws InterruptedException {
        // The peer is identified by the ContactId extra; name is a fixed display label.
        Intent i = new Intent(main, IMChatActivity.class).putExtra("ContactId", b).putExtra("name", "B");
        ActivityController<IMChatActivity> c = Robolectric.buildActivity(IMChatActivity.class, i).setup();
        await(() -> c.get().userBean != null); // the peer's profile (getProfile230.do)
        return c;
    }

    private static void send(IMChatActivity chat, String text) throws InterruptedException {
        // Counting first means send works whatever history the chat has already loaded.
        int before = chat.imMessageList.size();
        chat.messageEditText.setText(text);
        chat.findViewById(R.id.send_text).performClick();
        await(() -> chat.imMessageList.size() == before + 1);
    }

    /** B's client sends a text to A (nim/send). */
    private void bReplies(String text) throws Exception {
        JsonObject msg = new JsonObject();
        msg.addProperty("uuid", UUID.randomUUID().toString());
        msg.addProperty("from", b);
        msg.addProperty("to", a);
        msg.addProperty("type", "text");
        msg.addProperty("content", text);
        // Milliseconds since the epoch, taken from the test machine's clock.
        msg.addProperty("time", System.currentTimeMillis());
        JsonObject body = new JsonObject();
        body.addProperty("accid", b);
        body.add("msg", msg);
        assertEquals(200, post("nim/send", body.toString()).get("code").getAsInt());
    }

    /** The messages tab's IMFragment in main, once its view is made. */
    public static IMFragment imFragment(Activity main) throws InterruptedException {
        // A one-element array lets the lambda store the fragment it finds.
        IMFragment[] found = new IMFragment[1];
        // Both the fragment and its view must exist, because callers look up views in it right
        // away.
        await(() -> (found[0] = find(((FragmentActivity) main).getSupportFragmentManager().getFragments())) != null
                && found[0].getView() != null);
        return found[0];
    }

    /**
     * Searches depth-first, going into the child fragments only of fragments that are added, and
     * returns the first IMFragment found or null if there is none.
     */
    private static IMFragment find(List<Fragment> fragments) {
        for (Fragment f : fragments) {
            if (f instanceof IMFragment) return (IMFragment) f;
            IMFragment c = f.isAdded() ? find(f.getChildFragmentManager().getFragments()) : null;
            if (c != null) return c;
        }
        return null;
    }

    public static View awaitRow(BaseRecyclerView list, int position) throws InterruptedException {
        View[] row = new View[1];
        await(() -> {
            // Returns null for positions that have not been laid out.
            RecyclerView.ViewHolder h = list.getRealRecyclerView().findViewHolderForAdapterPosition(position);
            // Scrolls only to positions the adapter has, so asking for a row past the end just
            // keeps await looping until it times out.
            if (h == null && list.getAdapter() != null && position < list.getAdapter().getItemCount()) {
                list.getRealRecyclerView().scrollToPosition(position); // a row below the fold
            }
            return (row[0] = h == null ? null : h.itemView) != null;
        });
        return row[0];
    }

    public static String text(View row, int id) {
        // Expects the view with this id to be a TextView; a missing view or another view type
        // throws instead of returning text.
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    public static void await(BooleanSupplier done) throws InterruptedException {
        // Up to 200 rounds, each advancing the main looper by 25 ms and then sleeping 25 ms, so a
        // timeout comes after about 5 s of real time.
        for (int i = 0; i < 200; i++) {
            ShadowLooper.idleMainLooper(25, TimeUnit.MILLISECONDS); // delayed posts (the chat redraws its list 200 ms later)
            // The condition is checked only after idling, so even one that is already true costs
            // one round.
            if (done.getAsBoolean()) return;
            Thread.sleep(25);
        }
        throw new AssertionError("timed out");
    }

    public static JsonObject post(String path, String body) throws Exception {
        // path is resolved relative to the base URL, so a base that does not end in a slash loses
        // its last path segment.
        HttpURLConnection c = (HttpURLConnection) new URL(new URL(System.getProperty("spicechat.server")), path).openConnection();
        c.setDoOutput(true);
        // The content type is chosen by the first character: "{" means JSON, anything else is
        // form-encoded.
        c.setRequestProperty("Content-Type", body.startsWith("{") ? "application/json" : "application/x-www-form-urlencoded");
        // Writing the body to the output stream is what makes the request a POST rather than the
        // default GET.
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.getBytes(StandardCharsets.UTF_8));
        }
        // getInputStream throws for an HTTP error status, so such a reply fails the test instead
        // of being parsed.
        try (InputStream in = c.getInputStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }
}
