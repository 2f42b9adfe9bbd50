/*
 * Checks that turning off the live translation switch and choosing a speech language reach the
 * stored user bean and also the stub server. It starts from a guest main screen, flips the switch,
 * goes from SettingSpeechActivity to SpeechLanguageActivity and back by handing the picker's
 * result over by hand, then reads the user back with a getUserInfo.do post. The sign-out after
 * each test ends the messaging session so the next test starts logged out.
 */
package com.ll.spicechat.business.me.setting;

import static com.ll.spicechat.im.ChatTest.await;
import static com.ll.spicechat.im.ChatTest.awaitRow;
import static com.ll.spicechat.im.ChatTest.post;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.faceunity.nama.utils.SharedPreferencesUtil;
import com.google.gson.JsonObject;
import com.ll.spicechat.R;
import com.ll.spicechat.im.ChatMediaTest;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.net.URLEncoder;

/** E7: the speech language (SettingSpeechActivity, SpeechLanguageActivity) and the live translation switch. */
@RunWith(RobolectricTestRunner.class)
public class SpeechSettingTest {

    @After
    public void signOut() {
        // Runs pending main-looper work before logging out of the messaging SDK.
        ShadowLooper.idleMainLooper();
        NIMClient.getService(AuthService.class).logout();
    }

    @Test
    public void speechLanguageAndTranslationSwitchReachTheServer() throws Exception {
        Activity main = ChatMediaTest.guestMain();
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class, new Intent(main, SettingActivity.class)).setup().get();
        setting.findViewById(R.id.translate_switch).performClick(); // on by default: now off
        await(() -> SharedPreferencesUtil.getInstance(main).getUserBean().getSpeechFlag() == 0);

        setting.onChoseSpeech(null);
        Intent next = Shadows.shadowOf(setting).getNextStartedActivity();
        SettingSpeechActivity speech = Robolectric.buildActivity(SettingSpeechActivity.class, next).setup().get();
        speech.findViewById(R.id.choose_language).performClick();
        ShadowActivity.IntentForResult pick = Shadows.shadowOf(speech).getNextStartedActivityForResult();
        SpeechLanguageActivity languages = Robolectric.buildActivity(SpeechLanguageActivity.class, pick.intent).setup().get();
        await(() -> languages.languageTypeList.getAdapter().getData().size() == 9);
        awaitRow(languages.languageTypeList, 7).performClick(); // Español
        ShadowLooper.idleMainLooper();
        awaitRow(languages.languageList, 1).performClick(); // Español (México)
        // Choosing a concrete language finishes the picker straight away.
        assertTrue(languages.isFinishing());
        // Separately built activities don't pass results to each other, so the picker's code and
        // intent go to speech by hand.
        Shadows.shadowOf(speech).receiveResult(pick.intent, Shadows.shadowOf(languages).getResultCode(), Shadows.shadowOf(languages).getResultIntent());
        assertEquals("Español (México)", speech.chooseLanguage.getText().toString());
        ShadowLooper.idleMainLooper();
        speech.findViewById(R.id.done).performClick();
        // Finishing marks the save as done, after which the bean holds es-MX.
        await(speech::isFinishing);
        assertEquals("es-MX", SharedPreferencesUtil.getInstance(main).getUserBean().getLanguagesVo().getLanguageCode());

        // The session goes in a JSON head that is URL-encoded into the head form field of the
        // post.
        JsonObject head = new JsonObject();
        head.addProperty("session", SharedPreferencesUtil.getInstance(main).getSession());
        JsonObject me = post("match/user/isLogin/userInfo/v1.1/getUserInfo.do", "head=" + URLEncoder.encode(head.toString(), "UTF-8"))
                .getAsJsonObject("dataCollection");
        // The server's copy shows the switch off as 0, along with the chosen language code.
        assertEquals(0, me.get("speechFlag").getAsInt());
        assertEquals("es-MX", me.getAsJsonObject("languagesVo").get("languageCode").getAsString());
    }
}
