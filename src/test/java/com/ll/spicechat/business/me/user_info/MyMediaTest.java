/*
 * Drives the profile editor's photo and video screens against the stub server and checks that
 * media chosen through the system picker reach the server, can be opened, deleted or made the
 * portrait, and are handed back to the editor. Each test signs a guest in through MainScreenTest,
 * and some first promote that session's user to an anchor by editing the shared server State under
 * its lock. The test then opens the editor from the Me tab and steps into one media screen with
 * MediaSteps.next. What the screen shows is read from the list's adapter data, and what the server
 * holds is read back by posting the session to a list endpoint.
 */
package com.ll.spicechat.business.me.user_info;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import com.faceunity.nama.Constants;
import com.faceunity.nama.utils.SharedPreferencesUtil;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ll.spicechat.MediaSteps;
import com.ll.spicechat.R;
import com.ll.spicechat.Servers;
import com.ll.spicechat.base.adapter.BaseRecyclerView;
import com.ll.spicechat.business.main.MainActivity;
import com.ll.spicechat.business.main.MainScreenTest;
import com.ll.spicechat.mediaplayer.VideoViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import stub.server.State;

/** E3 and E4: the signed-in user's own photos and videos, uploaded through the upload replacement. */
@RunWith(RobolectricTestRunner.class)
public class MyMediaTest {

    /** Me tab, then its edit row: the profile editor. */
    private static Activity editor(MainActivity main) throws Exception {
        ((android.widget.TabHost) main.findViewById(android.R.id.tabhost)).setCurrentTab(4);
        // Settling after the tab switch lets the Me page finish building, so me_edit can be found
        // and clicked.
        MainScreenTest.settle();
        main.findViewById(R.id.me_edit).performClick();
        // MediaSteps.next returns the activity that main started; the class check fails at once if
        // the row opened some other screen.
        Activity edit = MediaSteps.next(main);
        assertEquals(EditUserInfoActivity.class, edit.getClass());
        return edit;
    }

    private static JsonArray mine(String path) throws Exception {
        // Posts the current session to the given endpoint and returns the reply's dataCollection
        // array, so assertions see what the server stored rather than only what the screen shows.
        return MediaSteps.post(session(), path).getAsJsonArray("dataCollection");
    }

    private static String session() {
        // Read on every call from the preferences that sign-in filled, so it always belongs to the
        // guest signed in by the current test.
        return SharedPreferencesUtil.getInstance(RuntimeEnvironment.getApplication()).getSession();
    }

    private static List<?> rows(Activity a) {
        // Uses the adapter's data rather than laid-out children, so the count is right even before
        // any layout pass.
        return ((BaseRecyclerView) a.findViewById(R.id.recyclerView)).getData();
    }

    /** Taps "choose", answers the system picker with a new file and waits for the list to grow. */
    private static void pick(Activity a, android.view.View choose, String name) throws Exception {
        // Taken before the click so the wait loop below can tell when the uploaded row has
        // arrived.
        int before = rows(a).size();
        choose.performClick();
        // The captured request is answered below with the same intent, so the screen receives the
        // result for the request it made.
        ShadowActivity.IntentForResult picker = Shadows.shadowOf(a).getNextStartedActivityForResult();
        File f = new File(a.getCacheDir(), name);
        // The nanoTime suffix gives each picked file different contents, even when a test picks
        // two files under the same name.
        Files.write(f.toPath(), (name + System.nanoTime()).getBytes(StandardCharsets.UTF_8));
        Shadows.shadowOf(a).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(f)));
        // The upload completes asynchronously, so this settles up to 20 times and stops as soon as
        // a row is added; if none arrives, the assertion below fails with the old count.
        for (int i = 0; i < 20 && rows(a).size() == before; i++) MainScreenTest.settle();
        assertEquals(before + 1, rows(a).size());
    }

    private static RecyclerView laidOut(Activity a) {
        // The inner RecyclerView is laid out through MediaSteps.layout so that getChildAt has row
        // views to click.
        RecyclerView rv = ((BaseRecyclerView) a.findViewById(R.id.recyclerView)).getRealRecyclerView();
        MediaSteps.layout(rv);
        return rv;
    }

    /** A guest, then verified as an anchor on the server (E5 is another job), who may have videos and private photos. */
    private static MainActivity verifiedAnchor() throws Exception {
        MainActivity main = MainScreenTest.signedIn();
        // Servers.start() hands back the running stub server, whose state is the same object the
        // app's requests change.
        State st = Servers.start().state;
        // The user fields are written while holding the State monitor, the same lock the other
        // helpers take around server state.
        synchronized (st) {
            State.User u = st.bySession(session());
            u.userType = 1;
            u.isVideoAudit = 2;
        }
        return main;
    }

    @Test
    public void privatePhotosUploadViewAndDelete() throws Exception {
        // A verified anchor's first photo tile opens EditPhotoActivity, while a plain guest's
        // opens MuggleAlbumActivity in the next test; the class check pins which screen each kind
        // of user gets.
        Activity edit = editor(verifiedAnchor());
        edit.findViewById(R.id.me_inf_photo_1).performClick();
        Activity album = MediaSteps.next(edit);
        assertEquals(EditPhotoActivity.class, album.getClass());
        ((RadioButton) album.findViewById(R.id.rb_charge)).setChecked(true);
        pick(album, album.findViewById(R.id.tv_choose), "private.jpg");
        JsonArray photos = mine("match/user/isLogin/userInfo/getPhotoList.do");
        assertEquals(1, photos.size());
        assertEquals(5, photos.get(0).getAsJsonObject().get("type").getAsInt());

        // a tap shows it full size
        laidOut(album).getChildAt(0).performClick();
        // The tapped row opens the big-picture viewer; a pager count of 1 shows it was given only
        // this single photo.
        Activity big = MediaSteps.next(album);
        assertEquals(com.ll.spicechat.business.BigPictureActivity.class, big.getClass());
        assertEquals(1, ((androidx.viewpager.widget.ViewPager) big.findViewById(R.id.viewPager)).getAdapter().getCount());

        // long press, delete: gone on the server too
        laidOut(album).getChildAt(0).findViewById(R.id.root_layout).performLongClick();
        // The long press opens a dialog, and its delete view removes the photo; settling lets the
        // request finish before the list and the server are both checked for zero.
        ShadowDialog.getLatestDialog().findViewById(R.id.delete).performClick();
        MainScreenTest.settle();
        assertEquals(0, rows(album).size());
        assertEquals(0, mine("match/user/isLogin/userInfo/getPhotoList.do").size());
    }

    @Test
    public void photosUploadDeleteAndSetPortrait() throws Exception {
        // A guest who is not promoted, so the photo tile leads to the plain album screen.
        MainActivity main = MainScreenTest.signedIn();
        Activity edit = editor(main);
        edit.findViewById(R.id.me_inf_photo_1).performClick();
        Activity album = MediaSteps.next(edit);
        assertEquals(MuggleAlbumActivity.class, album.getClass());

        pick(album, album.findViewById(R.id.tv_choose), "a.jpg");
        pick(album, album.findViewById(R.id.tv_choose), "b.jpg");
        JsonArray photos = mine("match/user/isLogin/userInfo/getPhotoList.do");
        assertEquals(2, photos.size());
        // The first upload's path is kept because the photo left after the deletion must be this
        // one, as the portrait check at the end confirms.
        String first = photos.get(0).getAsJsonObject().get("photoPath").getAsString();

        // long press on the second photo, then delete
        laidOut(album).getChildAt(1).findViewById(R.id.root_layout).performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.delete).performClick();
        MainScreenTest.settle();
        // Index 1 was deleted, so one row remains on screen and one on the server.
        assertEquals(1, rows(album).size());
        photos = mine("match/user/isLogin/userInfo/getPhotoList.do");
        assertEquals(1, photos.size());

        // a new editor loads the reviewed photo from the server; it becomes the portrait
        Activity edit2 = editor(main);
        edit2.findViewById(R.id.me_inf_photo_1).performClick();
        Activity album2 = MediaSteps.next(edit2);
        laidOut(album2).getChildAt(0).findViewById(R.id.root_layout).performLongClick();
        // The same long-press dialog has a set_photo entry, which asks the server to make this
        // photo the portrait.
        ShadowDialog.getLatestDialog().findViewById(R.id.set_photo).performClick();
        MainScreenTest.settle();
        assertEquals("Portrait set", ShadowToast.getTextOfLatestToast());
        // the grid marks it, and it has no delete button
        assertEquals(View.VISIBLE, laidOut(album2).getChildAt(0).findViewById(R.id.is_head).getVisibility());
        // Both the photo list and the user info must agree: the photo is flagged as portrait, and
        // the profile's portrait path equals the first upload's path.
        assertTrue(mine("match/user/isLogin/userInfo/getPhotoList.do").get(0).getAsJsonObject().get("portrait").getAsBoolean());
        assertEquals(first, MediaSteps.post(session(),
                "match/user/isLogin/userInfo/v1.1/getUserInfo.do").getAsJsonObject("dataCollection").get("portrait").getAsString());
    }

    @Test
    public void videosUploadFreeAndPaidDeleteAndPreview() throws Exception {
        // Only a verified anchor is given the video screen with free and paid tabs.
        MainActivity main = verifiedAnchor();
        Activity edit = editor(main);
        edit.findViewById(R.id.me_info_video_item_1).performClick();
        EditVideoActivity videos = (EditVideoActivity) MediaSteps.next(edit);

        // one free video, then one on the paid tab
        pick(videos, videos.tvChoose, "free.mp4");
        // Switching the radio group to rb_charge makes the next pick a paid video; the server
        // reports the free one as type 2 and the paid one as type 3 with price 30.
        videos.rgSourcesType.check(R.id.rb_charge);
        pick(videos, videos.tvChoose, "paid.mp4");
        JsonArray mine = mine("match/video/isLogin/getVideos.do");
        assertEquals(2, mine.size());
        JsonObject free = mine.get(0).getAsJsonObject(), paid = mine.get(1).getAsJsonObject();
        assertEquals(2, free.get("type").getAsInt());
        assertEquals(3, paid.get("type").getAsInt());
        assertEquals(30, paid.get("price").getAsInt());

        // edit mode: the delete mark removes the paid video
        videos.menu.performClick();
        laidOut(videos).getChildAt(0).findViewById(R.id.is_checked).performClick();
        MainScreenTest.settle();
        mine = mine("match/video/isLogin/getVideos.do");
        assertEquals(1, mine.size());
        // Comparing ids, not just counts, proves the remaining video is the free one.
        assertEquals(free.get("id"), mine.get(0).getAsJsonObject().get("id"));

        // B11: a video in the list opens the preview, which plays its file
        videos.menu.performClick();
        videos.rgSourcesType.check(R.id.rb_free);
        laidOut(videos).getChildAt(0).performClick();
        Activity preview = MediaSteps.next(videos);
        assertEquals(VideoViewActivity.class, preview.getClass());
        // The preview's VideoView must be playing exactly the path the server stored for the free
        // video.
        assertEquals(free.get("path").getAsString(),
                Shadows.shadowOf((android.widget.VideoView) preview.findViewById(R.id.video_view)).getVideoPath());
    }

    /** Back from the video screen without a result (a back gesture sets none): the editor stays. */
    @Test
    public void leavingVideosWithoutAResultKeepsTheEditor() throws Exception {
        Activity edit = editor(verifiedAnchor());
        edit.findViewById(R.id.me_info_video_item_1).performClick();
        // The video screen is finished, and then a cancelled result with null data is delivered by
        // hand, the same as a back gesture that sets no result.
        MediaSteps.next(edit).finish();
        Shadows.shadowOf(edit).receiveResult(new Intent(edit, EditVideoActivity.class), Activity.RESULT_CANCELED, null);
        // The editor must handle a cancelled, data-less result without closing itself.
        assertFalse(edit.isFinishing());
    }

    /** Back held on the video screen, so key-downs repeat before it closes: each video comes back once. */
    @Test
    public void heldBackReturnsEachVideoOnce() throws Exception {
        MainActivity main = verifiedAnchor();
        State.User me = Servers.start().state.bySession(session());
        // Both videos are added straight on the server, a free one (type 2) and a paid one (type
        // 3), so the screen loads them instead of picking them.
        MediaSteps.add(me, "match/video/isLogin/uploadVideo.do", "type", "2");
        MediaSteps.add(me, "match/video/isLogin/uploadVideo.do", "type", "3");
        Activity edit = editor(main);
        edit.findViewById(R.id.me_info_video_item_1).performClick();
        Activity videos = MediaSteps.next(edit);
        // Only one row is shown because the list holds just the selected tab's videos.
        assertEquals(1, rows(videos).size());
        KeyEvent down = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        videos.onKeyDown(KeyEvent.KEYCODE_BACK, down);
        // The second key-down is a repeat of the first, with repeat count 1 and 500 ms later, just
        // as a held key delivers it.
        videos.onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent.changeTimeRepeat(down, down.getEventTime() + 500, 1));
        // The result holds 2 sources, one for each server video, with none added twice by the
        // repeated key-down.
        assertEquals(2, Shadows.shadowOf(videos).getResultIntent().getParcelableArrayListExtra(Constants.EXTRA_KEY_SOURCE).size());
    }
}
