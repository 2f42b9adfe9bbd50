/*
 * Drives the Me tab and the screens it opens after a guest sign-in, with the server's State seeded
 * under sync with peers, follows, visits and blacklists, then read back. Tests reach screens by
 * clicking views and building each activity from the intent that was started. Activity results are
 * delivered by hand with receiveResult, and waits use await because server answers reach the main
 * thread later. One test installs BandungGeocoder so the location lookup has a fixed answer.
 */
package com.ll.spicechat.business.me;

import static com.ll.spicechat.business.profire.SocialSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TabHost;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.faceunity.nama.Constants;
import com.ll.spicechat.R;
import com.ll.spicechat.base.adapter.BaseRecyclerView;
import com.ll.spicechat.business.main.MainActivity;
import com.ll.spicechat.business.main.MainScreenTest;
import com.ll.spicechat.business.me.contacts.ContactsActivity;
import com.ll.spicechat.business.me.interview.InterviewActivity;
import com.ll.spicechat.business.me.user_info.EditUserInfoActivity;
import com.ll.spicechat.business.profire.ProfireNewActivity;
import com.ll.spicechat.module.bean.AllPhotoBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;

import stub.server.State;

/** E1 Me tab, E2 edit profile, E14 fans and follows, E15 blacklist. */
@RunWith(RobolectricTestRunner.class)
public class MeSocialTest {

    /**
     * Signs in as a guest and switches to tab index 4, the Me tab in the order the tab tests
     * check, then lets the page load.
     */
    private static MainActivity meTab() throws Exception {
        MainActivity main = signedIn();
        ((TabHost) main.findViewById(android.R.id.tabhost)).setCurrentTab(4);
        MainScreenTest.settle();
        return main;
    }

    /**
     * Returns the intent the click started, or null if it started none.
     */
    private static Intent click(Activity a, int id) throws InterruptedException {
        await(() -> true); // ButterKnife takes the next click once the main looper ran
        a.findViewById(id).performClick();
        return Shadows.shadowOf(a).getNextStartedActivity();
    }

    /**
     * Records a follow in the server state; each follower's set keeps insertion order and ignores
     * a repeated follow.
     */
    private static void follow(State.User from, State.User to) {
        sync(() -> state().follows.computeIfAbsent(from.userId, k -> new LinkedHashSet<>()).add(to.userId));
    }

    private static int visibility(Activity a, int id) {
        return a.findViewById(id).getVisibility();
    }

    @Test
    public void meTabRowsByUserTypeAndNumberedClicks() throws Exception {
        MainActivity main = signedIn();
        State.User me = me(), fan = peer("Fan");
        follow(fan, me);
        // Adds two visits from the same fan to the signed-in user.
        sync(() -> state().visits.addAll(List.of(new State.Visit(fan.userId, me.userId, 1), new State.Visit(fan.userId, me.userId, 2))));
        ((TabHost) main.findViewById(android.R.id.tabhost)).setCurrentTab(4);
        // The counts load after the tab shows, so the fans count is awaited first and the others
        // are read once it is in.
        await(() -> text(main, R.id.me_fans).equals("1"));
        assertEquals("0", text(main, R.id.me_focus));
        // two visits by one person, both new: one visitor, as the visitor list counts, and one new
        assertEquals("1", text(main, R.id.me_fang_wen));
        assertEquals("1", text(main, R.id.new_fang_num));
        assertEquals(View.VISIBLE, visibility(main, R.id.new_fang_num));
        assertEquals(View.VISIBLE, visibility(main, R.id.me_authentication));
        // isShown also checks the parents, so a row hidden through a container still counts as not
        // shown.
        for (int row : new int[]{R.id.vip_view, R.id.wallet_view, R.id.share_view}) assertTrue(main.findViewById(row).isShown());
        assertEquals(View.GONE, visibility(main, R.id.me_disturb));
        assertEquals(View.GONE, visibility(main, R.id.me_face_unity));

        // Each click returns the intent it started, and the asserts that follow identify the
        // target by its class and extras.
        Intent own = click(main, 2131231464);
        assertEquals(ProfireNewActivity.class.getName(), own.getComponent().getClassName());
        assertEquals(me.userId, own.getIntExtra("user_id", 0));
        Intent visitors = click(main, 2131231145);
        assertEquals(InterviewActivity.class.getName(), visitors.getComponent().getClassName());
        // Building the visitor list screen is what marks the visits seen on the server, which the
        // new-visit count below depends on.
        org.robolectric.Robolectric.buildActivity(InterviewActivity.class, visitors).setup(); // the visitors seen
        await(() -> state().visitorsSeen.containsKey(me.userId));
        // Both entries open ContactsActivity; the default extra tells it which page to show first.
        Intent fans = click(main, 2131231436), follows = click(main, 2131231438);
        assertEquals(ContactsActivity.class.getName(), fans.getComponent().getClassName());
        assertEquals(1, fans.getIntExtra("default", -1)); // the fans page
        assertEquals(ContactsActivity.class.getName(), follows.getComponent().getClassName());
        assertEquals(0, follows.getIntExtra("default", -1)); // the follows page

        // an anchor (userType 1) sees do-not-disturb and beauty instead of verification and the VIP, Recharge and Share rows
        sync(() -> me.userType = 1);
        SwipeRefreshLayout swipe = main.findViewById(R.id.swipeLayout);
        // The swipe layout's listener is read by reflection so a refresh can be fired without a
        // swipe gesture.
        SwipeRefreshLayout.OnRefreshListener refresh = ReflectionHelpers.getField(swipe, "mListener");
        // pull again while the answer of a request sent before the change still shows type 0
        await(() -> {
            if (visibility(main, R.id.me_disturb) == View.VISIBLE) return true;
            refresh.onRefresh();
            return false;
        });
        assertEquals(View.VISIBLE, visibility(main, R.id.me_face_unity));
        assertEquals(View.GONE, visibility(main, R.id.me_authentication));
        for (int row : new int[]{R.id.vip_view, R.id.wallet_view, R.id.share_view}) assertFalse(main.findViewById(row).isShown());
        // Still one visitor, since changing the type added no visit.
        assertEquals("1", text(main, R.id.me_fang_wen));
        assertEquals(View.GONE, visibility(main, R.id.new_fang_num)); // no visit since the list was opened

        // a visit made while on the Home tab shows when the Me tab is shown again
        TabHost host = main.findViewById(android.R.id.tabhost);
        // Index 2 is the Home tab.
        host.setCurrentTab(2);
        MainScreenTest.settle();
        State.User visitor = peer("Visitor");
        sync(() -> state().visits.add(new State.Visit(visitor.userId, me.userId, 3)));
        // Coming back to the Me tab must fetch again: the visitor count goes from 1 to 2, and the
        // new mark counts only the visit made after the list was opened.
        host.setCurrentTab(4);
        await(() -> text(main, R.id.me_fang_wen).equals("2"));
        assertEquals("1", text(main, R.id.new_fang_num));
        assertEquals(View.VISIBLE, visibility(main, R.id.new_fang_num));
    }

    /** Opens the edit screen's name (or intro) editor, types text and saves it back to the edit screen. */
    private static void setField(EditUserInfoActivity edit, String button, String text) throws Exception {
        // peekNextStartedActivity leaves the intent queued so next() can still open it, and the
        // same intent then carries the result back.
        withText(edit.getWindow().getDecorView(), button).performClick();
        Intent open = Shadows.shadowOf(edit).peekNextStartedActivity();
        Activity field = next(edit);
        ((EditText) field.findViewById(R.id.edt_introduce)).setText(text);
        field.findViewById(R.id.menu).performClick();
        // Robolectric does not route results between activities built separately, so the editor's
        // result is delivered to the edit screen by hand.
        Shadows.shadowOf(edit).receiveResult(open, Shadows.shadowOf(field).getResultCode(), Shadows.shadowOf(field).getResultIntent());
    }

    /** The device's geocoder: every place is in Bandung. */
    @Implements(Geocoder.class)
    public static class BandungGeocoder {
        /**
         * Replaces the geocoder's lookup so any coordinates give one address with a fixed
         * locality, province and country.
         */
        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int max) {
            Address a = new Address(Locale.getDefault());
            a.setLocality("Bandung");
            a.setAdminArea("West Java");
            a.setCountryName("Indonesia");
            return List.of(a);
        }
    }

    @Test
    @Config(shadows = BandungGeocoder.class)
    public void editProfileAndSave() throws Exception {
        MainActivity main = meTab();
        State.User me = me();
        main.findViewById(R.id.me_edit).performClick();
        EditUserInfoActivity edit = next(main);
        setField(edit, "Edit nickname", "Nova");
        setField(edit, "Edit introduction", "Likes long walks");
        // The new nickname must show on the edit screen before anything is saved.
        assertEquals("Nova", text(edit, R.id.me_info_name));

        // This is the local click, which waits one looper round before clicking.
        click(edit, R.id.tv_job); // the job list from the server, in a picker
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog picker = ShadowDialog.getLatestDialog();
        // The first NumberPicker found depth-first in the dialog is taken as the job column.
        NumberPicker column = find(picker.getWindow().getDecorView());
        // Index 2 of the server's job list is expected to be Engineer.
        column.setValue(2);
        withText(picker.getWindow().getDecorView(), edit.getString(R.string.dialog_confirm)).performClick();
        assertEquals("Engineer", text(edit, R.id.tv_job));

        // the location: the device's last known place
        Location here = new Location(LocationManager.GPS_PROVIDER);
        // The coordinates do not matter, since the shadowed geocoder answers the same for any
        // point.
        here.setLatitude(-6.9);
        here.setLongitude(107.6);
        here.setTime(System.currentTimeMillis());
        ShadowLocationManager lm = Shadows.shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE));
        lm.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // The screen reads the last known GPS fix, so the provider is enabled and seeded before
        // the click.
        lm.setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        click(edit, R.id.me_local);
        assertEquals("Bandung", text(edit, R.id.me_local));
        // The province reaches the server right after the location pick, before the final save.
        await(() -> "West Java".equals(me.province));

        // back from the album: no photo, then a portrait picked there, which the first slot marks
        album(edit);
        // An empty album result leaves the photo mark hidden.
        assertEquals(View.GONE, visibility(edit, R.id.is_photo));
        AllPhotoBean portrait = new AllPhotoBean();
        portrait.setPhotoPath("files/me.jpg");
        portrait.setPortrait(true);
        // The portrait flag on the picked photo is what marks the first slot.
        album(edit, portrait);
        assertEquals(View.VISIBLE, visibility(edit, R.id.is_photo));

        // The checks wait on the server's copy of each field, and the screen finishes once the
        // save is done.
        click(edit, R.id.menu);
        await(() -> "Nova".equals(me.nickName));
        assertEquals("Likes long walks", me.presentation);
        assertEquals("Engineer", me.customJobName);
        await(edit::isFinishing);
    }

    /**
     * The queue of started intents still holds the editors opened earlier, so it is drained until
     * the picture request comes up.
     */
    private static void album(EditUserInfoActivity edit, AllPhotoBean... photos) throws InterruptedException {
        click(edit, R.id.me_inf_photo_1);
        ShadowActivity.IntentForResult open; // past the name and intro editors started before
        do open = Shadows.shadowOf(edit).getNextStartedActivityForResult();
        while (open.requestCode != EditUserInfoActivity.REQUEST_PICTURE_CODE);
        // The picked photos go back as a parcelable list under EXTRA_KEY_SOURCE; with no arguments
        // the list is empty.
        Intent back = new Intent().putParcelableArrayListExtra(Constants.EXTRA_KEY_SOURCE, new ArrayList<>(List.of(photos)));
        Shadows.shadowOf(edit).receiveResult(open.intent, EditUserInfoActivity.REQUEST_PICTURE_CODE, back);
    }

    @Test
    public void anEmptyNicknameKeepsTheOldOne() throws Exception {
        MainActivity main = meTab();
        State.User me = me();
        String old = me.nickName;
        main.findViewById(R.id.me_edit).performClick();
        EditUserInfoActivity edit = next(main);
        // The editor accepts an empty name, but the edit screen keeps showing the old one.
        setField(edit, "Edit nickname", "");
        assertEquals(old, text(edit, R.id.me_info_name));
        setField(edit, "Edit introduction", "Quiet one");
        click(edit, R.id.menu);
        // The intro reaching the server shows that the save ran; only then is the name checked as
        // unchanged.
        await(() -> "Quiet one".equals(me.presentation));
        assertEquals(old, me.nickName);
    }

    /**
     * Depth-first search for the first NumberPicker at or under v; returns null if there is none.
     */
    private static NumberPicker find(View v) {
        if (v instanceof NumberPicker) return (NumberPicker) v;
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                NumberPicker p = find(((android.view.ViewGroup) v).getChildAt(i));
                if (p != null) return p;
            }
        }
        return null;
    }

    /** The list of the contacts screen's page. */
    private static BaseRecyclerView page(ContactsActivity contacts, int i) throws InterruptedException {
        // Selects page i, takes that page's fragment from the adapter, and waits until the
        // fragment has a view whose list has an adapter.
        ViewPager pager = contacts.findViewById(R.id.viewPager);
        pager.setCurrentItem(i);
        Fragment f = ((FragmentPagerAdapter) pager.getAdapter()).getItem(i);
        await(() -> f.getView() != null && ((BaseRecyclerView) f.getView().findViewById(R.id.list_view)).getAdapter() != null);
        return f.getView().findViewById(R.id.list_view);
    }

    @Test
    public void fansAndFollowsListsFollowAndUnfollow() throws Exception {
        MainActivity main = meTab();
        State.User me = me(), idol = peer("Idol"), fan = peer("Fan");
        follow(me, idol);
        follow(fan, me);
        main.findViewById(2131231438).performClick(); // the follows entry
        ContactsActivity contacts = next(main);

        // Page 0 is the follows page, so the followed peer shows with an unfollow button.
        View row = row(page(contacts, 0), 0);
        assertEquals("Idol", text(row, R.id.name));
        assertEquals(contacts.getString(R.string.text_unfollow), text(row, R.id.follow_btn));
        row.findViewById(R.id.follow_btn).performClick();
        // The unfollow is checked on the server rather than on the row.
        await(() -> !state().follows(me.userId, idol.userId));

        // Page 1 is the fans page, where a fan who is not followed back shows a follow button.
        BaseRecyclerView fans = page(contacts, 1);
        View fanRow = row(fans, 0);
        assertEquals("Fan", text(fanRow, R.id.name));
        assertEquals(contacts.getString(R.string.text_follow), text(fanRow, R.id.follow_btn));
        fanRow.findViewById(R.id.follow_btn).performClick();
        await(() -> state().follows(me.userId, fan.userId));
        // Waits until the list's first item is present again after the follow before tapping the
        // row.
        await(() -> fans.getAdapter().getData().get(0) != null);
        row(fans, 0).performClick(); // a fan's row opens their profile
        // The profile intent carries the fan's id under user_id.
        assertEquals(fan.userId, Shadows.shadowOf(contacts).getNextStartedActivity().getIntExtra("user_id", 0));
    }

    @Test
    public void blacklistListsAndUnblocks() throws Exception {
        MainActivity main = meTab();
        State.User me = me(), p = peer("Blocked");
        // Blocks the peer on the server, with the block time stored under the peer's id in the
        // blocker's map.
        sync(() -> state().blacklists.computeIfAbsent(me.userId, k -> new java.util.LinkedHashMap<>()).put(p.userId, System.currentTimeMillis()));
        main.findViewById(R.id.me_setting).performClick();
        Activity setting = next(main);
        // The Blacklist entry in settings is found by its label.
        withText(setting.getWindow().getDecorView(), "Blacklist").performClick();
        Activity blacklist = next(setting);
        BaseRecyclerView list = blacklist.findViewById(R.id.recyclerView);
        await(() -> !list.getData().isEmpty()); // until then row 0 is the empty view
        View row = row(list, 0);
        assertEquals("Blocked", text(row, R.id.name));
        // The cancel button unblocks, and the wait needs the server to have cleared the block and
        // the list to be empty.
        row.findViewById(R.id.cancel).performClick();
        await(() -> !state().blocked(me.userId, p.userId) && list.getData().isEmpty());
    }
}
