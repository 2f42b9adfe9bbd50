/*
 * Drives calls between app user A and peer B on top of CallFixture. Calls that A places start from
 * the chat's call buttons and are checked through the lines B receives (call, lifecycle and end)
 * and through the replacement server's state. Calls that B places come from Peer.invite and are
 * found among the intents that the application or the main screen starts. Other tests cover
 * charging, a balance too low to call, an offline callee, and the call record list leading to B's
 * profile.
 */
package com.ll.spicechat.a.communication;

import static com.ll.spicechat.im.ChatTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TabHost;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonObject;
import com.ll.spicechat.R;
import com.ll.spicechat.Servers;
import com.ll.spicechat.base.adapter.BaseRecyclerView;
import com.ll.spicechat.billing.BillingActivity;
import com.ll.spicechat.business.message.im.IMFragment;
import com.ll.spicechat.business.message.im.call_record.CallRecordActivity;
import com.ll.spicechat.business.message.im.call_record.CallRecordFragment;
import com.ll.spicechat.business.profire.ProfireInfoFragment;
import com.ll.spicechat.business.profire.ProfireNewActivity;
import com.ll.spicechat.im.IMChatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import io.agora.rtc.Constants;
import stub.server.State;
import stub.socket.SocketServer;

/** C8-C10 and C12: A calls B and is called by B; the call records. */
@RunWith(RobolectricTestRunner.class)
public class CallTest extends CallFixture {

    @Test
    public void videoCallFromChatIsAnsweredTalkedMutedAndHungUp() throws Exception {
        VideoCallActivity call = (VideoCallActivity) placeCall(R.id.chat_video);
        // The first line of type call to reach B is A's invite; its order id names the call in
        // every later line.
        JsonObject invite = b.next("call");
        assertEquals("video", invite.get("callType").getAsString());
        String order = invite.get("order").getAsString();
        assertEquals(String.valueOf(aId), invite.getAsJsonObject("from").get("fromuserid").getAsString());
        // Before B answers, the call popup shows the waiting-for-video text.
        TextView waiting = call.popupWindow.getContentView().findViewById(R.id.user_local);
        assertEquals(call.getString(R.string.text_wait_for_video), waiting.getText().toString());

        b.answer(order, Constants.CHANNEL_PROFILE_LIVE_BROADCASTING);
        await(() -> !call.callTime.getText().toString().isEmpty()); // B joined: the call clock runs
        JsonObject talking = b.next("lifecycle"); // the caller's 30-second lifecycle (deduction)
        // Status "2" marks the charged talking stage, apart from "1" for answering and "3" for
        // ending.
        assertEquals("2", talking.get("status").getAsString());
        assertEquals(order, talking.get("orderid").getAsString());

        call.messageEditText.setText("hello from the call");
        call.findViewById(R.id.send_text).performClick();
        State st = Servers.start().state;
        await(() -> findText(call.mLogView, "hello from the call") != null);
        // Checks that the server recorded the call-chat text as a message to B's NIM account, not
        // only on A's screen.
        await(() -> {
            synchronized (st) {
                return st.msgs.stream().anyMatch(m -> m.to().equals(b.accid) && m.wire().get("content").getAsString().equals("hello from the call"));
            }
        });

        // Muting A reaches B through the RTC engine's onUserMuteAudio, which sets B's muted flag.
        clickText(call, call.getString(R.string.label_mute));
        await(() -> b.muted);

        clickText(call, "Hang up");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        JsonObject end = b.next("end");
        assertEquals("3", end.get("status").getAsString());
        // The end line names the order under order_id, whereas lifecycle lines use orderid.
        assertEquals(order, end.get("order_id").getAsString());
        assertTrue(call.isFinishing());
    }

    @Test
    public void voiceCallFromChatIsAnsweredAndHungUpByThePeer() throws Exception {
        VoiceCallActivity call = (VoiceCallActivity) placeCall(R.id.chat_call_phone);
        JsonObject invite = b.next("call");
        // "vioce" is the voice callType as the app sends it, spelled so.
        assertEquals("vioce", invite.get("callType").getAsString());
        String order = invite.get("order").getAsString();

        b.answer(order, 0 /* communication */);
        assertEquals("vioce", b.next("lifecycle").get("callType").getAsString());
        clickText(call, call.getString(R.string.label_mute));
        await(() -> b.muted);

        // B ends the call itself with status "3"; A's screen has to finish on receiving it.
        b.send("{\"type\":\"end\",\"callType\":\"vioce\",\"to_user_id\":\"" + aId + "\",\"to_from_id\":\"" + b.id
                + "\",\"order_id\":\"" + order + "\",\"status\":\"3\"}");
        await(call::isFinishing);
    }

    @Test
    public void callIsChargedToTheCallerAndEarnedByTheCallee() throws Exception {
        State st = Servers.start().state;
        // Balances are set under the state's lock before the call is placed.
        synchronized (st) {
            st.users.get(aId).money = 100;
            // At 20 coins a minute with half a minute charged, A pays 20 × 0.5 = 10, leaving 100 −
            // 10 = 90, and B earns 10.
            st.users.get(b.id).voicePrice = 20; // coins a minute
        }
        placeCall(R.id.chat_call_phone);
        String order = b.next("call").get("order").getAsString();
        b.answer(order, 0 /* communication */);
        // The state is read only after B has seen this status-2 lifecycle.
        assertEquals("2", b.next("lifecycle").get("status").getAsString()); // A's charge request as the call starts
        synchronized (st) { // half a minute, as A's screen counts it
            assertEquals(90, st.users.get(aId).money, 0);
            assertEquals(10, st.users.get(b.id).earnings, 0);
        }
    }

    @Test
    public void callWithTooFewCoinsOpensTheRecharge() throws Exception {
        State st = Servers.start().state;
        synchronized (st) {
            // The test passes once BillingActivity is started from the chat; no call screen is
            // expected.
            st.users.get(b.id).price = 60; // coins a minute; a new account holds none
        }
        IMChatActivity chat = openChat();
        chat.findViewById(R.id.chat_video).performClick();
        awaitStarted(BillingActivity.class, () -> Shadows.shadowOf(chat).getNextStartedActivity());
    }

    @Test
    public void inviteToAnOfflineUserEndsTheCall() throws Exception {
        b.socket.close();
        // Waits until the socket server can no longer reach B, so the invite goes to a user
        // already seen as offline.
        await(() -> !SocketServer.send(String.valueOf(b.id), "{\"type\":\"hello\"}"));
        Activity call = placeCall(R.id.chat_video);
        // With no one to answer, the call screen has to finish by itself.
        await(call::isFinishing);
    }

    @Test
    public void incomingVideoCallIsAnswered() throws Exception {
        String order = b.invite("video");
        // This incoming video ring is started from the application context, so the application's
        // started intents are watched.
        Intent ring = awaitStarted(VideoCallActivity.class, () -> Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        VideoCallActivity call = (VideoCallActivity) open(ring);
        assertEquals(b.name, call.userName.getText().toString());
        call.onWindowFocusChanged(true); // as a phone gives it: the call popup shows, its dismiss clears the notification

        // Answering in the popup sends the status-1 lifecycle to B before B joins the channel.
        call.popupWindow.getContentView().findViewById(R.id.answer_btn).performClick();
        JsonObject answered = b.next("lifecycle");
        assertEquals("1", answered.get("status").getAsString());
        assertEquals(order, answered.get("orderid").getAsString());
        b.answer(order, Constants.CHANNEL_PROFILE_LIVE_BROADCASTING);
        await(() -> !call.callTime.getText().toString().isEmpty()); // the call clock runs
    }

    @Test
    public void incomingVoiceCallIsRejected() throws Exception {
        String order = b.invite("vioce");
        Intent ring = awaitStarted(VoiceCallActivity.class, () -> Shadows.shadowOf(main).getNextStartedActivity()); // MainActivity's SPACTION_CALL_ON_FACE
        VoiceCallActivity call = (VoiceCallActivity) open(ring);

        // Rejecting from the popup sends an end line with status "3" and finishes the screen.
        call.popupWindow.getContentView().findViewById(R.id.hangup_btn).performClick();
        JsonObject end = b.next("end");
        assertEquals("3", end.get("status").getAsString());
        assertEquals(order, end.get("order_id").getAsString());
        assertTrue(call.isFinishing());
    }

    @Test
    public void incomingVoiceCallIsAnsweredBeforeTheMicrophoneIsAllowed() throws Exception {
        // RECORD_AUDIO, granted in signIn, is denied before the invite; answering still has to
        // send the status-1 lifecycle.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.RECORD_AUDIO);
        String order = b.invite("vioce");
        VoiceCallActivity call = (VoiceCallActivity) open(awaitStarted(VoiceCallActivity.class, () -> Shadows.shadowOf(main).getNextStartedActivity()));

        call.popupWindow.getContentView().findViewById(R.id.answer_btn).performClick();
        JsonObject answered = b.next("lifecycle");
        assertEquals("1", answered.get("status").getAsString());
        assertEquals(order, answered.get("orderid").getAsString());
    }

    @Test
    public void callRecordsOpenFromTheConversationList() throws Exception {
        b.invite("video");
        VideoCallActivity call = (VideoCallActivity) open(awaitStarted(VideoCallActivity.class,
                () -> Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()));
        call.popupWindow.getContentView().findViewById(R.id.answer_btn).performClick();
        // Waiting for B's lifecycle makes sure the answer went out before the records are read.
        b.next("lifecycle");

        ((TabHost) main.findViewById(android.R.id.tabhost)).setCurrentTab(3); // messages tab
        awaitFragment((FragmentActivity) main, IMFragment.class).getView().findViewById(R.id.call_record).performClick();
        FragmentActivity records = (FragmentActivity) open(awaitStarted(CallRecordActivity.class, () -> Shadows.shadowOf(main).getNextStartedActivity()));
        BaseRecyclerView videos = awaitFragment(records, CallRecordFragment.class).getView().findViewById(R.id.list_view);
        // B is a fresh account in each test, so its one answered call is the only record.
        await(() -> videos.getAdapter().getData().size() == 1);
        // awaitRow polls until the first row has a laid-out view holder.
        View row = awaitRow(videos, 0);
        assertEquals(b.name, ((TextView) row.findViewById(R.id.item_name)).getText().toString());
        assertEquals(records.getString(R.string.text_answer), ((TextView) row.findViewById(R.id.item_state)).getText().toString());

        row.performClick();
        // The row opens B's profile with B's id in the user_id extra.
        Intent profile = awaitStarted(ProfireNewActivity.class, () -> Shadows.shadowOf(records).getNextStartedActivity());
        assertEquals(b.id, profile.getIntExtra("user_id", 0));
        // B4: B's profile counts the answered call's started minute, today and in all
        View info = awaitFragment((FragmentActivity) open(profile), ProfireInfoFragment.class).getView();
        String today = main.getString(R.string.profire_today_call_time, "1");
        await(() -> today.equals(((TextView) info.findViewById(R.id.today_call_time)).getText().toString()));
        // The total shows the same one minute, since this is B's only call.
        assertEquals(main.getString(R.string.profire_total_call_time, "1"), ((TextView) info.findViewById(R.id.total_call_time)).getText().toString());
    }
}
