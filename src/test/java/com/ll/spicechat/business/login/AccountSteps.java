package com.ll.spicechat.business.login;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.faceunity.nama.utils.SharedPreferencesUtil;
import com.ll.spicechat.Launcher;
import com.ll.spicechat.R;
import com.ll.spicechat.Servers;
import com.ll.spicechat.utils.Tools;
import com.ll.spicechat.widget.PinEditTextView;
import com.google.gson.JsonObject;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import stub.server.State;

/** Steps the account tests share: the server's state, opening the next screen, typing, waiting. */
final class AccountSteps {

    /**
     * Starts the servers. ButterKnife ignores clicks until a re-enable posted to the main looper runs; Robolectric drops
     * that post between tests, so each test starts with clicks enabled.
     */
    static void fresh() throws Exception {
        Servers.start();
        com.ll.spicechat.Launcher.clicksOn();
    }

    static State state() {
        return Servers.start().state;
    }

    /** A phone user with a password and a completed profile, as A4 and A9 leave one. */
    static State.User phoneUser(String phone, String password) {
        State st = state();
        synchronized (st) {
            State.User u = st.create(new JsonObject());
            u.phone = phone;
            u.password = Tools.md5(password);
            u.nickName = "P" + phone;
            u.isPerfect = 0;
            return u;
        }
    }

    static String code(String account) {
        State st = state();
        synchronized (st) {
            return st.lastCode(account);
        }
    }

    /** Builds and shows the screen an intent names. */
    static Activity open(Intent intent) throws Exception {
        @SuppressWarnings("unchecked")
        Class<Activity> c = (Class<Activity>) Class.forName(intent.getComponent().getClassName());
        Activity a = Robolectric.buildActivity(c, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return a;
    }

    static void signOut() {
        SharedPreferencesUtil.getInstance(RuntimeEnvironment.getApplication()).exit();
    }

    /** Opens the screen the activity starts next. */
    static Activity next(Activity from) throws Exception {
        return open(GuestLoginTest.awaitNext(from));
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
    }

    /** Types a code into the captcha screen's six boxes. */
    static void enterCode(Activity captcha, String code) {
        ViewGroup pin = find((ViewGroup) captcha.findViewById(R.id.captcha_layout));
        for (int i = 0; i < code.length(); i++) {
            ((EditText) pin.getChildAt(i)).setText(code.substring(i, i + 1));
        }
    }

    private static PinEditTextView find(ViewGroup g) {
        for (int i = 0; i < g.getChildCount(); i++) {
            View v = g.getChildAt(i);
            if (v instanceof PinEditTextView) return (PinEditTextView) v;
        }
        throw new AssertionError("no code boxes");
    }

    /** The phone login screen, reached from the login screen. */
    static Activity phoneScreen() throws Exception {
        Activity login = Launcher.start();
        click(login, R.id.tv_phone_login);
        return next(login);
    }

    /** Phone screen -> isRegister -> the password (or captcha) screen. */
    static Activity afterPhone(String phone) throws Exception {
        Activity p = phoneScreen();
        type(p, R.id.edt_phone, phone);
        click(p, R.id.tv_captcha);
        return next(p);
    }

    /** Runs the main looper until a toast with this text has shown. */
    static void awaitToast(String text) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            ShadowLooper.idleMainLooper();
            if (ShadowToast.showedToast(text)) return;
            Thread.sleep(25);
        }
        throw new AssertionError("no toast \"" + text + "\"; last: " + ShadowToast.getTextOfLatestToast());
    }

    /** Waits for the language sync a sign-in sends (it toasts the server's "success"), before signing out. */
    static void awaitLanguageSync() throws InterruptedException {
        awaitToast("success");
    }

    static String session() {
        return SharedPreferencesUtil.getInstance(RuntimeEnvironment.getApplication()).getSession();
    }

    static String name(Intent i) {
        return i.getComponent().getClassName();
    }

    private AccountSteps() {
    }
}
