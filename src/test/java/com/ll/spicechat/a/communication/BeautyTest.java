/*
 * Signs in as a guest through the launcher, opens the Me tab, turns beauty on in
 * ChooseFaceActivity, and waits until the replacement server's state holds the setting. It then
 * opens the preview and checks that the beauty panel's filter tab lists a filter.
 */
package com.ll.spicechat.a.communication;

import static com.ll.spicechat.im.ChatTest.await;
import static com.ll.spicechat.a.communication.CallFixture.awaitFragment;
import static com.ll.spicechat.a.communication.CallFixture.awaitStarted;
import static com.ll.spicechat.a.communication.CallFixture.clickText;
import static com.ll.spicechat.a.communication.CallFixture.findText;
import static com.ll.spicechat.a.communication.CallFixture.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.view.View;
import android.widget.TabHost;

import androidx.fragment.app.FragmentActivity;

import com.faceunity.nama.utils.SharedPreferencesUtil;
import com.ll.spicechat.Launcher;
import com.ll.spicechat.R;
import com.ll.spicechat.Servers;
import com.ll.spicechat.business.login.GuestLoginTest;
import com.ll.spicechat.business.me.MeFragment;
import com.ll.spicechat.business.me.setting.ChooseFaceActivity;
import com.ll.spicechat.faceunity.FaceUnityNewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import stub.server.State;

/** E11 and C14: the Me tab's beauty setting, then its preview with the beauty panel on the renderer stand-in. */
@RunWith(RobolectricTestRunner.class)
public class BeautyTest {

    @Test
    public void beautySettingIsSavedAndItsPreviewOpensWithThePanel() throws Exception {
        // The single ApiServer that Servers.start keeps per JVM; its state is read under its own
        // lock further down.
        State st = Servers.start().state;
        Activity login = Launcher.start();
        login.findViewById(R.id.tourist_login).performClick();
        FragmentActivity main = (FragmentActivity) open(GuestLoginTest.awaitNext(login));
        // A's id as the guest login stored it, used to find the same user in the server's state.
        int me = SharedPreferencesUtil.getInstance(main).getUserBean().getUserId();

        ((TabHost) main.findViewById(android.R.id.tabhost)).setCurrentTab(4); // me tab
        awaitFragment(main, MeFragment.class).getView().findViewById(R.id.me_face_unity).performClick();
        // awaitStarted drains the main screen's started intents and passes over any that are not
        // for ChooseFaceActivity.
        Activity choose = open(awaitStarted(ChooseFaceActivity.class, () -> Shadows.shadowOf(main).getNextStartedActivity()));
        View set = choose.findViewById(R.id.set);
        assertEquals(View.GONE, set.getVisibility()); // a new account has beauty off

        // Choosing the second face layout turns beauty on, which shows the set button and saves
        // the setting to the server.
        choose.findViewById(R.id.face_layout_2).performClick();
        assertEquals(View.VISIBLE, set.getVisibility());
        // the server's state: a start-up user-info answer may still rewrite the stored user after the save
        await(() -> {
            synchronized (st) {
                // Polled rather than checked once, and only the value 1 ends the wait.
                return st.users.get(me).beautySettingState == 1;
            }
        });

        set.performClick();
        Activity preview = open(awaitStarted(FaceUnityNewActivity.class, () -> Shadows.shadowOf(choose).getNextStartedActivity()));
        View panel = preview.findViewById(R.id.fu_beauty_control);
        // The filter tab is tapped first, so its filter list is what findText then searches.
        clickText(preview, preview.getString(R.string.beauty_radio_filter));
        assertNotNull(findText(panel, "ziran1")); // the filters FaceUUIUtil gives the panel
    }
}
