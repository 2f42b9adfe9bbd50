/*
 * Robolectric tests for three profile rules, run against the test server: a search for an ID no
 * user holds, the report form's checks, and chatting with a peer on either side of a blacklist.
 * Each test signs in a guest through SocialSteps, drives the app's screens, then reads or changes
 * the server's State under its lock. The blacklist test also acts as a second user by posting form
 * requests straight to the server. The NIM client's session is static, so the chat test logs it
 * out before it starts and again at its end.
 */
package com.ll.spicechat.business.profire;

import static com.ll.spicechat.business.profire.SocialSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.faceunity.nama.utils.SharedPreferencesUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.ll.spicechat.Launcher;
import com.ll.spicechat.R;
import com.ll.spicechat.base.adapter.BaseRecyclerView;
import com.ll.spicechat.business.home.search.SearchActivity;
import com.ll.spicechat.business.main.MainActivity;
import com.ll.spicechat.im.IMChatActivity;
import com.ll.spicechat.module.bean.im.ChatMessageEntry;
import com.netease.nimlib.NimCore;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import stub.server.State;

/** The rules B3 and B6 rest on: an unknown ID, the report form's checks, chatting with a blacklisted peer. */
@RunWith(RobolectricTestRunner.class)
public class ProfileRulesTest {

    @Test
    public void unknownIdShowsTheEmptySearch() throws Exception {
        // The search helper from ProfileJobsTest types this ID into the search screen and returns
        // that screen.
        SearchActivity search = ProfileJobsTest.search(signedIn(), "99999999");
        BaseRecyclerView list = search.findViewById(R.id.recyclerView);
        await(() -> list.getAdapter().getItemCount() == 1); // the empty_search view, no rows
        // The one adapter item is checked by its view type, which shows it is the empty view and
        // not a user row.
        assertEquals(BaseQuickAdapter.EMPTY_VIEW, list.getAdapter().getItemViewType(0));
        assertTrue(list.getData().isEmpty());
        await(() -> Launcher.describe(search).contains(search.getString(R.string.search_no_user))); // and says so
    }

    @Test
    public void reportNeedsAnEmailButNoReason() throws Exception {
        MainActivity main = signedIn();
        // me() reads the signed-in user from the server's user map by the stored user id, and
        // peer() creates a second user whose profile is already filled in.
        State.User me = me(), p = peer("Spammer");
        ProfireNewActivity profile = ProfileJobsTest.profile(main, p);
        // R.id.camera in the profile's more menu starts the report screen, and next() builds
        // whatever activity was started last.
        ProfileJobsTest.more(profile).findViewById(R.id.camera).performClick();
        ComplaintActivity report = next(profile);
        report.findViewById(R.id.menu).performClick(); // no e-mail
        // The first submit, with the e-mail field empty, is refused with this toast.
        assertEquals(report.getString(R.string.tip_empty_email), ShadowToast.getTextOfLatestToast());
        ((EditText) report.findViewById(R.id.complaint_email_edit)).setText("me@example.com");
        // A condition that is already true makes await idle the main looper for a single 25 ms
        // step, so pending main-thread work runs before the second click.
        await(() -> true);
        report.findViewById(R.id.menu).performClick(); // an empty reason: the reason picked (1) is enough
        // The complaint is written on a server thread, so this polls the shared list until one
        // from the signed-in user appears.
        await(() -> state().complaints.stream().anyMatch(c -> c.from() == me.userId));
        State.Complaint c = sync(() -> state().complaints.stream().filter(x -> x.from() == me.userId).findFirst().get());
        assertEquals(p.userId, c.about());
        assertEquals(1, c.category());
        // The reason text and the image list reach the server as empty strings, not as missing
        // values.
        assertEquals("", c.reason());
        assertEquals("", c.images());
    }

    /** Blocked by the peer, my text stays on my screen as a blacklist notice; having blocked them, it goes out. */
    @Test
    public void chatWithABlacklistedPeer() throws Exception {
        NIMClient.getService(AuthService.class).logout(); // the NIM stand-in's state is static
        MainActivity main = signedIn();
        State.User me = me();
        String mine = me.yunxinAccid;
        // Waits until the NIM client's account is the new guest's, so that the messages below go
        // out as this user.
        await(() -> mine.equals(NimCore.account));
        JsonObject head = new JsonObject();
        // The nano-time suffix makes the device token unique, so the lookup on the next lines can
        // only find the guest that this login creates.
        head.addProperty("deviceToken", "blacklist-peer-" + System.nanoTime());
        post("match/user/userLogin/loginTourist.do", "head=" + URLEncoder.encode(head.toString(), "UTF-8"));
        State.User b = sync(() -> state().find(u -> head.get("deviceToken").getAsString().equals(u.device)));
        // A session header for user B, so that the blacklist requests act as B.
        String bHead = "{\"session\":\"" + b.session + "\"}";
        // B blocks the signed-in user, so A's next message should be stopped.
        post("match/userFriend/isLogin/blacklistFriend.do", "head=" + URLEncoder.encode(bHead, "UTF-8") + "&blacklistedId=" + me.userId);

        IMChatActivity chat = openChat(main, b);
        send(chat, "hello?");
        // The newest entry in the chat list is wrapped as a ChatMessageEntry, and its type must be
        // the blacklist notice.
        assertEquals(ChatMessageEntry.BLACK_LIST, new ChatMessageEntry(chat.imMessageList.get(chat.imMessageList.size() - 1)).getItemType());
        // The server's message log holds nothing from A to B, which shows the text never left the
        // device.
        assertTrue(sync(() -> state().msgs.stream().noneMatch(m -> m.from().equals(mine) && m.to().equals(b.yunxinAccid))));
        chat.finish();

        // B lifts the block, and then A blocks B with A's own stored session; a block that A
        // places must not stop A's own messages.
        post("match/userFriend/isLogin/removeBlacklist.do", "head=" + URLEncoder.encode(bHead, "UTF-8") + "&blacklistedId=" + me.userId);
        String myHead = "{\"session\":\"" + SharedPreferencesUtil.getInstance(main).getSession() + "\"}";
        post("match/userFriend/isLogin/blacklistFriend.do", "head=" + URLEncoder.encode(myHead, "UTF-8") + "&blacklistedId=" + b.userId);
        send(openChat(main, b), "sorry, blocked you");
        await(() -> state().msgs.stream().anyMatch(m -> m.from().equals(mine) && m.to().equals(b.yunxinAccid)));
        // Logs out again so that the static client state does not carry into the next test.
        NIMClient.getService(AuthService.class).logout();
    }

    private static IMChatActivity openChat(MainActivity main, State.User peer) throws InterruptedException {
        // ContactId is the peer's IM account, and the chat screen reads it from the intent.
        Intent i = new Intent(main, IMChatActivity.class).putExtra("ContactId", peer.yunxinAccid).putExtra("name", peer.nickName);
        IMChatActivity chat = Robolectric.buildActivity(IMChatActivity.class, i).setup().get();
        // The chat is only ready once the peer's profile has loaded; until then userBean is null.
        await(() -> chat.userBean != null); // the peer's profile (getProfile230.do)
        return chat;
    }

    private static void send(IMChatActivity chat, String text) throws InterruptedException {
        // The list grows by exactly one whether the text is sent or held back as a blacklist
        // notice, so this works for both cases in the test.
        int before = chat.imMessageList.size();
        chat.getMessageEditText().setText(text);
        chat.findViewById(R.id.send_text).performClick();
        await(() -> chat.imMessageList.size() == before + 1);
    }

    private static void post(String path, String body) throws Exception {
        // The path is resolved against the server's base URL with new URL(base, path), so the base
        // must end in '/'; otherwise its last path segment would be replaced.
        HttpURLConnection c = (HttpURLConnection) new URL(new URL(System.getProperty("spicechat.server")), path).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.getBytes(StandardCharsets.UTF_8));
        }
        // The server must answer with resultCode 1; if the HTTP status is an error, getInputStream
        // throws an exception instead.
        assertEquals(1, com.google.gson.JsonParser.parseString(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8))
                .getAsJsonObject().get("resultCode").getAsInt());
    }
}
