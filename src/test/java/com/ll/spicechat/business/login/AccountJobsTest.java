/*
 * Drives each account job end to end through the app's real activities under Robolectric, with the
 * server's State seeded before a test and read back after it. A test walks from screen to screen
 * by clicking views. It captures the intent the current activity started with
 * GuestLoginTest.awaitNext and builds the next activity from that intent with the AccountSteps
 * helpers. Results are checked on the device side, as the stored session and the screen opened,
 * and on the server side, as users found in State. Server answers arrive on other threads, so
 * waits poll the main looper in short sleeps instead of assuming an order.
 */
package com.ll.spicechat.business.login;

import static com.ll.spicechat.business.login.AccountSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.CallbackManager;
import com.faceunity.nama.Constants;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.ll.spicechat.Launcher;
import com.ll.spicechat.R;
import com.ll.spicechat.business.login.InputUserInfo.InputUserInfoActivity;
import com.ll.spicechat.business.login.captcha.CaptchaActivity;
import com.ll.spicechat.business.login.password.PasswordActivity;
import com.ll.spicechat.business.login.phonelogin.AreaCodeActivity;
import com.ll.spicechat.business.main.MainActivity;
import com.ll.spicechat.business.me.setting.SettingActivity;
import com.ll.spicechat.module.bean.AreaCodeBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import stub.server.State;

/** A3-A12: each account job through the app's own screens against the replacement server. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    /**
     * JUnit runs this before each test, so every test begins with the servers started and clicks
     * accepted, whatever the previous test left.
     */
    @Before
    public void setUp() throws Exception {
        fresh();
    }

    /** A3: a registered phone signs in with its password, lands on the main screen, its language synced. */
    @Test
    public void phoneLoginWithPassword() throws Exception {
        // Seeds a registered user whose stored password is the MD5 of secret3, so the phone check
        // is expected to route to the password screen rather than the captcha.
        State.User u = phoneUser("13800000003", "secret3");
        // Clears the language so the wait below can tell when the sign-in's sync has written a new
        // one.
        u.langCode = "";
        // afterPhone enters the number and returns whichever screen the app opened next; the
        // assert pins down which one it is.
        Activity pw = afterPhone("13800000003");
        assertTrue(pw instanceof PasswordActivity);
        type(pw, R.id.edit_password, "secret3");
        click(pw, R.id.tv_confirm);
        // The session the device stores must be the one the server put on this user.
        assertEquals(MainActivity.class.getName(), name(GuestLoginTest.awaitNext(pw)));
        assertEquals(u.session, session());
        // the app's language is synced to the account with the new session
        for (int i = 0; i < 200 && "".equals(u.langCode); i++) Thread.sleep(25);
        assertEquals("en", u.langCode);
    }

    /** A4: a new phone gets an SMS code, sets a password and is signed in, on to complete the profile. */
    @Test
    public void phoneRegistrationBySmsCode() throws Exception {
        // A number with no user yet routes to the captcha screen instead of the password one.
        Activity captcha = afterPhone("13800000004");
        assertTrue(captcha instanceof CaptchaActivity);
        // code() reads the last code the server issued for this number, so the test never needs
        // the SMS itself.
        enterCode(captcha, code("13800000004"));
        Activity pw = next(captcha);
        assertTrue(pw instanceof PasswordActivity);
        type(pw, R.id.edit_password, "secret4");
        click(pw, R.id.tv_confirm);
        assertEquals(InputUserInfoActivity.class.getName(), name(GuestLoginTest.awaitNext(pw)));
        // The new user is looked up by phone in the server state, since the test did not create
        // it.
        assertEquals(state().find(x -> "13800000004".equals(x.phone)).session, session());
    }

    /** A5: the area code picker lists the server's countries and hands the picked code back. */
    @Test
    public void areaCodePickerReturnsThePickedCode() throws Exception {
        Activity phone = phoneScreen();
        click(phone, R.id.tv_area_code);
        // The picker is started for a result; this intent is kept so the phone screen can be
        // handed the result against the same request below.
        Intent ask = GuestLoginTest.awaitNext(phone);
        Activity picker = open(ask);
        assertTrue(picker instanceof AreaCodeActivity);
        // recycler() searches the view tree because the view with this id need not be the
        // RecyclerView itself.
        RecyclerView list = (RecyclerView) recycler(picker.findViewById(R.id.recyclerView));
        // The country list comes from the server asynchronously, and Robolectric lays nothing out
        // by itself, so each round idles the main looper, then measures and lays the list out at
        // 1080 by 1920 so that rows are bound as children; it stops after 200 rounds, about five
        // seconds.
        for (int i = 0; i < 200 && list.getChildCount() == 0; i++) {
            Thread.sleep(25);
            ShadowLooper.idleMainLooper();
            list.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                    android.view.View.MeasureSpec.makeMeasureSpec(1920, android.view.View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1920);
        }
        // Taps the first row; which country it is does not matter, because the expected text is
        // built from the returned result.
        list.getChildAt(0).performClick();
        assertTrue(picker.isFinishing());
        Intent result = Shadows.shadowOf(picker).getResultIntent();
        // Robolectric does not route results between activities built separately, so the picker's
        // result code and intent are passed to the phone screen by hand.
        Shadows.shadowOf(phone).receiveResult(ask, Shadows.shadowOf(picker).getResultCode(), result);
        AreaCodeBean picked = (AreaCodeBean) result.getSerializableExtra("data");
        // The phone screen shows the picked code behind a plus sign, so an area code of 62 must
        // read +62.
        assertEquals("+" + picked.getAreaCode(), ((TextView) phone.findViewById(R.id.tv_area_code)).getText().toString());
    }

    /** A6: forgot password: the SMS code sets a new password, which then works and the old one doesn't. */
    @Test
    public void forgotPasswordSetsANewOne() throws Exception {
        // The user is kept so its stored hash can be checked at the end.
        State.User u = phoneUser("13800000006", "old6");
        Activity pw = afterPhone("13800000006");
        // The menu button on the password screen leads to the forgot-password captcha.
        click(pw, R.id.menu);
        Activity captcha = next(pw);
        // The captcha screen is told by an extra which job the code is for.
        assertEquals("reset_password", captcha.getIntent().getStringExtra("captcha_type"));
        enterCode(captcha, code("13800000006"));
        Activity reset = next(captcha);
        type(reset, R.id.edit_password, "new6");
        click(reset, R.id.tv_confirm);
        assertEquals(MainActivity.class.getName(), name(GuestLoginTest.awaitNext(reset)));
        // Lets the sync request that a sign-in sends finish here, so the sign-out below starts
        // from a settled state.
        awaitLanguageSync();
        signOut();
        Activity again = afterPhone("13800000006");
        type(again, R.id.edit_password, "old6");
        click(again, R.id.tv_confirm);
        // The old password now gets the server's refusal.
        awaitToast("Wrong password");
        // The server keeps only the MD5 of the password, so the new one is compared in that form.
        assertEquals(com.ll.spicechat.utils.Tools.md5("new6"), u.password);
    }

    /** A7: e-mail login by a code sent to the address. */
    @Test
    public void emailLoginByCode() throws Exception {
        Activity login = Launcher.start();
        // E-mail login is reached from the main login screen, and a code is then requested for the
        // address typed in.
        click(login, R.id.tv_email_login);
        Activity mail = next(login);
        type(mail, R.id.edt_emil, "a7@example.com");
        click(mail, R.id.tv_captcha);
        Activity captcha = next(mail);
        enterCode(captcha, code("a7@example.com"));
        // A new e-mail account goes straight to the profile form after the code, with no password
        // step.
        assertEquals(InputUserInfoActivity.class.getName(), name(GuestLoginTest.awaitNext(captcha)));
        assertEquals(state().find(x -> "a7@example.com".equals(x.email)).session, session());
    }

    /** A8: Google sign-in; the host hands the signed-in account back as the SDK's result. */
    @Test
    public void googleSignIn() throws Exception {
        // The account is given as JSON in the form the Google Sign-In library parses; only id and
        // the optional displayName differ between the two Google tests.
        Activity login = signInWithGoogle("{\"id\":\"g-8\",\"displayName\":\"Ann Lee\","
                + "\"expirationTime\":9999999999,\"obfuscatedIdentifier\":\"o8\",\"grantedScopes\":[]}");
        assertEquals(InputUserInfoActivity.class.getName(), name(GuestLoginTest.awaitNext(login)));
        State.User u = state().find(x -> "g-8".equals(x.google));
        // The expected nickname is the display name with its space removed.
        assertEquals("AnnLee", u.nickName);
        assertEquals(u.session, session());
    }

    /** A8: a Google account without a display name signs in too. */
    @Test
    public void googleSignInWithoutDisplayName() throws Exception {
        // Same as above with displayName left out, to check that a missing name does not stop the
        // sign-in.
        Activity login = signInWithGoogle("{\"id\":\"g-9\","
                + "\"expirationTime\":9999999999,\"obfuscatedIdentifier\":\"o9\",\"grantedScopes\":[]}");
        assertEquals(InputUserInfoActivity.class.getName(), name(GuestLoginTest.awaitNext(login)));
        assertEquals(state().find(x -> "g-9".equals(x.google)).session, session());
    }

    /** Taps Google on the login screen; the host hands back the account (the SDK's JSON) as the sign-in result. */
    private static Activity signInWithGoogle(String account) throws Exception {
        Activity login = Launcher.start();
        click(login, R.id.tv_google_login);
        // This is the intent the app started for Google sign-in; the result is delivered against
        // it as if that screen had answered.
        Intent ask = GuestLoginTest.awaitNext(login);
        // The account goes back with RESULT_OK under the extra name the Google library reads its
        // result from.
        Shadows.shadowOf(login).receiveResult(ask, Activity.RESULT_OK,
                new Intent().putExtra("googleSignInAccount", GoogleSignInAccount.zab(account)));
        return login;
    }

    /** A8: Facebook sign-in answers cancelled, leaving the login screen; an account handed in as its result signs in. */
    @Test
    public void facebookSignIn() throws Exception {
        // Cast to the concrete class because onActivityResult is called on it directly below.
        IndonesiaLoginActivity login = (IndonesiaLoginActivity) Launcher.start();
        click(login, R.id.tv_facebook_login);
        // Lets posted work run, so a started screen or a finish would show up in the checks that
        // follow.
        ShadowLooper.idleMainLooper();
        assertNull(Shadows.shadowOf(login).getNextStartedActivity());
        assertFalse(login.isFinishing());
        // Hands in the Facebook result directly, with the user id and name in the CallbackManager
        // extras; the id becomes the user's facebook key on the server.
        login.onActivityResult(0, Activity.RESULT_OK, new Intent().putExtra(CallbackManager.EXTRA_USER_ID, "f-8")
                .putExtra(CallbackManager.EXTRA_USER_NAME, "Bo Chen"));
        assertEquals(InputUserInfoActivity.class.getName(), name(GuestLoginTest.awaitNext(login)));
        State.User u = state().find(x -> "f-8".equals(x.facebook));
        assertEquals("BoChen", u.nickName);
        assertEquals(u.session, session());
    }

    /** A9: after a first login, the profile is completed without a photo and the main screen opens. */
    @Test
    public void completeProfileWithoutPhoto() throws Exception {
        Activity login = Launcher.start();
        click(login, R.id.tv_email_login);
        Activity mail = next(login);
        type(mail, R.id.edt_emil, "a9@example.com");
        click(mail, R.id.tv_captcha);
        Activity captcha = next(mail);
        enterCode(captcha, code("a9@example.com"));
        Activity info = next(captcha);
        type(info, R.id.edit_user_name, "Nina");
        // Picks the woman option; the main screen's intent then carries sex 2.
        click(info, R.id.woman);
        click(info, R.id.next_btn);
        // Saving without a photo raises a dialog, and its ok button carries on.
        clickInDialog(R.id.ok);
        Intent main = GuestLoginTest.awaitNext(info);
        assertEquals(MainActivity.class.getName(), name(main));
        // The default of 0 makes a missing extra fail the check.
        assertEquals(2, main.getIntExtra("sex", 0));
        State.User u = state().find(x -> "a9@example.com".equals(x.email));
        assertEquals("Nina", u.nickName);
        // phoneUser sets isPerfect to 0 for a completed profile, so 0 here means the save
        // completed this profile.
        assertEquals(0, u.isPerfect);
    }

    /** A10: a spicechat://login?token= link signs in with that session, once: coming back to the screen does not sign in again. */
    @Test
    public void tokenLoginByDeepLink() throws Exception {
        // A seeded user is logged in on the server side to get a real token for the link.
        State.User u = phoneUser("13800000010", "x");
        String token;
        // State is also touched by the server's threads, so it is locked while logging in.
        synchronized (state()) {
            token = state().login(u);
        }
        // The link arrives at LoginActivity2 as an ACTION_VIEW intent, the way the system would
        // deliver it.
        ActivityController<LoginActivity2> c = Robolectric.buildActivity(LoginActivity2.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("spicechat://login?token=" + token))).setup();
        assertEquals(MainActivity.class.getName(), name(GuestLoginTest.awaitNext(c.get())));
        assertEquals(token, session());
        // Pausing and resuming replays the lifecycle path that could read the link a second time.
        c.pause().resume();
        // Idles the looper for about two seconds, 80 rounds of 25 ms, to give any second sign-in
        // time to start a screen.
        for (int i = 0; i < 80; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(25);
        }
        // The first start was already taken by awaitNext, so any intent here would be a second
        // one.
        assertNull(Shadows.shadowOf(c.get()).getNextStartedActivity());
    }

    /** A11: an agreement link on the login screen opens the web page. */
    @Test
    public void agreementOpensTheWebPage() throws Exception {
        Activity login = Launcher.start();
        click(login, R.id.rule_2);
        Intent web = GuestLoginTest.awaitNext(login);
        assertEquals(com.ll.spicechat.WebActivity.class.getName(), name(web));
        // The web screen gets its page key in the EXTRA_KEY extra, and this link passes 1.
        assertEquals("1", web.getStringExtra(Constants.EXTRA_KEY));
    }

    /** A12: logging out in the settings ends the session and shows the login screen. */
    @Test
    public void logoutFromSettings() throws Exception {
        State.User u = phoneUser("13800000012", "secret12");
        Activity pw = afterPhone("13800000012");
        type(pw, R.id.edit_password, "secret12");
        click(pw, R.id.tv_confirm);
        // Only waits for the main screen to be started; that screen is never built.
        GuestLoginTest.awaitNext(pw);
        awaitLanguageSync();
        // The settings screen is built directly, relying on the session stored by the sign-in
        // above.
        Activity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // The logout row is found by its text rather than by an id.
        clickText(settings, "Log out");
        assertEquals(IndonesiaLoginActivity.class.getName(), name(GuestLoginTest.awaitNext(settings)));
        // Both the device's stored session and the server's copy must be cleared.
        assertNull(session());
        assertNull(u.session);
    }

    /**
     * Depth-first search for the first RecyclerView at or under v; returns null if there is none.
     */
    private static android.view.View recycler(android.view.View v) {
        if (v instanceof RecyclerView) return v;
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                android.view.View f = recycler(g.getChildAt(i));
                if (f != null) return f;
            }
        }
        return null;
    }

    /**
     * Clicks the button with this id in the first shown dialog that is still showing and has one;
     * dismissed dialogs are skipped, and finding none fails the test.
     */
    private static void clickInDialog(int id) {
        for (android.app.Dialog d : ShadowDialog.getShownDialogs()) {
            android.view.View v = d.isShowing() ? d.findViewById(id) : null;
            if (v != null) {
                v.performClick();
                return;
            }
        }
        throw new AssertionError("no dialog with that button");
    }

    /**
     * Clicks the first view whose text contains this string, matched the way the platform's
     * findViewsWithText matches, ignoring case.
     */
    private static void clickText(Activity a, String text) {
        java.util.ArrayList<android.view.View> found = new java.util.ArrayList<>();
        a.getWindow().getDecorView().findViewsWithText(found, text, android.view.View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
    }
}
