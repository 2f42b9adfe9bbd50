/*
 * Robolectric tests of the live-room screens, where the app talks to a local stub HTTP server and
 * socket server and every other party is a Peer: a guest signed in over HTTP, with its profile
 * filled in and its own socket connection. A typical test opens a room as a peer host, starts the
 * app's main screen and socket service, taps the room in the live grid, then drives the viewing
 * activity. It checks both the app's views and the lines the peer's socket receives. Coins, user
 * type and server pauses come from editing Servers.start().state under a lock on it. Every check
 * goes through polling helpers that idle the main looper between tries and fail after a fixed
 * number of rounds.
 */
package com.ll.spicechat.business.liveroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.faceunity.nama.utils.SharedPreferencesUtil;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ll.spicechat.Launcher;
import com.ll.spicechat.R;
import com.ll.spicechat.Servers;
import com.ll.spicechat.base.adapter.BaseRecyclerView;
import com.ll.spicechat.business.liveroom.bean.LiveRoomBean;
import com.ll.spicechat.business.liveroom.view.activity.LiveOnlineUserActivity;
import com.ll.spicechat.business.liveroom.view.activity.LiveRoomAnchorCloseActivity;
import com.ll.spicechat.business.liveroom.view.activity.LiveRoomAnchorManageActivity;
import com.ll.spicechat.business.liveroom.view.activity.LiveRoomBaseActivity;
import com.ll.spicechat.business.liveroom.view.activity.LiveRoomTextSendActivity;
import com.ll.spicechat.business.liveroom.view.activity.LiveRoomUserCloseActivity;
import com.ll.spicechat.business.liveroom.view.activity.LiveViewingActivity;
import com.ll.spicechat.business.liveroom.view.fragment.LiveRoomRecommendFragment;
import com.ll.spicechat.business.main.MainActivity;
import com.ll.spicechat.business.main.MainScreenTest;
import com.ll.spicechat.module.bean.HomeBean;
import com.ll.spicechat.widget.HornScrollTextView;
import com.ll.spicechat.z.SocketService;
import com.ll.spicechat.business.home.search.SearchActivity;
import com.ll.spicechat.business.profire.ProfileJobsTest;
import com.ll.spicechat.business.profire.SocialSteps;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import io.agora.rtc.Constants;
import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.RtcEngine;
import stub.server.State;

/** D1-D9: live rooms between the app's user and other users' clients (HTTP and the socket server). */
@RunWith(RobolectricTestRunner.class)
public class LiveRoomTest {
    /**
     * Set by start(); the anchor test replaces it with the activity returned by a relaunch.
     */
    private MainActivity main;

    /** Another user's client: a guest with a finished profile, its session and its socket. */
    static final class Peer {
        /**
         * The peer's server user id, its nickname Peer<id>, its session, and the reader and socket
         * of its socket-server connection.
         */
        int id;
        String name, session;
        BufferedReader in;
        Socket socket;

        /**
         * Steps run in a fixed order: guest login to obtain id and session, profile completion
         * with that session, optional promotion to anchor, then socket connect and socket login. A
         * random device token gives every Peer a new server user.
         */
        Peer(boolean anchor) throws Exception {
            Servers.start();
            JsonObject head = new JsonObject();
            head.addProperty("deviceToken", UUID.randomUUID().toString());
            // Uses the bare post because no session exists yet; dataCollection of the reply
            // carries userId and session.
            JsonObject u = post("match/user/userLogin/loginTourist.do", "head", head.toString()).getAsJsonObject("dataCollection");
            id = u.get("userId").getAsInt();
            session = u.get("session").getAsString();
            name = "Peer" + id;
            // Fills in nickname, age, sex and a portrait served by the stub server, all through
            // call so a failed result code fails the test.
            call("match/userinfo/isLogin/perfect/userData.do", "nickName", name, "userAge", "25", "sex", "2",
                    "portrait", System.getProperty("spicechat.server") + "files/welcome.png");
            // the operators' review of the anchor request (E5) sets userType 1 on the server
            if (anchor) synchronized (Servers.start().state) {
                // The shared state is edited only while holding its lock, as everywhere else in
                // this class.
                Servers.start().state.users.get(id).userType = 1;
            }
            socket = new Socket("127.0.0.1", Integer.getInteger("spicechat.socket.port"));
            // The 100 ms read timeout keeps readLine in await from blocking, so each polling round
            // can also idle the app's looper.
            socket.setSoTimeout(100);
            in = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8));
            // Socket messages are single JSON lines; the login line names the peer's id and
            // session.
            line("{\"type\":\"login\",\"userId\":\"" + id + "\",\"session\":\"" + session + "\"}");
        }

        /**
         * Prepends head={"session":...} to the given name and value pairs, so call(p, "roomId",
         * "5") sends head=...&roomId=5. It asserts resultCode 1, printing the whole reply on
         * failure.
         */
        JsonObject call(String path, String... kv) throws Exception {
            String[] all = new String[kv.length + 2];
            all[0] = "head";
            all[1] = "{\"session\":\"" + session + "\"}";
            System.arraycopy(kv, 0, all, 2, kv.length);
            JsonObject o = post(path, all);
            assertEquals(o.toString(), 1, o.get("resultCode").getAsInt());
            return o;
        }

        void line(String json) throws Exception {
            OutputStream out = socket.getOutputStream();
            // A newline ends each message; flushing sends it at once instead of leaving it
            // buffered.
            out.write((json + "\n").getBytes(StandardCharsets.UTF_8));
            out.flush();
        }

        /** Waits (turning the app's looper) for a socket line holding every part. */
        String await(String... parts) throws Exception {
            // Each round idles the looper for 25 ms and then reads at most one line; lines that
            // lack a part are consumed and dropped, so a later await cannot see them.
            for (int i = 0; i < 200; i++) {
                ShadowLooper.idleMainLooper(25, TimeUnit.MILLISECONDS);
                try {
                    String l = in.readLine();
                    // A null line means the stream ended, and it never matches.
                    boolean all = l != null;
                    for (String p : parts) all &= l != null && l.contains(p);
                    if (all) return l;
                } catch (SocketTimeoutException e) {
                    // nothing yet
                }
            }
            throw new AssertionError("no line with " + String.join(", ", parts));
        }

        String openRoom(String name) throws Exception {
            // The room id comes back as a JSON number; dropping ".0" turns a reply of 42.0 into
            // the id string "42".
            return call("match/live_room/saveLiveRoom.do", "roomName", name).get("dataCollection").getAsString().replace(".0", "");
        }
    }

    /**
     * kv alternates names and values and must have even length; values are URL-encoded, names are
     * sent as given. The reply body must parse as a JSON object.
     */
    static JsonObject post(String path, String... kv) throws Exception {
        StringBuilder b = new StringBuilder();
        // Only pairs after the first get a leading ampersand, giving a=1&b=2.
        for (int i = 0; i < kv.length; i += 2) b.append(i == 0 ? "" : "&").append(kv[i]).append('=').append(URLEncoder.encode(kv[i + 1], "UTF-8"));
        HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("spicechat.server") + path).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream os = c.getOutputStream()) {
            os.write(b.toString().getBytes(StandardCharsets.UTF_8));
        }
        return JsonParser.parseString(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    @Before
    public void signIn() throws Exception {
        Servers.start();
        // the service of an earlier test in this JVM: gone, as with a new process
        if (SocketService.getInstance() != null) SocketService.getInstance().onDestroy();
    }

    /** Signs in as a guest; the main screen's live tab is shown and the socket service runs as the app starts it. */
    private void start() throws Exception {
        // Robolectric records started services without running them, so start() takes the
        // SocketService intent the main screen started and creates the service itself. It then
        // polls SocketServer.send to the app user's id with a type none line until it returns
        // true, so the app's socket is connected before the test continues.
        main = MainScreenTest.signedIn();
        Intent svc;
        // Pops started-service intents until the SocketService one; other services are skipped and
        // a null means none is left.
        do svc = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        while (svc != null && !svc.getComponent().getClassName().equals(SocketService.class.getName()));
        assertTrue("the main screen starts the socket service", svc != null);
        Robolectric.buildService(SocketService.class, svc).create();
        String me = String.valueOf(myId());
        await(() -> stub.socket.SocketServer.send(me, "{\"type\":\"none\"}"));
    }

    private int myId() {
        // The app user's id is read from the user bean stored by sign-in.
        return SharedPreferencesUtil.getInstance(main).getUserBean().getUserId();
    }

    /** The live tab's room grid. */
    private BaseRecyclerView grid() throws Exception {
        // The one-element array lets the lambda hand the found fragment out; the wait also covers
        // its view not being created yet.
        LiveRoomRecommendFragment[] f = new LiveRoomRecommendFragment[1];
        await(() -> (f[0] = find(main.getSupportFragmentManager().getFragments())) != null && f[0].getView() != null);
        return f[0].getView().findViewById(R.id.recyclerView);
    }

    private static LiveRoomRecommendFragment find(List<Fragment> fragments) {
        for (Fragment f : fragments) {
            if (f instanceof LiveRoomRecommendFragment) return (LiveRoomRecommendFragment) f;
            // Only added fragments have their child managers searched, depth-first.
            LiveRoomRecommendFragment c = f.isAdded() ? find(f.getChildFragmentManager().getFragments()) : null;
            if (c != null) return c;
        }
        return null;
    }

    /** Taps the room's cell in the grid and returns what that opens (null if nothing). */
    private Intent tapRoom(String roomName) throws Exception {
        // Polls the grid's data until a row has the room name; when several match, the last index
        // wins.
        BaseRecyclerView grid = grid();
        int[] at = {-1};
        await(() -> {
            List<?> rows = grid.getData();
            for (int i = 0; i < rows.size(); i++) if (roomName.equals(((HomeBean) rows.get(i)).getRoomName())) at[0] = i;
            return at[0] >= 0;
        });
        RecyclerView rv = grid.getRealRecyclerView();
        layout(rv);
        // Adapter positions count header rows before the data, so with one header data row 3 sits
        // at position 4.
        int header = grid.getAdapter().getHeaderLayoutCount();
        rv.scrollToPosition(at[0] + header);
        // Layout before the scroll gives the RecyclerView a size, and layout after it binds the
        // row, so findViewHolderForAdapterPosition finds it.
        layout(rv);
        rv.findViewHolderForAdapterPosition(at[0] + header).itemView.performClick();
        // Up to 80 rounds of idling plus 25 ms sleeps; null means the tap started no activity, as
        // for a kicked viewer.
        for (int i = 0; i < 80; i++) {
            ShadowLooper.idleMainLooper();
            Intent next = Shadows.shadowOf(main).getNextStartedActivity();
            if (next != null) return next;
            Thread.sleep(25);
        }
        return null;
    }

    private LiveViewingActivity enter(String roomName) throws Exception {
        Intent i = tapRoom(roomName);
        assertEquals(LiveViewingActivity.class.getName(), i.getComponent().getClassName());
        // setup drives the activity through its creation and resume so its views exist.
        return Robolectric.buildActivity(LiveViewingActivity.class, i).setup().get();
    }

    private static <T extends Activity> T open(Activity from, Class<T> type) throws Exception {
        Intent[] next = new Intent[1];
        // Robolectric records started activities without launching them, so open waits for the
        // intent, checks its class and builds the activity.
        await(() -> (next[0] = Shadows.shadowOf(from).getNextStartedActivity()) != null);
        assertEquals(type.getName(), next[0].getComponent().getClassName());
        return Robolectric.buildActivity(type, next[0]).setup().get();
    }

    @Test
    public void browseWatchTalkAndLeave() throws Exception {
        Peer host = new Peer(true);
        // The host id in the name keeps each test's room name distinct.
        String room = "Evening talk " + host.id;
        String roomId = host.openRoom(room);
        start();
        // D1: the ticker names the anchor who is live, the grid holds the room
        HornScrollTextView ticker = main.findViewById(R.id.scroll_text);
        // The ticker's current view must read exactly "<host name> is live: <room>".
        await(() -> ((TextView) ticker.getCurrentView()).getText().toString().equals(host.name + " is live: " + room));

        // D2: entering shows the host card and me among the guests; the host's client sees me join
        LiveViewingActivity live = enter(room);
        await(() -> text(live, R.id.anchor_nick_name).equals(host.name));
        assertEquals("ID:" + host.id, text(live, R.id.anchor_show_id));
        // The host's socket must receive a JoinRoom line carrying the app user's id.
        host.await("JoinRoom", "\"userId\":" + myId());
        BaseRecyclerView guests = live.findViewById(R.id.live_online_user);
        // The guest list must hold exactly one entry, the app user.
        await(() -> guests.getData().size() == 1 && String.valueOf(myId()).equals(((LiveRoomBean) guests.getData().get(0)).getUserId()));

        // D3: the host's line reaches my message list; mine reaches the host
        host.line("{\"type\":\"group\",\"roomId\":\"" + roomId + "\",\"message\":{\"typeEnum\":\"ChatMessage\",\"roomId\":\"" + roomId
                + "\",\"body\":\"{\\\"content\\\":\\\"welcome all\\\"}\",\"sender\":{\"userId\":" + host.id + ",\"nickName\":\"" + host.name + "\"}}}");
        // The group line sent above holds a message whose body is JSON inside a JSON string, hence
        // the double escaping; its content must appear in this list.
        RecyclerView messages = live.findViewById(R.id.recyclerview);
        await(() -> shows(messages, "welcome all"));
        live.findViewById(R.id.user_message).performClick();
        LiveRoomTextSendActivity send = open(live, LiveRoomTextSendActivity.class);
        ((TextView) send.findViewById(R.id.edittext_view)).setText("hello host");
        send.findViewById(R.id.send_view).performClick();
        // The host's socket receives a ChatMessage line with the text, and the app lists the sent
        // message too.
        host.await("ChatMessage", "hello host");
        await(() -> shows(messages, "hello host"));

        // D5: the host's card for a viewer: no manage row; "@Ta" addresses the host
        live.findViewById(R.id.anchor_portrait).performClick();
        // The user card opens in a popup or dialog, not in the activity's own views, so it is
        // found through the window roots.
        View card = await(R.id.live_user_name);
        await(() -> text(card).equals(host.name));
        assertEquals(View.GONE, await(R.id.live_user_remind).getRootView().findViewById(R.id.live_user_administration).getVisibility());
        await(R.id.live_user_remind).performClick();
        LiveRoomTextSendActivity at = open(live, LiveRoomTextSendActivity.class);
        TextView edit = at.findViewById(R.id.edittext_view);
        // The prefilled text is "@", the host name and two spaces, and the typed text is appended
        // after it.
        assertEquals("@" + host.name + "  ", edit.getText().toString());
        edit.append("see you");
        at.findViewById(R.id.send_view).performClick();
        // The sent line must name the host as atUser and contain the typed text.
        host.await("see you", "atUser", host.name);

        // D9: a viewer leaves: the host's client sees it
        live.findViewById(R.id.hangup_btn).performClick();
        // Hanging up as a viewer finishes the activity and sends LeaveRoom to the host's socket.
        await(live::isFinishing);
        host.await("LeaveRoom", "\"userId\":" + myId());
    }

    /** B3: searching a live host's ID shows the live icon, which enters the room. */
    @Test
    public void searchFindsALiveHostAndEntersTheRoom() throws Exception {
        Peer host = new Peer(true);
        host.openRoom("Found " + host.id);
        start();
        // Searches by the host's numeric id; the first result row must show the live icon, and
        // tapping it opens the viewing screen.
        SearchActivity search = ProfileJobsTest.search(main, String.valueOf(host.id));
        View live = SocialSteps.row(search.findViewById(R.id.recyclerView), 0).findViewById(R.id.icon_live);
        assertEquals(View.VISIBLE, live.getVisibility());
        live.performClick();
        assertEquals(LiveViewingActivity.class, open(search, LiveViewingActivity.class).getClass());
    }

    @Test
    public void giftWithoutCoinsAndEmptyRanking() throws Exception {
        Peer host = new Peer(true);
        String room = "Gift room " + host.id;
        String roomId = host.openRoom(room);
        start();
        LiveViewingActivity live = enter(room);
        RecyclerView messages = live.findViewById(R.id.recyclerview);
        // D4: a new account has no coins: the one-tap gift is refused and no gift line shows
        live.findViewById(R.id.fast_gift_btn).performClick();
        // The one-tap gift asks for confirmation in a dialog.
        await(R.id.dialog_sure).performClick();
        MainScreenTest.settle();
        assertTrue(!shows(messages, live.getString(R.string.live_send_out)));
        // The server reports roomRevenue 0, so the refused gift charged and credited nothing.
        assertEquals(0, ((JsonObject) host.call("chatx-api/api/svces/getLiveRoomGuests.do", "roomId", roomId)
                .get("dataCollection")).get("roomRevenue").getAsInt());

        // D8: the contribution ranking of the host: nobody has given yet
        live.findViewById(R.id.live_room_revenue).performClick();
        // With no gifts the ranking shows its empty-state text.
        View ranking = await(R.id.empty_text);
        assertEquals(View.VISIBLE, ranking.getVisibility());

        // D2: I follow the host; the room's next refresh keeps the follow button hidden
        View follow = live.findViewById(R.id.live_follow);
        await(() -> follow.getVisibility() == View.VISIBLE); // offered to a viewer once the room's guests came
        follow.performClick();
        await(() -> follow.getVisibility() == View.GONE);
        // D4: another viewer's one-tap gift reaches me and moves the room's revenue; the host earns it
        Peer viewer = new Peer(false);
        // The viewer enters only over HTTP; its socket is not read in this test.
        viewer.call("match/live_room/enterLiveRoom.do", "roomId", roomId);
        State st = Servers.start().state;
        synchronized (st) {
            // Ten coins are given straight in server state so the gift below can be paid.
            st.users.get(viewer.id).money = 10;
        }
        // After the gift the app shows its line, the revenue reads 10, and the host's earnings are
        // 10.
        viewer.call("order/enjoy/im/create", "roomId", roomId, "to_id", String.valueOf(host.id), "enjoy_no", "7");
        await(() -> shows(messages, live.getString(R.string.live_send_out) + " Lucky clover"));
        await(() -> text(live, R.id.live_room_revenue).trim().equals("10"));
        assertEquals(View.GONE, follow.getVisibility());
        synchronized (st) {
            // earnings is a floating value, so it is compared with a tolerance of 0.
            assertEquals(10, st.users.get(host.id).earnings, 0);
        }
    }

    /** D2: on a slow server the viewer taps the host card, the message field and the revenue before the room's guests came. */
    @Test
    public void tapsBeforeTheRoomLoadsAreSafe() throws Exception {
        Peer host = new Peer(true);
        String room = "Slow room " + host.id;
        host.openRoom(room);
        start();
        Intent i = tapRoom(room);
        LiveViewingActivity live;
        // While the test holds the state lock no request is answered, so the three taps happen
        // before any room data arrives. The test passes if none of them throws and the host name
        // shows once the lock is released.
        synchronized (Servers.start().state) { // the server answers nothing meanwhile
            live = Robolectric.buildActivity(LiveViewingActivity.class, i).setup().get();
            live.findViewById(R.id.anchor_portrait).performClick();
            live.findViewById(R.id.user_message).performClick();
            live.findViewById(R.id.live_room_revenue).performClick();
        }
        await(() -> text(live, R.id.anchor_nick_name).equals(host.name));
    }

    /** D8: four viewers gave; the podium holds three, so the list below starts at rank 4. */
    @Test
    public void rankingListStartsAtTheFourthPlace() throws Exception {
        Peer host = new Peer(true);
        String room = "Ranked room " + host.id;
        String roomId = host.openRoom(room);
        State st = Servers.start().state;
        // Four fans each get ten coins and send the same gift before the app starts, so the
        // ranking is filled when the room opens.
        for (int i = 0; i < 4; i++) {
            Peer fan = new Peer(false);
            fan.call("match/live_room/enterLiveRoom.do", "roomId", roomId);
            synchronized (st) {
                st.users.get(fan.id).money = 10;
            }
            fan.call("order/enjoy/im/create", "roomId", roomId, "to_id", String.valueOf(host.id), "enjoy_no", "7");
        }
        start();
        LiveViewingActivity live = enter(room);
        await(() -> text(live, R.id.anchor_nick_name).equals(host.name));
        live.findViewById(R.id.live_room_revenue).performClick();
        // The podium holds the top three, so the first contribution number found below it must be
        // 4.
        View rank = await(R.id.contribution_num);
        await(() -> !text(rank).isEmpty());
        assertEquals("4", text(rank));
    }

    @Test
    public void mutedViewerCannotSendAndKickedViewerCannotReenter() throws Exception {
        Peer host = new Peer(true);
        String room = "Quiet room " + host.id;
        String roomId = host.openRoom(room);
        start();
        LiveViewingActivity live = enter(room);
        // The join must reach the host first so the mute and kick target a guest already in the
        // room.
        host.await("JoinRoom");

        // Muting over HTTP shows a toast, turns the message field's text into the mute string, and
        // makes tapping it start nothing.
        host.call("match/live_room/forbiddenSpeech.do", "roomId", roomId, "isForbidden", "1", "guestId", String.valueOf(myId()));
        await(() -> "You have been muted by the host".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(live.getString(R.string.live_message_mute), text(live, R.id.user_message));
        live.findViewById(R.id.user_message).performClick();
        assertNull(Shadows.shadowOf(live).getNextStartedActivity());

        // A kick finishes the viewing screen; tapping the room again starts no activity and shows
        // the removal toast.
        host.call("match/live_room/kickOutLiveRoom.do", "roomId", roomId, "isKickOut", "1", "guestId", String.valueOf(myId()));
        await(live::isFinishing);
        assertNull(tapRoom(room));
        assertEquals("You have been removed from this live room", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anchorGoesLiveManagesAViewerAndEnds() throws Exception {
        start();
        synchronized (Servers.start().state) {
            Servers.start().state.users.get(myId()).userType = 1; // the operators approve the anchor request
        }
        Launcher.start(); // the app's next start stores the new user type
        MainScreenTest.settle();
        // The main activity returned by this second launch is the one the test drives from here
        // on.
        main = (MainActivity) Launcher.start();
        MainScreenTest.settle();
        // D9: go live
        View goLive = main.findViewById(R.id.live_broadcast);
        // The go-live button shows only now that the stored user type is 1.
        assertEquals(View.VISIBLE, goLive.getVisibility());
        goLive.performClick();
        LiveRoomBaseActivity base = open(main, LiveRoomBaseActivity.class);
        ((TextView) base.findViewById(R.id.live_room_name)).setText("My first live");
        base.findViewById(R.id.start_live_button).performClick();
        LiveViewingActivity live = open(base, LiveViewingActivity.class);
        assertEquals(View.VISIBLE, live.findViewById(R.id.anchor_tool).getVisibility());
        // The room id is read from the viewing screen's intent extra named roomId.
        String roomId = live.getIntent().getStringExtra("roomId");

        // a viewer comes in and shows among the guests
        Peer viewer = new Peer(false);
        viewer.call("match/live_room/enterLiveRoom.do", "roomId", roomId);
        // The viewer follows the app user, which the end-of-live summary counts as one new fan.
        viewer.call("match/follow/addFollow.do", "followId", String.valueOf(myId()));
        BaseRecyclerView guests = live.findViewById(R.id.live_online_user);
        await(() -> guests.getData().size() == 1);
        assertEquals(View.GONE, live.findViewById(R.id.live_follow).getVisibility()); // the host is offered no Follow
        RecyclerView rv = guests.getRealRecyclerView();
        // Layout binds row 0 so its view holder can be found and tapped.
        layout(rv);
        // D5: the viewer's card; D6: mute and kick from it
        rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.live_user_portrait).performClick();
        View card = await(R.id.live_user_name);
        await(() -> text(card).equals(viewer.name));
        await(R.id.live_user_administration).performClick();
        await(R.id.forbidden_speech).performClick();
        // Muting and kicking from the card must each reach the viewer's socket, as MuteMessage and
        // then Kickout.
        viewer.await("MuteMessage");
        await(R.id.kick_out).performClick();
        viewer.await("Kickout");

        // D6: the anchor's lists of the muted and the kicked, and lifting the kick
        live.findViewById(R.id.anchor_tool).performClick();
        await(R.id.user_management).performClick();
        LiveRoomAnchorManageActivity manage = open(live, LiveRoomAnchorManageActivity.class);
        List<Fragment> tabs = manage.getSupportFragmentManager().getFragments();
        // The manage screen holds two fragments, the muted list first and the kicked list second,
        // each showing the viewer once.
        await(() -> tabs.size() == 2 && list(tabs.get(0)).getData().size() == 1 && list(tabs.get(1)).getData().size() == 1);
        assertEquals(viewer.name, ((LiveRoomBean) list(tabs.get(0)).getData().get(0)).getNickName());
        RecyclerView kicked = list(tabs.get(1)).getRealRecyclerView();
        layout(kicked);
        // Tapping cancel on the kicked row lifts the kick, and the kicked list becomes empty.
        kicked.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cancel).performClick();
        await(() -> list(tabs.get(1)).getData().isEmpty());
        manage.finish();

        // D9: end the live: the summary counts the one viewer, a new fan
        live.findViewById(R.id.hangup_btn).performClick();
        View confirm = await(R.id.dialog_cancle); // the dialog's first button, labelled as the confirmation
        assertEquals(live.getString(R.string.live_determine), text(confirm));
        confirm.performClick();
        LiveRoomAnchorCloseActivity summary = open(live, LiveRoomAnchorCloseActivity.class);
        // The summary shows one viewer and one new fan, from the single viewer who followed.
        assertEquals("1", text(summary, R.id.person_num));
        assertEquals("1", text(summary, R.id.new_fans_num));
    }

    @Test
    public void onlineUsersPageToTheLastAndHostGoesOffline() throws Exception {
        Peer host = new Peer(true);
        String room = "Crowded room " + host.id;
        String roomId = host.openRoom(room);
        // the host's device in the RTC channel
        RtcEngine hostRtc = RtcEngine.create(RuntimeEnvironment.getApplication(), "app", new IRtcEngineEventHandler() {
        });
        // The host's own RTC engine joins as broadcaster, so its leaveChannel below is seen on the
        // channel named by the room id.
        hostRtc.setChannelProfile(Constants.CHANNEL_PROFILE_LIVE_BROADCASTING);
        hostRtc.setClientRole(Constants.CLIENT_ROLE_BROADCASTER);
        // Joins with a null token, the room id as channel name and the host's id as uid.
        hostRtc.joinChannel(null, roomId, "", host.id);
        Peer first = new Peer(false);
        first.call("match/live_room/enterLiveRoom.do", "roomId", roomId);
        // The first peer, ten more and the app user make 12 guests, enough for two pages of ten.
        for (int i = 0; i < 10; i++) new Peer(false).call("match/live_room/enterLiveRoom.do", "roomId", roomId);
        start();
        LiveViewingActivity live = enter(room);
        BaseRecyclerView guests = live.findViewById(R.id.live_online_user);
        await(() -> guests.getData().size() == 6); // five guests and the count cell
        RecyclerView cells = guests.getRealRecyclerView();
        layout(cells);
        // Position 5 is the count cell after the five guest cells, and its number opens the full
        // list.
        cells.findViewHolderForAdapterPosition(5).itemView.findViewById(R.id.live_user_number).performClick();

        // D7: 12 guests, 10 a page: the second page is the last
        LiveOnlineUserActivity online = open(live, LiveOnlineUserActivity.class);
        BaseRecyclerView list = online.findViewById(R.id.recyclerView);
        // The first page holds ten; scrolling to the end loads the remaining two, and a second
        // scroll loads nothing more, so "No more data" shows.
        await(() -> list.getData().size() == 10);
        RecyclerView rv = list.getRealRecyclerView();
        rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
        layout(rv);
        await(() -> list.getData().size() == 12);
        rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
        layout(rv);
        MainScreenTest.settle();
        assertEquals(12, list.getData().size());
        assertTrue(shows(rv, "No more data"));
        // the first row is still the first guest's after the second page came
        rv.scrollToPosition(0);
        layout(rv);
        // The second page was appended, so row 0 is still the first peer who entered.
        rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.user_portrait).performClick();
        View card = await(R.id.live_user_name);
        await(() -> text(card).equals(first.name));
        online.finish();

        // D9: I follow the host; the host ends the live and leaves the channel: the viewer gets the
        // host-offline screen, with the host followed
        live.findViewById(R.id.live_follow).performClick();
        await(() -> live.findViewById(R.id.live_follow).getVisibility() == View.GONE);
        // The room is closed over HTTP and the host leaves the RTC channel, after which the app
        // opens the host-offline screen.
        host.call("match/live_room/closeLiveRoom.do", "roomId", roomId);
        hostRtc.leaveChannel();
        LiveRoomUserCloseActivity closed = open(live, LiveRoomUserCloseActivity.class);
        await(() -> text(closed, R.id.user_name).equals(host.name));
        // The look count is 12, one for each guest who entered.
        assertEquals("12" + live.getString(R.string.live_look), text(closed, R.id.look_num));
        assertEquals(live.getString(R.string.text_followed), text(closed, R.id.user_follow));
    }

    private static BaseRecyclerView list(Fragment f) {
        // Null while the fragment has no view yet.
        return f.getView() == null ? null : f.getView().findViewById(R.id.recyclerView);
    }

    private static boolean shows(RecyclerView list, String text) {
        // Lays the list out first so its rows are bound before their text is searched.
        layout(list);
        return find(list, text);
    }

    private static boolean find(View v, String text) {
        // Depth-first substring search across every TextView in the tree.
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) return true;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (find(((ViewGroup) v).getChildAt(i), text)) return true;
        }
        return false;
    }

    /** A view of the newest popup window or dialog holding this id. */
    @SuppressWarnings("unchecked")
    private static View await(int id) throws InterruptedException {
        View[] found = new View[1];
        await(() -> {
            // WindowManagerGlobal keeps every window's root view in its private mViews list.
            // Searching from its end reaches the newest popup or dialog first, and only views that
            // are shown count.
            List<View> roots = ReflectionHelpers.getField(ReflectionHelpers.callStaticMethod(
                    ReflectionHelpers.loadClass(LiveRoomTest.class.getClassLoader(), "android.view.WindowManagerGlobal"), "getInstance"), "mViews");
            for (int i = roots.size() - 1; i >= 0; i--) {
                View v = roots.get(i).findViewById(id);
                if (v != null && v.isShown()) {
                    found[0] = v;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    private static void layout(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 480, 800);
    }

    private static String text(Activity a, int id) {
        return text(a.findViewById(id));
    }

    /**
     * Casts to TextView, so any other view type throws ClassCastException.
     */
    private static String text(View v) {
        return ((TextView) v).getText().toString();
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        // Up to 200 rounds, each idling the looper 25 ms and then sleeping 25 ms, so it gives up
        // after about five seconds of real time. The condition is checked after idling, so work
        // posted before the call is already run.
        for (int i = 0; i < 200; i++) {
            ShadowLooper.idleMainLooper(25, TimeUnit.MILLISECONDS);
            if (done.getAsBoolean()) return;
            Thread.sleep(25);
        }
        throw new AssertionError("timed out");
    }
}
