package com.ll.spicechat.business.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TabHost;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.ll.spicechat.Launcher;
import com.ll.spicechat.R;
import com.ll.spicechat.Servers;
import com.ll.spicechat.business.home.HomeFragment;
import com.ll.spicechat.business.login.GuestLoginTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

/** B1: after a guest login the main screen shows its five tabs, and a tab tap shows that tab's screen, kept across visits. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    /** Guest login from the login screen, then the main screen it opens, set up and resumed. */
    public static MainActivity signedIn() throws Exception {
        Servers.start();
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.BLUETOOTH_ADMIN, Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.ACCESS_COARSE_LOCATION);
        Activity login = Launcher.start();
        login.findViewById(R.id.tourist_login).performClick();
        Intent next = GuestLoginTest.awaitNext(login);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        settle();
        return main;
    }

    /** Lets the server's answers reach the main thread. */
    public static void settle() throws InterruptedException {
        for (int i = 0; i < 40; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(25);
        }
    }

    @Test
    public void showsFiveTabsAndSwitches() throws Exception {
        MainActivity main = signedIn();
        TabHost host = main.findViewById(android.R.id.tabhost);
        int[] labels = {R.string.live_text, R.string.main_tab_item_meun_find, R.string.main_tab_item_meun_home,
                R.string.main_tab_item_meun_msg, R.string.main_tab_item_meun_mine};
        // Robolectric's TabHost keeps the tab buttons (indicators) with the tab specs
        for (int i = 0; i < 5; i++) {
            TabHost.TabSpec spec = Shadows.shadowOf(host).getSpecByTag(main.getString(labels[i]));
            View button = Shadows.shadowOf(spec).getIndicatorAsView();
            assertEquals(main.getString(labels[i]), ((TextView) button.findViewById(R.id.title)).getText().toString());
            // no unread messages: the badge on the messages tab is hidden
            if (i == 3) assertEquals(View.GONE, button.findViewById(R.id.msg_num).getVisibility());
        }

        host.setCurrentTab(2);
        settle();
        Fragment shown = ((FragmentActivity) main).getSupportFragmentManager().findFragmentById(R.id.content_layout);
        assertTrue(String.valueOf(shown), shown instanceof HomeFragment);
        assertTrue(shown.isVisible());
    }

    @Test
    public void revisitedTabsKeepTheirPages() throws Exception {
        MainActivity main = signedIn();
        TabHost host = main.findViewById(android.R.id.tabhost);
        // messages, home, messages; find, me, find: each tab's pages are set up once
        for (int[] visits : new int[][]{{3, 2, 3}, {1, 4, 1}}) {
            for (int tab : visits) {
                host.setCurrentTab(tab);
                settle();
            }
            Fragment shown = main.getSupportFragmentManager().findFragmentByTag(host.getCurrentTabTag());
            assertTrue(String.valueOf(shown), shown.isVisible());
            assertEquals(2, ((ViewPager) shown.getView().findViewById(R.id.viewPager)).getAdapter().getCount());
        }
    }
}
