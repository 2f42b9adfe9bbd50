/*
 * Drives the star tab against the server State. It seeds one user's uploads, opens the image and
 * video lists, and checks that the newest uploader comes first. A free item opens a display screen
 * where a like raises the count to 1, and an unbought private item starts the billing screen. The
 * helpers find a child fragment by class and lay out a list's inner RecyclerView so that its rows
 * exist before they are clicked.
 */
package com.ll.spicechat.business.find.star;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.ll.spicechat.MediaSteps;
import com.ll.spicechat.R;
import com.ll.spicechat.base.adapter.BaseRecyclerView;
import com.ll.spicechat.billing.BillingActivity;
import com.ll.spicechat.business.main.MainActivity;
import com.ll.spicechat.business.main.MainScreenTest;
import com.ll.spicechat.module.bean.StarBean;
import com.tencent.liteav.demo.superplayer.SuperPlayerDef;
import com.tencent.liteav.demo.superplayer.SuperPlayerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.util.ReflectionHelpers;

import stub.server.State;

/** D15: the star tab's image and video lists from the users' uploads, their display screens (like, buy without coins). */
@RunWith(RobolectricTestRunner.class)
public class StarMediaTest {

    /**
     * Returns the first attached child fragment of the given class, or fails the test with an
     * AssertionError naming the class when there is none.
     */
    private static <T extends Fragment> T child(Fragment parent, Class<T> type) {
        for (Fragment f : parent.getChildFragmentManager().getFragments()) if (type.isInstance(f)) return type.cast(f);
        throw new AssertionError("no " + type.getSimpleName());
    }

    /**
     * Unwraps the app's list wrapper to its inner RecyclerView and lays it out through MediaSteps,
     * so that getChildAt can return the bound rows.
     */
    private static RecyclerView laidOut(View list) {
        RecyclerView rv = ((BaseRecyclerView) list).getRealRecyclerView();
        MediaSteps.layout(rv);
        return rv;
    }

    /** The first page of a display screen: the inner row of the first user, laid out. */
    private static View firstShown(Activity display) {
        RecyclerView outer = laidOut(display.findViewById(R.id.recyclerView));
        // The outer list has one row per user, and that row's nested item_recycler holds the
        // user's media; the first child of that nested list is returned.
        return laidOut(outer.getChildAt(0).findViewById(R.id.item_recycler)).getChildAt(0);
    }

    @Test
    public void starImagesAndVideosDisplayLikeAndBuyWithoutCoins() throws Exception {
        // The nanoTime suffix gives each run's uploader a distinct name.
        State.User anchor = MediaSteps.anchor("Star" + System.nanoTime());
        MediaSteps.add(anchor, "match/isLogin/privatePhotos/uploadPhotoByFilePaths.do");
        MediaSteps.add(anchor, "match/video/isLogin/uploadVideo.do", "type", "3");
        // Only the URLs returned by the type 2 video upload and the album photo upload are kept,
        // to compare with what the screens show.
        String video = MediaSteps.add(anchor, "match/video/isLogin/uploadVideo.do", "type", "2");
        String image = MediaSteps.add(anchor, "match/user/isLogin/userInfo/uploadPhotoAlbumByFilePaths.do");
        MainActivity main = MainScreenTest.signedIn();
        ((android.widget.TabHost) main.findViewById(android.R.id.tabhost)).setCurrentTab(0);
        MainScreenTest.settle();
        // The first tab's content fragment holds a pager whose item 1 is the StarFragment; settle
        // runs before the lookup so the pager has attached it.
        Fragment starAndLive = main.getSupportFragmentManager().findFragmentById(R.id.content_layout);
        ((ViewPager) starAndLive.getView().findViewById(R.id.viewPager)).setCurrentItem(1);
        MainScreenTest.settle();
        StarFragment star = child(starAndLive, StarFragment.class);

        // images: the header cell, then the newest uploader with his album photo; it opens the display screen
        ((ViewPager) star.getView().findViewById(R.id.viewPager)).setCurrentItem(1);
        MainScreenTest.settle();
        StarChildImageFragment images = child(star, StarChildImageFragment.class);
        View list = images.getView().findViewById(R.id.recyclerView);
        // Position 0 of the data is the header cell, so index 1 is the first uploader, expected to
        // be the anchor who uploaded last.
        StarBean first = (StarBean) ((BaseRecyclerView) list).getData().get(1);
        assertEquals(anchor.userId, first.getData().getUserId());
        assertEquals(image, first.getData().getImageVos().get(0).getImageUrl());
        // The row is clicked at child index 1 because child 0 is the header cell.
        laidOut(list).getChildAt(1).findViewById(R.id.picture).performClick();
        Activity display = MediaSteps.next(main);
        assertEquals(StarDisplayImageActivity.class, display.getClass());
        View shown = firstShown(display);
        shown.findViewById(R.id.star1).performClick();
        MainScreenTest.settle();
        // The row is looked up anew after the click, so the count is read from the list as it now
        // stands.
        assertEquals("1", ((TextView) firstShown(display).findViewById(R.id.star_number)).getText().toString());

        // the header cell opens the private images; showing one unbought asks for coins: the recharge screen
        laidOut(list).getChildAt(0).performClick();
        Activity privates = MediaSteps.next(main);
        assertEquals(PrivateStarImageActivity.class, privates.getClass());
        laidOut(privates.findViewById(R.id.recyclerView)).getChildAt(0).findViewById(R.id.picture).performClick();
        Activity paid = MediaSteps.next(privates);
        // The paid screen is laid out only so its first page binds; showing that unbought item is
        // what starts the billing screen checked next.
        firstShown(paid);
        assertEquals(BillingActivity.class.getName(), Shadows.shadowOf(paid).getNextStartedActivity().getComponent().getClassName());

        // videos: the free one plays on the display screen and takes a like
        StarChildVideoFragment videos = child(star, StarChildVideoFragment.class);
        View vlist = videos.getView().findViewById(R.id.recyclerView);
        laidOut(vlist).getChildAt(1).findViewById(R.id.picture).performClick();
        Activity vdisplay = MediaSteps.next(main);
        assertEquals(StarDisplayVideoActivity.class, vdisplay.getClass());
        View playing = firstShown(vdisplay);
        SuperPlayerView player = playing.findViewById(R.id.video_view);
        // The player must be PLAYING, and its private mUrl, read by reflection, must equal the URL
        // returned for the type 2 upload.
        assertEquals(SuperPlayerDef.PlayerState.PLAYING, player.getPlayerState());
        assertEquals(video, ReflectionHelpers.getField(player, "mUrl"));
        playing.findViewById(R.id.star1).performClick();
        MainScreenTest.settle();
        assertEquals("1", ((TextView) firstShown(vdisplay).findViewById(R.id.star_number)).getText().toString());

        // the paid video, unbought, asks for coins too
        laidOut(vlist).getChildAt(0).performClick();
        Activity vprivates = MediaSteps.next(main);
        laidOut(vprivates.findViewById(R.id.recyclerView)).getChildAt(0).findViewById(R.id.picture).performClick();
        Activity vpaid = MediaSteps.next(vprivates);
        firstShown(vpaid);
        assertEquals(BillingActivity.class.getName(), Shadows.shadowOf(vpaid).getNextStartedActivity().getComponent().getClassName());
    }
}
