/*
 * Drives the settings screens end to end under Robolectric against the stub server that
 * Servers.start() runs, checking the screen outcome and also the fields of the live server-side
 * State.User. Each test signs in, or logs in with Google, and opens every next screen by building
 * an activity from the intent its predecessor recorded. It clicks views and then polls with await
 * until the server record or the stored user bean catches up, because requests answer on other
 * threads. The shared st field is set only by me, so me must run before st's uploaded files are
 * read.
 */
package com.ll.spicechat.business.me.setting;

import static com.ll.spicechat.business.gift.GiftJobsTest.row;
import static com.ll.spicechat.business.gift.GiftJobsTest.started;
import static com.ll.spicechat.im.ChatTest.await;
import static com.ll.spicechat.im.ChatTest.awaitRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;

import com.facebook.CallbackManager;
import com.faceunity.nama.utils.SharedPreferencesUtil;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.ll.spicechat.Launcher;
import com.ll.spicechat.R;
import com.ll.spicechat.Servers;
import com.ll.spicechat.business.main.MainActivity;
import com.ll.spicechat.business.main.MainScreenTest;
import com.ll.spicechat.business.me.authentication.AuthenticationCompleteActivity;
import com.ll.spicechat.business.me.authentication.AuthenticationNewSimpleActivity;
import com.ll.spicechat.business.me.authentication.AuthenticationNewSimpleStep2Activity;
import com.ll.spicechat.business.me.disturb.DisturbActivity;
import com.netease.nimlib.NimCore;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import stub.server.State;

/** E5 anchor verification, E6 language, E8 do-not-disturb, E9 notifications, E10 privacy, E16 bound accounts. */
@RunWith(RobolectricTestRunner.class)
public class SettingsJobsTest {
    /**
     * Stub server state captured by me; it is null in a test until me has run, and the
     * verification test reads its files map afterwards.
     */
    private State st;

    /** ButterKnife ignores clicks until a re-enable posted to the main looper runs; Robolectric drops it between tests. */
    @Before
    @After
    public void clicksOn() throws Exception {
        // Running both before and after every test means a test starts with clicks enabled even if
        // the previous one left them disabled.
        com.ll.spicechat.Launcher.clicksOn();
    }

    /**
     * Returns the server's own record for the session stored in preferences, so later reads of its
     * fields see the server's updates; the lookup holds st's monitor like any other code that
     * locks the same State.
     */
    private State.User me(Activity a) {
        st = Servers.start().state;
        synchronized (st) {
            return st.bySession(SharedPreferencesUtil.getInstance(a).getSession());
        }
    }

    /**
     * Builds SettingActivity and takes it through setup (create, start, resume) with an intent
     * from main, without a click on the main screen.
     */
    private static SettingActivity settings(Activity main) {
        return Robolectric.buildActivity(SettingActivity.class, new Intent(main, SettingActivity.class)).setup().get();
    }

    /**
     * Turns an intent some activity started into a live activity of the class its component names;
     * the cast is unchecked, so a caller assigning to the wrong type gets a ClassCastException at
     * the assignment.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Activity> T open(Intent i) throws ClassNotFoundException {
        return (T) Robolectric.buildActivity((Class<T>) Class.forName(i.getComponent().getClassName()), i).setup().get();
    }

    /** E6: the chosen language reaches the server and the main screen restarts in it. */
    @Test
    public void languageRestartsTheApp() throws Exception {
        MainActivity main = MainScreenTest.signedIn();
        State.User u = me(main);
        SettingActivity setting = settings(main);
        // The click handler is called directly with no view, and started then finds the language
        // screen it launched.
        setting.onChoseLanguage(null);
        SettingLanguageActivity language = open(started(setting, SettingLanguageActivity.class));
        row(language.findViewById(R.id.recyclerView), 3).performClick(); // 日本語
        // Runs the row click's work posted to the main looper before the menu is tapped.
        ShadowLooper.idleMainLooper();
        language.findViewById(R.id.menu).performClick();
        Intent restart = started(language, MainActivity.class);
        // Masking with FLAG_ACTIVITY_CLEAR_TASK tests only that bit, so other flags on the restart
        // intent don't affect the check.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK, restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // The server's code for this row is "jp", while the relaunched locale below reports "ja";
        // the two are checked separately.
        await(() -> "jp".equals(u.langCode));
        assertEquals(3, SharedPreferencesUtil.getInstance(main).getResetFlag());
        // Building the restart intent shows that the relaunched main screen comes up in the
        // Japanese locale.
        assertEquals("ja", open(restart).getResources().getConfiguration().locale.getLanguage());
    }

    /** E8: the video and voice do-not-disturb switches set the anchor's call states on the server. */
    @Test
    public void doNotDisturbSwitches() throws Exception {
        MainActivity main = MainScreenTest.signedIn();
        State.User u = me(main);
        DisturbActivity disturb = Robolectric.buildActivity(DisturbActivity.class, new Intent(main, DisturbActivity.class)).setup().get();
        disturb.findViewById(R.id.video).performClick(); // open (2) -> do not disturb (1)
        // The server status and the toast are polled together, since the request answers on
        // another thread.
        await(() -> u.status == 1 && ShadowToast.showedToast("Do not disturb is on"));
        disturb.findViewById(R.id.voice).performClick();
        await(() -> u.voiceChatStatus == 1);
        // A second tap on video returns status to 2 while voice stays at 1, so the two switches
        // change separate fields.
        disturb.findViewById(R.id.video).performClick();
        await(() -> u.status == 2);
        assertEquals(1, u.voiceChatStatus);
        // the screen opened again shows what the server took
        await(() -> SharedPreferencesUtil.getInstance(main).getUserBean().getVoiceChatStatus() == 1);
        // Built only after the bean holds voice status 1, because this screen shows the stored
        // state; its voice tip must then read the closed text.
        DisturbActivity again = Robolectric.buildActivity(DisturbActivity.class, new Intent(main, DisturbActivity.class)).setup().get();
        assertEquals(again.getString(R.string.text_voice_closed), ((TextView) again.findViewById(R.id.voice_tip)).getText().toString());
    }

    /** E9: the vibrate and ring switches are kept per user and handed to the messaging SDK. */
    @Test
    public void notificationSwitches() throws Exception {
        MainActivity main = MainScreenTest.signedIn();
        SettingActivity setting = settings(main);
        setting.onNotify(null);
        NotifyActivity notify = open(started(setting, NotifyActivity.class));
        // The drive view toggles vibration, and the SDK config changes before the click returns,
        // while ring keeps its true value.
        notify.findViewById(R.id.drive).performClick();
        assertFalse(NimCore.notifyConfig.vibrate);
        assertEquals(true, NimCore.notifyConfig.ring);
        ShadowLooper.idleMainLooper(); // ButterKnife takes clicks again
        notify.findViewById(R.id.voice).performClick();
        assertFalse(NimCore.notifyConfig.ring);
        // The vibrate flag is stored under the user id as a string, so each user keeps their own
        // setting.
        String id = String.valueOf(SharedPreferencesUtil.getInstance(main).getUserBean().getUserId());
        assertFalse(SharedPreferencesUtil.getInstance(main).getNimVibrateFlag(id));
    }

    /** E10: hiding from the wealth list reaches the server and shows on the next visit. */
    @Test
    public void privacyHidesFromTheWealthList() throws Exception {
        MainActivity main = MainScreenTest.signedIn();
        State.User u = me(main);
        SettingActivity setting = settings(main);
        setting.onChangePrivacy(null);
        PrivacyActivity privacy = open(started(setting, PrivacyActivity.class));
        // One tap hides the wealth list only: invisibleRichOpen becomes "1" while the glamour flag
        // stays "0".
        privacy.findViewById(R.id.wealth_click).performClick();
        await(() -> "1".equals(u.invisibleRichOpen));
        assertEquals("0", u.invisibleGlamourOpen);
        // Waits for the stored bean as well, because the fresh PrivacyActivity below reads from
        // it.
        await(() -> "1".equals(SharedPreferencesUtil.getInstance(main).getUserBean().getInvisibleRichOpen()));
        PrivacyActivity again = open(new Intent(main, PrivacyActivity.class));
        assertEquals(again.getString(R.string.wealth_list_introduction_off), ((TextView) again.findViewById(R.id.wealth_text)).getText().toString());
    }

    /**
     * E16: a guest binds a Google account and unbinds it with a second tap on the same screen; a Facebook account handed
     * in as the SDK's result is bound, and unbound from the screen opened again.
     */
    @Test
    public void bindAndUnbindGoogle() throws Exception {
        MainActivity main = MainScreenTest.signedIn();
        State.User u = me(main);
        BindingAccountActivity binding = bindingScreen(main);
        binding.findViewById(R.id.google_btn).performClick();
        // Polls until the Google sign-in screen is started for a result; its intent is needed to
        // hand the result back.
        Intent ask = awaitForResult(binding, "SignInHubActivity");
        // An account with id g-16, which the result extra carries to the binding screen.
        GoogleSignInAccount account = GoogleSignInAccount.zab("{\"id\":\"g-16\",\"displayName\":\"Bo\","
                + "\"expirationTime\":9999999999,\"obfuscatedIdentifier\":\"o16\",\"grantedScopes\":[]}");
        Shadows.shadowOf(binding).receiveResult(ask, Activity.RESULT_OK, new Intent().putExtra("googleSignInAccount", account));
        ImageView google = binding.findViewById(R.id.google_btn);
        // The button's image switching to the open drawable marks the bind as finished on screen.
        await(() -> Shadows.shadowOf(google.getDrawable()).getCreatedFromResId() == R.drawable.open);
        assertEquals("g-16", u.google);
        // A second tap on the same button unbinds, and the server clears u.google.
        google.performClick();
        await(() -> u.google == null);

        binding.findViewById(R.id.facebook_btn).performClick();
        // The Facebook result is given straight to onActivityResult with the user id and name
        // extras, so no SDK screen is involved.
        binding.onActivityResult(0, Activity.RESULT_OK, new Intent().putExtra(CallbackManager.EXTRA_USER_ID, "f-16")
                .putExtra(CallbackManager.EXTRA_USER_NAME, "Bo"));
        await(() -> "f-16".equals(u.facebook));
        // A new binding screen reloads the bound accounts, so a tap there unbinds the Facebook
        // account just bound.
        BindingAccountActivity again = bindingScreen(main);
        again.findViewById(R.id.facebook_btn).performClick();
        await(() -> u.facebook == null);
    }

    /** E16 rule: the account the user signed in with (here their only one) cannot be unbound. */
    @Test
    public void theSignInAccountCannotBeUnbound() throws Exception {
        // The stub server is started before Launcher so the login screen talks to it; this user
        // signs in through Google rather than the guest path.
        Servers.start();
        Activity login = Launcher.start();
        login.findViewById(R.id.tv_google_login).performClick();
        // Waits for the Google sign-in screen that the login tap started.
        Intent ask = com.ll.spicechat.business.login.GuestLoginTest.awaitNext(login);
        GoogleSignInAccount account = GoogleSignInAccount.zab("{\"id\":\"g-17\",\"displayName\":\"Cy\","
                + "\"expirationTime\":9999999999,\"obfuscatedIdentifier\":\"o17\",\"grantedScopes\":[]}");
        Shadows.shadowOf(login).receiveResult(ask, Activity.RESULT_OK, new Intent().putExtra("googleSignInAccount", account));
        // Waits for the screen after the sign-in result, so the session is stored before me reads
        // it.
        com.ll.spicechat.business.login.GuestLoginTest.awaitNext(login);
        State.User u = me(login);
        BindingAccountActivity binding = bindingScreen(login);
        binding.findViewById(R.id.google_btn).performClick();
        // Runs the toast that the tap posted.
        ShadowLooper.idleMainLooper();
        assertEquals(binding.getString(R.string.tip_unbind_account), ShadowToast.getTextOfLatestToast());
        Thread.sleep(500); // an unbind request would reach the server on another thread
        // The sign-in account is still bound as g-17 on the server.
        assertEquals("g-17", u.google);
    }

    /** E5: the Me tab's verification takes a portrait and a camera photo, uploads both and sends them for review. */
    @Test
    public void verificationSendsPortraitAndPhotoForReview() throws Exception {
        MainActivity main = MainScreenTest.signedIn();
        State.User u = me(main);
        ((TabHost) main.findViewById(android.R.id.tabhost)).setCurrentTab(4);
        // After the tab switch, settle lets the Me tab's views come up before me_authentication is
        // clicked.
        MainScreenTest.settle();
        main.findViewById(R.id.me_authentication).performClick();
        AuthenticationNewSimpleActivity first = open(started(main, AuthenticationNewSimpleActivity.class));
        first.findViewById(R.id.choose_photo).performClick();
        // A solid-color PNG stands for the picked portrait, so the upload can be recognised by
        // that color later.
        File face = image(first, 0xff3366cc);
        // The result must go to the intent that was started for a result, as receiveResult matches
        // on it.
        Shadows.shadowOf(first).receiveResult(Shadows.shadowOf(first).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(face)));
        ShadowLooper.idleMainLooper();
        first.findViewById(R.id.next_btn).performClick();
        AuthenticationNewSimpleStep2Activity second = open(started(first, AuthenticationNewSimpleStep2Activity.class));
        // a tap on Next before the camera photo stays on step 2 (performClick would skip the clickable check)
        View nextBtn = second.findViewById(R.id.next_btn);
        // A down and an up at point (1,1) make a tap that goes through the view's own touch
        // handling.
        nextBtn.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        nextBtn.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
        ShadowLooper.idleMainLooper();
        Thread.sleep(500); // the uploads Next starts would answer on another thread
        ShadowLooper.idleMainLooper();
        // Not finishing means step 2 refused to move on without the camera photo.
        assertFalse(second.isFinishing());
        second.findViewById(R.id.take_photo).performClick();
        Shadows.shadowOf(second).receiveResult(Shadows.shadowOf(second).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(image(second, 0xff00aa00))));
        // With both images chosen, Next leads to the speech language screen.
        second.findViewById(R.id.next_btn).performClick();
        SettingSpeechActivity speech = open(started(second, SettingSpeechActivity.class));
        speech.findViewById(R.id.choose_language).performClick();
        ShadowActivity.IntentForResult pick = Shadows.shadowOf(speech).getNextStartedActivityForResult();
        SpeechLanguageActivity languages = open(pick.intent);
        // Waits for the language types to load, then picks the first type and the first language
        // in it.
        await(() -> languages.languageTypeList.getAdapter().getData().size() > 0);
        awaitRow(languages.languageTypeList, 0).performClick();
        ShadowLooper.idleMainLooper();
        awaitRow(languages.languageList, 0).performClick();
        // Activities built separately don't pass results to each other, so the picker's code and
        // intent are handed to speech by hand.
        Shadows.shadowOf(speech).receiveResult(pick.intent, Shadows.shadowOf(languages).getResultCode(), Shadows.shadowOf(languages).getResultIntent());
        ShadowLooper.idleMainLooper();
        speech.findViewById(R.id.done).performClick();
        started(speech, AuthenticationCompleteActivity.class);
        // The server sets isVideoAudit to 3 after the submission; the resend below is then refused
        // with the under-review toast.
        assertEquals(3, u.isVideoAudit);
        // sent again while under review: the server refuses, and no completion screen opens
        SettingSpeechActivity again = open(speech.getIntent());
        again.findViewById(R.id.done).performClick();
        await(() -> ShadowToast.showedToast("Your verification is under review"));
        // A null next started activity means no completion screen opened.
        assertNull(Shadows.shadowOf(again).getNextStartedActivity());
        // the portrait sent is the picked one, not the camera photo
        byte[] sent = st.files.get(u.portrait.substring(u.portrait.lastIndexOf('/') + 1));
        // PNG is lossless, so the decoded upload's pixel equals the picked color exactly and not
        // the camera image's.
        assertEquals(0xff3366cc, BitmapFactory.decodeByteArray(sent, 0, sent.length).getPixel(1, 1));
    }

    /**
     * Writes a 4x4 PNG of one solid color to the cache dir; the nanoTime suffix keeps the two
     * files in one test apart.
     */
    private static File image(Activity a, int color) throws Exception {
        Bitmap b = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        b.eraseColor(color);
        File f = new File(a.getCacheDir(), "pick" + System.nanoTime() + ".png");
        try (FileOutputStream out = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f;
    }

    /** Settings -> account and safety (getBindingData.do) -> the binding screen. */
    private static BindingAccountActivity bindingScreen(Activity from) throws Exception {
        SettingActivity setting = settings(from);
        setting.onAccount(null);
        AccountAndSafeActivity safe = open(started(setting, AccountAndSafeActivity.class));
        // A one-element array lets the lambda store what it found, since captured locals must be
        // effectively final.
        Intent[] next = new Intent[1];
        await(() -> {
            // The click repeats on every poll, so a tap that has not started the binding screen
            // yet is retried until its intent appears.
            safe.findViewById(R.id.binding_account).performClick();
            // past screens started before (the Google sign-in of a bind)
            for (Intent i; next[0] == null && (i = Shadows.shadowOf(safe).getNextStartedActivity()) != null; ) {
                // Drains started intents oldest first and keeps the first one naming
                // BindingAccountActivity; intents with no component are skipped.
                if (i.getComponent() != null && BindingAccountActivity.class.getName().equals(i.getComponent().getClassName())) next[0] = i;
            }
            return next[0] != null;
        });
        return open(next[0]);
    }

    /** The intent the activity started for a result whose class name ends so. */
    private static Intent awaitForResult(Activity a, String screen) throws InterruptedException {
        Intent[] found = new Intent[1];
        await(() -> {
            // Each poll takes the next for-result intent off the queue, so intents that don't
            // match are dropped rather than kept.
            ShadowActivity.IntentForResult i = Shadows.shadowOf(a).getNextStartedActivityForResult();
            // Matches on the end of the class name, for example "SignInHubActivity" with any
            // package before it.
            if (i != null && i.intent.getComponent() != null && i.intent.getComponent().getClassName().endsWith(screen)) found[0] = i.intent;
            return found[0] != null;
        });
        return found[0];
    }
}
