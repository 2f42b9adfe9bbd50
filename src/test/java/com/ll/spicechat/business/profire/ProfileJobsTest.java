/*
 * Runs the social jobs on another user's profile against the stub server: finding the user by ID,
 * following and unfollowing, blocking and unblocking, and filing a report with a reason and an
 * image. The statically imported SocialSteps helpers sign in, create peers, follow started
 * activities, poll with await, and read or change the server state, with sync taking its lock.
 * search, profile and more chain together to reach a profile's "more" sheet, and because they are
 * not private, other tests in the package can reuse them. The checks go both ways, from screen
 * fields to the server's follow, block and complaint records, and from a server change to the
 * reloaded screen.
 */
package com.ll.spicechat.business.profire;

import static com.ll.spicechat.business.profire.SocialSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TabHost;

import androidx.fragment.app.Fragment;

import com.faceunity.nama.Constants;
import com.ll.spicechat.R;
import com.ll.spicechat.base.adapter.BaseRecyclerView;
import com.ll.spicechat.business.home.search.SearchActivity;
import com.ll.spicechat.business.main.MainActivity;
import com.ll.spicechat.business.main.MainScreenTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import stub.server.State;

/** B3-B6: search a user by ID, follow, view the profile, follow/unfollow there, block, unblock and report with a chosen reason. */
@RunWith(RobolectricTestRunner.class)
public class ProfileJobsTest {

    /** Home tab -> search icon -> the search screen, with id searched. */
    public static SearchActivity search(MainActivity main, String id) throws Exception {
        ((TabHost) main.findViewById(android.R.id.tabhost)).setCurrentTab(2);
        // The home page is settled before the search icon is looked up and clicked.
        MainScreenTest.settle();
        main.findViewById(R.id.img_home_search).performClick();
        SearchActivity search = next(main);
        EditText box = search.findViewById(R.id.edt_search);
        box.setText(id);
        // Firing the IME search action on the box starts the search the same way the keyboard's
        // search key does.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        return search;
    }

    /** Search for u, then its row opens the profile. */
    static ProfireNewActivity profile(MainActivity main, State.User u) throws Exception {
        SearchActivity search = search(main, String.valueOf(u.showId));
        // The first result's rl_user area opens the profile, while its follow button does not.
        row(search.findViewById(R.id.recyclerView), 0).findViewById(R.id.rl_user).performClick();
        ProfireNewActivity profile = next(search);
        // The name is filled in only after the profile loads, so a non-empty name shows that the
        // data has arrived.
        await(() -> profile.name.getText().length() > 0);
        return profile;
    }

    /** The profile's "more" sheet. */
    static Dialog more(ProfireNewActivity profile) throws InterruptedException {
        // The sheet is opened by finding the view whose text is "More"; await(() -> true) runs the
        // queued work once, so the dialog exists before it is fetched.
        withText(profile.getWindow().getDecorView(), "More").performClick();
        await(() -> true);
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void searchFollowAndViewProfile() throws Exception {
        MainActivity main = signedIn();
        // peer creates a user with the details checked below: the given name, age 25 and the city
        // shown in the row.
        State.User me = me(), p = peer("Searchable");
        SearchActivity search = search(main, String.valueOf(p.showId));
        View row = row(search.findViewById(R.id.recyclerView), 0);
        assertEquals("Searchable", text(row, R.id.name));
        assertEquals("Jakarta", text(row, R.id.address));
        // The live icon is hidden because the peer has no live room open.
        assertEquals(View.GONE, row.findViewById(R.id.icon_live).getVisibility()); // no live room open
        row.findViewById(R.id.search_user_follow).performClick();
        await(() -> state().follows(me.userId, p.userId));

        row.findViewById(R.id.rl_user).performClick();
        ProfireNewActivity profile = next(search);
        await(() -> profile.name.getText().length() > 0);
        assertEquals("Searchable", profile.name.getText().toString());
        assertEquals(String.valueOf(p.showId), profile.userId.getText().toString());
        assertEquals("25", profile.age.getText().toString());
        assertEquals("Jakarta", profile.local.getText().toString());
        // One fan, counting the follow just made from the search row.
        assertEquals("1", profile.fans.getText().toString());
        assertEquals(profile.getString(R.string.text_followed), profile.friend.getText().toString());

        // B5: unfollow and follow again on the profile
        profile.friend.performClick();
        // Waits until both the server and the profile's private isFriend flag show the unfollow,
        // so the label check below reads the updated state.
        await(() -> !state().follows(me.userId, p.userId) && !(boolean) ReflectionHelpers.getField(profile, "isFriend"));
        assertEquals(profile.getString(R.string.text_follow), profile.friend.getText().toString());
        profile.friend.performClick();
        await(() -> state().follows(me.userId, p.userId));

        // back from the photos screen (result 111) the profile reloads: a new name shows
        Fragment info = profile.getSupportFragmentManager().getFragments().get(0);
        assertTrue(info instanceof ProfireInfoFragment);
        info.getView().findViewById(R.id.img_1).performClick();
        // The photos tile starts its screen with request code 111, which the profile uses to tell
        // when to reload.
        ShadowActivity.IntentForResult photos = Shadows.shadowOf(profile).getNextStartedActivityForResult();
        assertEquals(111, photos.requestCode);
        // The name is changed on the server under the state lock before the result arrives, so the
        // reload triggered by code 111 can show it.
        sync(() -> p.nickName = "Renamed");
        Shadows.shadowOf(profile).receiveResult(photos.intent, 111, null);
        await(() -> profile.name.getText().toString().equals("Renamed"));
    }

    @Test
    public void blockUnblockAndReportWithAnImage() throws Exception {
        MainActivity main = signedIn();
        State.User me = me(), p = peer("Rude");
        ProfireNewActivity profile = profile(main, p);

        Dialog sheet = more(profile);
        // The same photo entry toggles: it reads add-to-blacklist before blocking and
        // remove-from-blacklist afterwards.
        assertEquals(profile.getString(R.string.text_add_black), text(sheet.getWindow().getDecorView(), R.id.photo));
        sheet.findViewById(R.id.photo).performClick();
        await(() -> state().blocked(me.userId, p.userId) && ShadowToast.showedToast("Added to the blacklist"));
        sheet = more(profile);
        assertEquals(profile.getString(R.string.text_remove_black), text(sheet.getWindow().getDecorView(), R.id.photo));
        sheet.findViewById(R.id.photo).performClick();
        await(() -> !state().blocked(me.userId, p.userId));

        more(profile).findViewById(R.id.camera).performClick();
        ComplaintActivity report = next(profile);
        // The report screen receives the reported user's id under EXTRA_KEY, with 0 if it is
        // missing.
        assertEquals(p.userId, report.getIntent().getIntExtra(Constants.EXTRA_KEY, 0));
        ((EditText) report.findViewById(R.id.complaint_email_edit)).setText("me@example.com");
        ((EditText) report.findViewById(R.id.complaint_reason)).setText("Insults in chat");
        // The third reason radio is sent as category 3, as checked below.
        report.findViewById(R.id.radio_3).performClick();   // the third reason
        report.findViewById(R.id.add_complaint_img).performClick();
        Intent gallery = Shadows.shadowOf(report).getNextStartedActivityForResult().intent;
        File shot = new File(report.getCacheDir(), "shot.jpg");
        Files.write(shot.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3});
        // The gallery request is answered with a five-byte file from the cache directory.
        Shadows.shadowOf(report).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(shot)));
        await(() -> true); // ButterKnife takes the next click once the main looper ran
        report.findViewById(R.id.menu).performClick();
        // Waits for the newest complaint to come from this user, so an older complaint in the
        // shared list is never read by mistake.
        await(() -> !state().complaints.isEmpty() && state().complaints.get(state().complaints.size() - 1).from() == me.userId);
        State.Complaint c = sync(() -> state().complaints.get(state().complaints.size() - 1));
        assertEquals(p.userId, c.about());
        assertEquals("Insults in chat", c.reason());
        assertEquals(3, c.category());
        // The stored image path is cut after its last slash to get the key of the uploaded file in
        // the server's files map.
        String file = c.images().substring(c.images().lastIndexOf('/') + 1);
        // A length of 5 matches the bytes written above, which shows the image was uploaded before
        // the complaint referred to it.
        assertEquals(5, sync(() -> state().files.get(file)).length); // the image went up first
        await(report::isFinishing);
    }
}
