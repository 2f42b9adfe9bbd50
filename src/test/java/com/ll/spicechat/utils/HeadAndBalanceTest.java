/*
 * Robolectric tests for the JSON head that Tools.getUserHeadHttp builds from the stored session,
 * user id and language, and for BalanceUtil.isEnough. isEnough compares a cost with the stored
 * user's money and starts recharge when the money falls short. Both tests write directly into the
 * app's SharedPreferencesUtil and read back what the code under test produces.
 */
package com.ll.spicechat.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;

import com.faceunity.nama.entity.UserBean;
import com.faceunity.nama.utils.SharedPreferencesUtil;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ll.spicechat.billing.BillingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.Locale;

/** The `head` every API call sends (the server finds the session by it) and the balance gate before paid actions. */
@RunWith(RobolectricTestRunner.class)
public class HeadAndBalanceTest {

    /**
     * Robolectric's application, used both as the preferences context and as the context for
     * building the head.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void headCarriesTheSessionAndTheServerLanguageCode() {
        SharedPreferencesUtil prefs = SharedPreferencesUtil.getInstance(app);
        prefs.setSession("s-42");
        prefs.setUserId(42);
        // The default locale is global to the JVM, so the finally block puts it back even when
        // building the head fails.
        Locale before = Locale.getDefault();
        Locale.setDefault(new Locale("in"));
        JsonObject head;
        try {
            head = JsonParser.parseString(Tools.getUserHeadHttp(app)).getAsJsonObject();
        } finally {
            Locale.setDefault(before);
        }
        assertEquals("s-42", head.get("session").getAsString());
        assertEquals(42, head.get("userId").getAsInt());
        assertEquals("id", head.get("langCode").getAsString());   // the legacy "in" maps to the server's "id"

        UserBean user = new UserBean();
        user.setLangCode("vn");
        prefs.setUserBean(user);
        // Built again under the restored default locale with a stored user; the stored user's
        // language code is now expected to decide langCode.
        head = JsonParser.parseString(Tools.getUserHeadHttp(app)).getAsJsonObject();
        assertEquals("vn", head.get("langCode").getAsString());   // a stored user language wins
    }

    @Test
    public void aShortBalanceOpensRecharge() {
        UserBean user = new UserBean();
        user.setIntegerMoney(30);
        SharedPreferencesUtil.getInstance(app).setUserBean(user);
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        // The boundary case: money of 30 covers a cost of 30 and starts nothing, while 31 is one
        // over and starts BillingActivity.
        assertTrue(BalanceUtil.isEnough(screen, 30));
        assertNull(Shadows.shadowOf(screen).getNextStartedActivity());
        assertFalse(BalanceUtil.isEnough(screen, 31));
        assertEquals(BillingActivity.class.getName(),
                Shadows.shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
