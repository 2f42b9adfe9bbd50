/*
 * Views another user's photos and videos from that user's profile: listing, opening in a viewer or
 * player, liking, and trying to buy with no coins. Each test first creates a new anchor and
 * uploads media for it on the stub server with MediaSteps, then signs a guest in and reaches that
 * anchor through the home list in profileOfNewest. Assertions compare list data and on-screen
 * counts with the server's answers, read back with the anchor's own session.
 */
package com.ll.spicechat.business.profire;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import androidx.appcompat.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.faceunity.nama.entity.VideoBean;
import com.ll.spicechat.MediaSteps;
import com.ll.spicechat.R;
import com.ll.spicechat.base.adapter.BaseRecyclerView;
import com.ll.spicechat.billing.BillingActivity;
import com.ll.spicechat.business.home.recommend.RecommendFragment;
import com.ll.spicechat.business.main.MainActivity;
import com.ll.spicechat.business.main.MainScreenTest;
import com.ll.spicechat.business.profire.video_pictrue.PrivatePhotoActivity;
import com.ll.spicechat.business.profire.video_pictrue.VideoListActivity;
import com.ll.spicechat.mediaplayer_list.PicturePlayerActivity;
import com.ll.spicechat.mediaplayer_list.MediaPlayerActivity;
import com.tencent.liteav.demo.superplayer.SuperPlayerDef;
import com.tencent.liteav.demo.superplayer.SuperPlayerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

import stub.server.State;

/** B9 and B10: another user's photos and videos from his profile: list, view or play, like, and buy without coins. */
@RunWith(RobolectricTestRunner.class)
public class PhotoVideoTest {

    /** Signs a guest in and opens the profile of the newest user on the home list (the anchor just made). */
    static ProfireInfoFragment profileOfNewest() throws Exception {
        // Signs a guest in, switches to tab 2, and finds the RecommendFragment among the home
        // fragment's child fragments.
        MainActivity main = MainScreenTest.signedIn();
        ((android.widget.TabHost) main.findViewById(android.R.id.tabhost)).setCurrentTab(2);
        MainScreenTest.settle();
        Fragment home = main.getSupportFragmentManager().findFragmentById(R.id.content_layout);
        RecommendFragment recommend = null;
        for (Fragment f : home.getChildFragmentManager().getFragments()) {
            if (f instanceof RecommendFragment) recommend = (RecommendFragment) f;
        }
        RecyclerView rv = ((BaseRecyclerView) recommend.getView().findViewById(R.id.list_view)).getRealRecyclerView();
        MediaSteps.layout(rv);
        // Child 0 is the banner, so child 1 is the first user, which is expected to be the anchor
        // created just before.
        rv.getChildAt(1).performClick(); // the row under the banner
        FragmentActivity profile = (FragmentActivity) MediaSteps.next(main);
        assertEquals(ProfireNewActivity.class, profile.getClass());
        // The profile holds several fragments; the info tab is picked out by type, and its absence
        // fails the test instead of returning null.
        for (Fragment f : profile.getSupportFragmentManager().getFragments()) {
            if (f instanceof ProfireInfoFragment) return (ProfireInfoFragment) f;
        }
        throw new AssertionError("no info tab");
    }

    private static List<VideoBean> list(Activity a) {
        return ((BaseRecyclerView) a.findViewById(R.id.recyclerView)).getData();
    }

    private static void tapRow(Activity a, int i) {
        // Lays out the inner RecyclerView before clicking, so that row i exists as a view.
        RecyclerView rv = ((BaseRecyclerView) a.findViewById(R.id.recyclerView)).getRealRecyclerView();
        MediaSteps.layout(rv);
        rv.getChildAt(i).performClick();
    }

    @Test
    public void privatePhotosListViewLikeAndBuyWithoutCoins() throws Exception {
        // The nanoTime suffix keeps the name unique from run to run.
        State.User anchor = MediaSteps.anchor("Photos" + System.nanoTime());
        // Two album photos go up and only the first path is kept; the second makes the banner
        // count 2. The private photo's path is kept as secret.
        String album = MediaSteps.add(anchor, "match/user/isLogin/userInfo/uploadPhotoAlbumByFilePaths.do");
        MediaSteps.add(anchor, "match/user/isLogin/userInfo/uploadPhotoAlbumByFilePaths.do");
        String secret = MediaSteps.add(anchor, "match/isLogin/privatePhotos/uploadPhotoByFilePaths.do");
        ProfireInfoFragment info = profileOfNewest();
        // the profile's banner pages through the two album photos
        assertEquals(info.getString(R.string.text_number, 1, 2), ((ProfireNewActivity) info.getActivity()).number.getText().toString());

        // the album tile opens the photo list: the album photo is free, the private one is priced and not bought
        info.getView().findViewById(R.id.img_1).performClick();
        Activity photos = MediaSteps.next(info.getActivity());
        assertEquals(PrivatePhotoActivity.class, photos.getClass());
        assertEquals(album, list(photos).get(0).getImageUrl());
        ((RadioButton) photos.findViewById(R.id.rb_charge)).setChecked(true);
        VideoBean paid = list(photos).get(0);
        assertEquals(secret, paid.getPhotoPath());
        assertEquals(1, paid.getPurchaseFlag());
        assertEquals(20, paid.getPhotoPrice());

        // buying it with no coins opens the recharge screen (BalanceUtil.notEnough)
        tapRow(photos, 0);
        // With no coins, tapping the priced photo starts the billing screen instead of the viewer.
        assertEquals(BillingActivity.class.getName(), Shadows.shadowOf(photos).getNextStartedActivity().getComponent().getClassName());

        // the free photo opens in the viewer, where a like counts on the server
        ((RadioButton) photos.findViewById(R.id.rb_free)).setChecked(true);
        tapRow(photos, 0);
        FragmentActivity viewer = (FragmentActivity) MediaSteps.next(photos);
        assertEquals(PicturePlayerActivity.class, viewer.getClass());
        // The viewer's first fragment is the page showing the tapped photo.
        Fragment shown = viewer.getSupportFragmentManager().getFragments().get(0);
        shown.getView().findViewById(R.id.star1).performClick();
        MainScreenTest.settle();
        assertEquals("1", ((TextView) shown.getView().findViewById(R.id.star_number)).getText().toString());
        // one like a user: a second tap is refused
        shown.getView().findViewById(R.id.star1).performClick();
        MainScreenTest.settle();
        // A second like is refused with a toast, and the count stays at 1.
        assertEquals("Already liked", ShadowToast.getTextOfLatestToast());
        assertEquals("1", ((TextView) shown.getView().findViewById(R.id.star_number)).getText().toString());
        // The server's profile, read with the anchor's session, must also count exactly 1 like on
        // the first image.
        assertEquals(1, MediaSteps.post(anchor.session, "match/user/userInfo/isLogin/getProfile230.do", "profileId",
                String.valueOf(anchor.userId)).getAsJsonObject("dataCollection").getAsJsonArray("imageVos").get(0)
                .getAsJsonObject().get("upVoteCount").getAsInt());
    }

    @Test
    public void videosListPlayLikeAndBuyWithoutCoins() throws Exception {
        State.User anchor = MediaSteps.anchor("Videos" + System.nanoTime());
        // The free video's path (type 2) is kept for the player check; a paid one (type 3) is
        // added alongside it.
        String free = MediaSteps.add(anchor, "match/video/isLogin/uploadVideo.do", "type", "2");
        MediaSteps.add(anchor, "match/video/isLogin/uploadVideo.do", "type", "3");
        ProfireInfoFragment info = profileOfNewest();

        info.getView().findViewById(R.id.img_video_1).performClick();
        Activity videos = MediaSteps.next(info.getActivity());
        assertEquals(VideoListActivity.class, videos.getClass());

        // the free video plays on the player and takes a like
        tapRow(videos, 0);
        FragmentActivity player = (FragmentActivity) MediaSteps.next(videos);
        assertEquals(MediaPlayerActivity.class, player.getClass());
        Fragment shown = player.getSupportFragmentManager().getFragments().get(0);
        SuperPlayerView view = shown.getView().findViewById(R.id.video_view);
        assertEquals(SuperPlayerDef.PlayerState.PLAYING, view.getPlayerState());
        // mUrl is a private field of the player view, read by reflection to confirm that it was
        // given the free video's path.
        assertEquals(free, ReflectionHelpers.getField(view, "mUrl"));
        shown.getView().findViewById(R.id.star1).performClick();
        MainScreenTest.settle();
        assertEquals("1", ((TextView) shown.getView().findViewById(R.id.star_number)).getText().toString());

        // recreated by the system (a rotation), the player keeps its video
        ActivityController<MediaPlayerActivity> again = Robolectric.buildActivity(MediaPlayerActivity.class, player.getIntent()).setup();
        again.recreate();
        Fragment restored = again.get().getSupportFragmentManager().getFragments().get(0);
        assertEquals("1", ((TextView) restored.getView().findViewById(R.id.star_number)).getText().toString());

        // the paid video asks first; confirmed, the server refuses it for want of coins
        ((RadioButton) videos.findViewById(R.id.rb_charge)).setChecked(true);
        // The paid tab's first video is priced at 30 coins.
        assertEquals(30, list(videos).get(0).getPrice());
        tapRow(videos, 0);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        MainScreenTest.settle();
        assertEquals("Not enough coins", ShadowToast.getTextOfLatestToast());
        // Unlike the photo flow, refusing the video purchase starts no activity; only the toast is
        // shown.
        assertTrue(Shadows.shadowOf(videos).getNextStartedActivity() == null);
    }
}
