package com.ll.spicechat.a.communication;

import static com.ll.spicechat.im.ChatTest.await;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.faceunity.nama.utils.SharedPreferencesUtil;
import com.ll.spicechat.R;
import com.ll.spicechat.base.adapter.BaseRecyclerView;
import com.ll.spicechat.im.ChatTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.net.Socket;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import io.agora.rtc.Constants;

/**
 * C11: live transcripts in a call and the speech language chosen in it. The app's side shows each transcript with its
 * translation (TranslateUtil), so this test needs the translation path.
 */
@RunWith(RobolectricTestRunner.class)
public class CallSpeechTest extends CallFixture {

    @Test
    public void speechInACallIsTranscribedForBothSidesInTheChosenLanguage() throws Exception {
        VideoCallActivity call = (VideoCallActivity) placeCall(R.id.chat_video);
        String order = b.next("call").get("order").getAsString();
        Socket bSpeech = new Socket("127.0.0.1", 8790); // B's speech socket, bound as B
        BlockingQueue<String> bHears = new LinkedBlockingQueue<>();
        read(bSpeech, bHears::add);
        bSpeech.getOutputStream().write(frame(1, String.valueOf(b.id)));
        b.answer(order, Constants.CHANNEL_PROFILE_LIVE_BROADCASTING);
        await(() -> call.session != null); // A's speech socket: bind, then start "lang|B|order"

        choose(call, 1, 0, "zh-CN"); // 中文, 普通话 (中国大陆): saves it and sends CHANGE_LANG "zh-CN|B"
        String heard = speak(call, bHears);
        assertTrue(heard, heard.startsWith("[zh-CN] 1.0 秒的语音"));
        await(() -> findText(call.mLogView, heard) != null); // A sees it in the call's chat too, translated
        await(() -> findText(call.mLogView, heard.replace("秒的语音", "seconds of speech")) != null);

        // in Spanish: the translation line keeps the transcript's tag "[es-MX]" as it came
        choose(call, 7, 1, "es-MX"); // Español, Español (México)
        String spanish = speak(call, bHears);
        assertTrue(spanish, spanish.startsWith("[es-MX] 1.0 segundos de voz"));
        await(() -> findText(call.mLogView, spanish.replace("segundos de voz", "seconds of speech")) != null);
        bSpeech.close();
    }

    /** Picks the speech language (type row, language row) in the call and waits until it is stored. */
    private static void choose(VideoCallActivity call, int type, int row, String code) throws InterruptedException {
        clickText(call, "Choose language");
        View chosen = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        chosen.findViewById(R.id.choose).performClick();
        View list = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        BaseRecyclerView languages = list.findViewById(R.id.language_list);
        ChatTest.awaitRow(list.findViewById(R.id.language_type_list), type).performClick(); // scrolled to when below the fold
        ChatTest.awaitRow(languages, row).performClick();
        chosen.performClick();
        await(() -> SharedPreferencesUtil.getInstance(call).getUserBean().getLanguagesVo() != null
                && code.equals(SharedPreferencesUtil.getInstance(call).getUserBean().getLanguagesVo().getLanguageCode()));
    }

    /** One second of a tone, then silence, from A's microphone: the transcript B hears. */
    private static String speak(VideoCallActivity call, BlockingQueue<String> bHears) throws InterruptedException {
        byte[] tone = new byte[320], silence = new byte[320]; // 10 ms of 16 kHz mono PCM
        for (int i = 0; i < 160; i++) {
            short v = (short) (8000 * Math.sin(2 * Math.PI * 440 * i / 16000.0));
            tone[2 * i] = (byte) v;
            tone[2 * i + 1] = (byte) (v >> 8);
        }
        for (int i = 0; i < 100; i++) call.onRecordFrame(tone, 0, 160, 2, 1); // what the RTC engine hands over
        for (int i = 0; i < 60; i++) call.onRecordFrame(silence, 0, 160, 2, 1);
        return bHears.poll(10, TimeUnit.SECONDS);
    }
}
