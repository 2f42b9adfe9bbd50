package com.ll.spicechat.business.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.faceunity.nama.utils.SharedPreferencesUtil;
import com.ll.spicechat.Launcher;
import com.ll.spicechat.R;
import com.ll.spicechat.Servers;
import com.ll.spicechat.business.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

/** A2: a guest signs in from the login screen, gets a session and lands on the main screen. */
@RunWith(RobolectricTestRunner.class)
public class GuestLoginTest {

    /** Runs the main looper until the activity starts another screen (the server answers on other threads). */
    public static Intent awaitNext(Activity activity) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            ShadowLooper.idleMainLooper();
            Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            Thread.sleep(25);
        }
        throw new AssertionError("no screen opened");
    }

    @Test
    public void guestLandsOnTheMainScreen() throws Exception {
        Servers.start();
        Activity login = Launcher.start();
        login.findViewById(R.id.tourist_login).performClick();
        Intent next = awaitNext(login);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(TextUtils.isEmpty(SharedPreferencesUtil.getInstance(login).getSession()));
    }
}
