/*
 * Checks how A, a guest from ChatMediaTest.guestMain, sees who visited their profile. fourVisits
 * creates four more guests, each of which posts getProfile230.do with A's userId as profileId and
 * its own session in head. The fourth guest then sends its request again. Their nicknames are kept
 * newest first. One test reads the visitor summary on the messages tab and the list it opens. The
 * other test reads the visitor screen, where rows past the third must be locked.
 */
package com.ll.spicechat.im;

import static com.ll.spicechat.im.ChatTest.await;
import static com.ll.spicechat.im.ChatTest.awaitRow;
import static com.ll.spicechat.im.ChatTest.imFragment;
import static com.ll.spicechat.im.ChatTest.post;
import static com.ll.spicechat.im.ChatTest.text;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TabHost;

import com.faceunity.nama.utils.SharedPreferencesUtil;
import com.google.gson.JsonObject;
import com.ll.spicechat.R;
import com.ll.spicechat.base.adapter.BaseRecyclerView;
import com.ll.spicechat.business.me.interview.InterviewActivity;
import com.ll.spicechat.business.message.im.aide.AideActivity;
import com.ll.spicechat.business.profire.ProfireNewActivity;
import com.ll.spicechat.business.vip.VipActivity;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

/** C13 and E13: four other users look at A's profile; A sees them, the fourth only blurred (A is no VIP). */
@RunWith(RobolectricTestRunner.class)
public class VisitorsTest {
    /**
     * A's screen after the guest login, set up before each test.
     */
    private Activity main;
    /**
     * Visitors' nicknames, newest first, matching the order in which the screens list them.
     */
    private final List<String> visitors = new ArrayList<>();

    @Before
    public void fourVisits() throws Exception {
        main = ChatMediaTest.guestMain();
        // A's userId, sent as profileId so that each request views A's profile.
        int me = SharedPreferencesUtil.getInstance(main).getUserBean().getUserId();
        // Holds the last request body so the newest visit can be repeated after the loop.
        String visit = null;
        for (int i = 0; i < 4; i++) {
            JsonObject v = ChatMediaTest.newGuest();
            JsonObject head = new JsonObject();
            head.addProperty("session", v.get("session").getAsString());
            post("match/user/userInfo/isLogin/getProfile230.do", visit = "profileId=" + me + "&head=" + URLEncoder.encode(head.toString(), "UTF-8"));
            // Prepending reverses the order: after the four rounds the list reads fourth, third,
            // second, first guest.
            visitors.add(0, v.get("nickName").getAsString()); // newest first
        }
        // Resending the fourth guest's body makes five visits by four people, so the screens are
        // expected to show 4 rather than 5.
        post("match/user/userInfo/isLogin/getProfile230.do", visit); // the newest comes again: five visits by four people
    }

    @After
    public void signOut() {
        // Runs the tasks still queued on the main looper before NIM is signed out.
        ShadowLooper.idleMainLooper();
        NIMClient.getService(AuthService.class).logout();
    }

    @Test
    public void conversationListShowsTheLatestVisitorAndOpensTheList() throws Exception {
        ((TabHost) main.findViewById(android.R.id.tabhost)).setCurrentTab(3); // messages tab
        View list = imFragment(main).getView();
        // The summary names only the newest visitor.
        await(() -> text(list, R.id.vistor_msg).equals(visitors.get(0) + " visited your profile"));
        // The count is of distinct visitors: four, even though five visits were made.
        assertEquals("4", text(list, R.id.vistor_num));
        assertEquals(View.VISIBLE, list.findViewById(R.id.vistor_num).getVisibility());

        list.findViewById(R.id.vistor_layout).performClick();
        Intent open = Shadows.shadowOf(main).getNextStartedActivity();
        // Builds the screen from the intent that the click recorded.
        AideActivity aide = Robolectric.buildActivity(AideActivity.class, open).setup().get();
        BaseRecyclerView rows = aide.findViewById(R.id.recyclerView);
        // The adapter is set asynchronously, so the wait checks that it exists before reading its
        // data.
        await(() -> rows.getAdapter() != null && rows.getAdapter().getData().size() == 4);
        assertEquals(visitors.get(0), text(awaitRow(rows, 0), R.id.name));
        // The first row is not locked, so a tap opens the visitor's profile.
        awaitRow(rows, 0).performClick();
        assertEquals(ProfireNewActivity.class.getName(), Shadows.shadowOf(aide).getNextStartedActivity().getComponent().getClassName());
        assertLocked(aide, awaitRow(rows, 3));
    }

    @Test
    public void meVisitorsShowThreeAndAskForVipBeyond() throws Exception {
        InterviewActivity visits = Robolectric.buildActivity(InterviewActivity.class, new Intent(main, InterviewActivity.class)).setup().get();
        BaseRecyclerView rows = visits.findViewById(R.id.recyclerView);
        await(() -> rows.getAdapter() != null && rows.getAdapter().getData().size() == 4);
        // The first three rows show plain names in newest-first order, with no mask over them.
        for (int i = 0; i < 3; i++) {
            View row = awaitRow(rows, i);
            assertEquals(visitors.get(i), text(row, R.id.name));
            assertEquals(View.VISIBLE, row.findViewById(R.id.name).getVisibility());
            assertEquals(View.GONE, row.findViewById(R.id.name_mask_view).getVisibility());
        }
        assertLocked(visits, awaitRow(rows, 3));
        // more_view is expected to be visible while a fourth, locked visitor exists.
        assertEquals(View.VISIBLE, visits.findViewById(R.id.more_view).getVisibility());
    }

    /** A row past the third: name hidden under its mask, a tap offers VIP instead of the profile. */
    private static void assertLocked(Activity screen, View row) {
        // The name is INVISIBLE rather than GONE, so it still takes up its space beneath the mask.
        assertEquals(View.INVISIBLE, row.findViewById(R.id.name).getVisibility());
        assertEquals(View.VISIBLE, row.findViewById(R.id.name_mask_view).getVisibility());
        row.performClick();
        // Confirming the dialog is expected to start VipActivity instead of the visitor's profile.
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.dialog_sure).performClick();
        assertEquals(VipActivity.class.getName(), Shadows.shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
