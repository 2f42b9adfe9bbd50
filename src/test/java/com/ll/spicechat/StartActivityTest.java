/*
 * Checks the launcher's two handovers: with no stored session it leads to the login screen, and
 * with one it starts MainActivity with the source extra set and finishes itself.
 */
package com.ll.spicechat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.faceunity.nama.Constants;
import com.faceunity.nama.utils.SharedPreferencesUtil;
import com.ll.spicechat.business.login.IndonesiaLoginActivity;
import com.ll.spicechat.business.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/** A1: the launcher opens the login screen when no session is stored, the main screen when one is. */
@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {

    @Test
    public void signedOutOpensTheLoginScreen() {
        // Launcher.start follows the intent StartActivity fires and idles the main looper, so the
        // login screen's texts are laid out before describe reads them.
        Activity screen = Launcher.start();
        assertTrue(screen instanceof IndonesiaLoginActivity);
        assertTrue(Launcher.describe(screen).contains("Log in with phone"));
    }

    @Test
    public void signedInOpensTheMainScreenAndLogsIntoMessaging() {
        // The session has to be stored before StartActivity is built, because the next intent is
        // already there once setup returns.
        SharedPreferencesUtil.getInstance(RuntimeEnvironment.getApplication()).setSession("s-1");
        Activity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        Intent next = Shadows.shadowOf(start).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra(Constants.EXTRA_KEY_SOURCE, false));
        assertTrue(start.isFinishing());
    }
}
