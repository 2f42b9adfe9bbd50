/*
 * Checks what the screens do when an account job gets bad input: a wrong password, a wrong or
 * expired code, an unknown token, or an empty nickname. Each test seeds or alters the server's
 * State, drives one screen with the AccountSteps helpers, and waits for the toast that names the
 * refusal. It then checks that no session was stored, no screen was started, or no dialog was
 * shown.
 */
package com.ll.spicechat.business.login;

import static com.ll.spicechat.business.login.AccountSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.faceunity.nama.utils.SharedPreferencesUtil;
import com.ll.spicechat.Launcher;
import com.ll.spicechat.R;
import com.ll.spicechat.business.login.InputUserInfo.InputUserInfoActivity;
import com.faceunity.nama.entity.UserBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import stub.server.State;

/** The rules the account jobs rest on: what a wrong password, code or token, or an empty field gets. */
@RunWith(RobolectricTestRunner.class)
public class AccountRulesTest {

    @Before
    public void setUp() throws Exception {
        fresh();
    }

    @Test
    public void wrongPasswordIsRefused() throws Exception {
        phoneUser("13900000001", "right");
        Activity pw = afterPhone("13900000001");
        type(pw, R.id.edit_password, "wrong");
        click(pw, R.id.tv_confirm);
        awaitToast("Wrong password");
        assertNull(session());
    }

    @Test
    public void wrongSmsCodeIsRefused() throws Exception {
        Activity captcha = afterPhone("13900000002");
        String right = code("13900000002");
        // Changes only the first digit, 1 to 2 and anything else to 1, so the code is surely wrong
        // but keeps its length; for example 482913 becomes 182913.
        enterCode(captcha, (right.charAt(0) == '1' ? "2" : "1") + right.substring(1));
        awaitToast("Wrong verification code");
        assertNull(Shadows.shadowOf(captcha).getNextStartedActivity());
    }

    @Test
    public void expiredEmailCodeIsRefused() throws Exception {
        Activity login = Launcher.start();
        click(login, R.id.tv_email_login);
        Activity mail = next(login);
        type(mail, R.id.edt_emil, "late@example.com");
        click(mail, R.id.tv_captcha);
        Activity captcha = next(mail);
        String c = code("late@example.com");
        State st = state();
        synchronized (st) {
            // Stores the same digits again with 0 as the last field, which the test expects the
            // server to treat as expired.
            st.codes.put("late@example.com", new State.Code(c, "mail1", 0));
        }
        enterCode(captcha, c);
        awaitToast("Verification code expired");
        assertNull(session());
    }

    @Test
    public void unknownTokenIsRefused() throws Exception {
        Robolectric.buildActivity(LoginActivity2.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("spicechat://login?token=nope"))).setup();
        awaitToast("Invalid or expired token");
        assertNull(session());
    }

    @Test
    public void emptyNicknameIsChecked() throws Exception {
        // Stores an empty user so the profile screen has one to read when it is built without a
        // sign-in.
        SharedPreferencesUtil.getInstance(RuntimeEnvironment.getApplication()).setUserBean(new UserBean());
        Activity info = Robolectric.buildActivity(InputUserInfoActivity.class).setup().get();
        type(info, R.id.edit_user_name, "");
        click(info, R.id.next_btn);
        awaitToast(info.getString(R.string.tip_upload_nickname));
        // The empty name is stopped before the save dialog, so no dialog has been shown.
        assertEquals(0, ShadowDialog.getShownDialogs().size());
    }
}
