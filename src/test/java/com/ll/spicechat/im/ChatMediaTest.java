/*
 * Robolectric tests for chat media between user A, who drives the app's chat screen, and user B, a
 * second guest who talks to the server's nim endpoints directly. B logs in for an sid, then pulls
 * A's messages in sequence order or sends its own, so each test checks both what the app shows and
 * what crossed the server. The tests cover emoji input, image and video upload, voice notes
 * (rejecting short ones, then record, play and translate), and text translation gated on VIP
 * status. setup signs A in through the login screen and creates B, and teardown logs the static
 * NIM client out.
 */
package com.ll.spicechat.im;

import static com.ll.spicechat.im.ChatTest.await;
import static com.ll.spicechat.im.ChatTest.awaitRow;
import static com.ll.spicechat.im.ChatTest.post;
import static com.ll.spicechat.im.ChatTest.text;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.GridView;

import com.faceunity.nama.entity.UserBean;
import com.faceunity.nama.utils.SharedPreferencesUtil;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ll.spicechat.Launcher;
import com.ll.spicechat.R;
import com.ll.spicechat.Servers;
import com.ll.spicechat.business.login.GuestLoginTest;
import com.ll.spicechat.business.BigPictureActivity;
import com.ll.spicechat.business.gift.GiftJobsTest;
import com.ll.spicechat.business.me.setting.SettingLanguageActivity;
import com.ll.spicechat.business.vip.VipActivity;
import com.netease.nimlib.NimCore;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.msg.attachment.AudioAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.file.Files;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

/** C3-C6: A (the app) chats with B (a second account talking to the server as its client would). */
@RunWith(RobolectricTestRunner.class)
public class ChatMediaTest {
    /**
     * A's main screen, used as the context for intents and stored preferences.
     */
    private Activity main;
    /**
     * a and b are the two IM accounts, and bSid is B's session id for nim/pull.
     */
    private String a, b, bSid;
    /**
     * The sequence number of the last message B pulled. It starts at 0, and JUnit builds a new
     * instance for each test.
     */
    private long since;

    @Before
    public void signIn() throws Exception {
        main = guestMain();
        a = SharedPreferencesUtil.getInstance(main).getUserBean().getYunxinAccid();
        // Waits until the NIM client is logged in as A before any chat opens.
        await(() -> a.equals(NimCore.account));
        JsonObject user = newGuest();
        b = user.get("yunxinAccid").getAsString();
        // B logs in to the IM side with its guest session as the token; the returned sid
        // authorises later pulls.
        bSid = post("nim/login", "{\"accid\":\"" + b + "\",\"token\":\"" + user.get("session").getAsString() + "\"}").get("sid").getAsString();
        // Grants the audio and storage permissions, so the recording and picking flows find them
        // already granted.
        Shadows.shadowOf(main.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** A guest signed in through the login screen: the main screen. */
    public static Activity guestMain() throws Exception {
        NIMClient.getService(AuthService.class).logout(); // the NIM stand-in's state is static
        Servers.start();
        Activity login = Launcher.start();
        login.findViewById(R.id.tourist_login).performClick();
        Intent next = GuestLoginTest.awaitNext(login);
        // Builds whichever activity the login screen started, cast to Activity.
        return Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
    }

    /** Another guest, signed in on its own device (loginTourist.do): its UserBean JSON. */
    public static JsonObject newGuest() throws Exception {
        JsonObject head = new JsonObject();
        // A random device token, so that each call creates a separate guest.
        head.addProperty("deviceToken", UUID.randomUUID().toString());
        return post("match/user/userLogin/loginTourist.do", "head=" + URLEncoder.encode(head.toString(), "UTF-8"))
                .getAsJsonObject("dataCollection");
    }

    @After
    public void signOut() {
        ShadowLooper.idleMainLooper(); // ButterKnife's debounce re-enables clicks on the next loop
        NIMClient.getService(AuthService.class).logout();
    }

    @Test
    public void emojiPanelTypesDeletesAndSends() throws Exception {
        IMChatActivity chat = openChat();
        // This button shows the emoji grid.
        chat.findViewById(R.id.biaoqing).performClick();
        GridView grid = chat.emoticonPickerView;
        assertEquals(View.VISIBLE, grid.getVisibility());
        tap(grid, 0);
        tap(grid, 1);
        // The last cell of the grid is the delete key.
        tap(grid, grid.getAdapter().getCount() - 1); // the delete key
        // Two emoji taps and one delete leave only what the first tap typed.
        assertEquals("\uD83D\uDE00", chat.messageEditText.getText().toString());
        // Lets queued main-thread work run before the send click.
        ShadowLooper.idleMainLooper();
        chat.findViewById(R.id.send_text).performClick();
        // B's pull must return the same text.
        assertEquals("\uD83D\uDE00", bPulls().get("content").getAsString());
    }

    @Test
    public void imageAndVideoTravelThroughTheServer() throws Exception {
        IMChatActivity chat = openChat();
        File photo = new File(chat.getCacheDir(), "photo.jpg");
        try (OutputStream out = new FileOutputStream(photo)) {
            // A real 4×4 JPEG, so the picked file is a decodable image.
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        pick(chat, R.id.photo, photo);
        JsonObject image = bPulls();
        assertEquals("image", image.get("type").getAsString());
        // The bytes downloaded from the message's attachment URL must equal the file on disk, so
        // the server stores the upload unchanged.
        assertArrayEquals(Files.readAllBytes(photo.toPath()), download(image));

        File video = new File(chat.getCacheDir(), "clip.mp4");
        // Not a real video: only the bytes are compared, so any content is enough.
        Files.write(video.toPath(), "not really a movie".getBytes());
        pick(chat, R.id.camera, video);
        JsonObject movie = bPulls();
        assertEquals("video", movie.get("type").getAsString());
        assertArrayEquals(Files.readAllBytes(video.toPath()), download(movie));

        // Row 0 is the image, sent first, and tapping it starts the full-size picture screen.
        awaitRow(chat.recyclerView, 0).performClick(); // the sent image opens full size
        assertEquals(BigPictureActivity.class.getName(), Shadows.shadowOf(chat).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void voiceNoteUnderOneSecondIsNotKept() throws Exception {
        IMChatActivity chat = openChat();
        chat.findViewById(R.id.chat_record).performClick();
        ShadowLooper.idleMainLooper();
        chat.recordBtn.performClick();
        // The recording lasts only 600 ms, under a second, so no file is kept and the confirm
        // button stays hidden.
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        chat.recordBtn.performClick();
        assertNull(chat.mAudioFile);
        assertEquals(View.GONE, chat.recordConfirm.getVisibility());
    }

    @Test
    public void voiceNoteRecordSendPlayAndTranslate() throws Exception {
        IMChatActivity chat = openChat();
        chat.findViewById(R.id.chat_record).performClick();
        assertEquals(View.VISIBLE, chat.recordLayout.getVisibility());
        ShadowLooper.idleMainLooper();
        chat.recordBtn.performClick();
        // The 2100 ms recording shows as 2S.
        ShadowLooper.idleMainLooper(2100, TimeUnit.MILLISECONDS);
        chat.recordBtn.performClick();
        assertEquals("2S", chat.recordLengthTv.getText().toString());
        ShadowLooper.idleMainLooper();
        // The recorded file is replaced before confirming: 32 frames × 1024 samples / 16000 Hz =
        // 2.048 s.
        Files.write(chat.mAudioFile.toPath(), adts(32)); // what the microphone gave: 2.048 s of AAC
        chat.recordConfirm.performClick();
        JsonObject note = bPulls();
        assertEquals("audio", note.get("type").getAsString());
        assertArrayEquals(adts(32), download(note));

        // B answers with a 3 s voice note, spoken in Spanish
        String url = upload(adts(47));
        // remoteExt tags the note with the sender's language, es-ES.
        bSends("audio", "{\"url\":\"" + url + "\",\"dur\":3008}", "{\"languageCode\":\"es-ES\"}");
        View row = awaitRow(chat.recyclerView, 1);
        IMMessage in = chat.imMessageList.get(1);
        String path = ((AudioAttachment) in.getAttachment()).getPath();
        // Robolectric's media player only plays a data source that has media info registered: here
        // 3008 ms long, with no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), new ShadowMediaPlayer.MediaInfo(3008, 0));
        row.performClick();
        assertTrue(chat.audioPlayer.isPlaying());
        ShadowLooper.idleMainLooper();
        assertTrue(((AnimationDrawable) chat.voiceImage.getDrawable()).isRunning());
        // Playing an incoming note marks it as read.
        assertEquals(MsgStatusEnum.read, in.getStatus());

        // C3/E6: A's app language is Vietnamese, stored as the language screen's own code "vn"
        SettingLanguageActivity language = Robolectric.buildActivity(SettingLanguageActivity.class).setup().get();
        GiftJobsTest.row(language.findViewById(R.id.recyclerView), 5).performClick(); // Việt nam
        ShadowLooper.idleMainLooper();
        language.findViewById(R.id.menu).performClick();
        // The language choice is saved to the stored UserBean after a server round trip, so this
        // polls for it.
        await(() -> "vn".equals(SharedPreferencesUtil.getInstance(main).getUserBean().getLangCode()));
        awaitRow(chat.recyclerView, 1).findViewById(R.id.translate_btn).performClick();
        // Confirms the dialog that the translate button opens.
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.dialog_sure).performClick();
        // 3008 ms shows as 3.0 seconds: the first line is in the note's language, Spanish, and the
        // second is in A's language, Vietnamese.
        await(() -> text(chat.recyclerView.getRealRecyclerView().findViewHolderForAdapterPosition(1).itemView, R.id.translate)
                .equals("3.0 segundos de voz\n3.0 giây giọng nói"));
    }

    @Test
    public void translatingATextNeedsVipAndSaysItInTheChosenLanguage() throws Exception {
        // B's text is sent before the chat opens, so it is row 0.
        bSends("text", null, null);
        IMChatActivity chat = openChat();
        View row = awaitRow(chat.recyclerView, 0);
        assertEquals(View.VISIBLE, row.findViewById(R.id.translate_btn).getVisibility());
        row.findViewById(R.id.translate_btn).performClick();
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.dialog_sure).performClick();
        // A is not a VIP, so confirming the translation opens the VIP screen instead.
        assertEquals(VipActivity.class.getName(), Shadows.shadowOf(chat).getNextStartedActivity().getComponent().getClassName());
        assertEquals(View.GONE, row.findViewById(R.id.translate).getVisibility());
        java.util.Map<String, Object> ext = chat.imMessageList.get(0).getLocalExtension();
        // No translation is shown, and none is kept in the message's local extension.
        assertTrue(ext == null || !ext.containsKey("translate_content"));

        // C3/E6: A, now a VIP, chooses Russian on the language screen (its code "ru"): the text comes back in Russian
        SettingLanguageActivity language = Robolectric.buildActivity(SettingLanguageActivity.class).setup().get();
        GiftJobsTest.row(language.findViewById(R.id.recyclerView), 7).performClick(); // русский язык
        ShadowLooper.idleMainLooper();
        language.findViewById(R.id.menu).performClick();
        await(() -> "ru".equals(SharedPreferencesUtil.getInstance(main).getUserBean().getLangCode()));
        UserBean me = SharedPreferencesUtil.getInstance(main).getUserBean();
        // VIP status is set both in the server's state, under its lock, and in the stored
        // UserBean, so the server and the app agree.
        synchronized (Servers.start().state) {
            Servers.start().state.bySession(me.getSession()).memberSign = 1;
        }
        me.setMemberSign(1);
        SharedPreferencesUtil.getInstance(main).setUserBean(me);
        awaitRow(chat.recyclerView, 0).findViewById(R.id.translate_btn).performClick();
        await(() -> text(chat.recyclerView.getRealRecyclerView().findViewHolderForAdapterPosition(0).itemView, R.id.translate)
                .equals("доброе утро мой друг"));
    }

    private IMChatActivity openChat() throws InterruptedException {
        Intent i = new Intent(main, IMChatActivity.class).putExtra("ContactId", b).putExtra("name", "B");
        IMChatActivity c = Robolectric.buildActivity(IMChatActivity.class, i).setup().get();
        await(() -> c.userBean != null);
        return c;
    }

    private static void tap(GridView grid, int position) {
        // The cell view is built through the adapter and passed to performItemClick, as a real tap
        // would be.
        grid.performItemClick(grid.getAdapter().getView(position, null, grid), position, grid.getAdapter().getItemId(position));
    }

    /** Picks a file through the chat's album menu: R.id.photo for an image, R.id.camera for a video. */
    private static void pick(IMChatActivity chat, int item, File file) throws InterruptedException {
        int before = chat.imMessageList.size();
        chat.findViewById(R.id.chat_image).performClick();
        // The album menu is a dialog, and the given item picks a photo or a video.
        ShadowDialog.getLatestDialog().findViewById(item).performClick();
        ShadowLooper.idleMainLooper();
        Intent asked = Shadows.shadowOf(chat).getNextStartedActivityForResult().intent;
        // Answers the picker's request for a result with the file's URI, as a gallery would.
        Shadows.shadowOf(chat).receiveResult(asked, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        // Waits until the picked file appears as one new chat message.
        await(() -> chat.imMessageList.size() == before + 1);
    }

    /** B's next message from A (nim/pull). */
    private JsonObject bPulls() throws Exception {
        JsonObject[] got = new JsonObject[1];
        await(() -> {
            try {
                // Asks for messages after since, and only the first one returned is used.
                JsonObject r = post("nim/pull", "{\"accid\":\"" + b + "\",\"sid\":\"" + bSid + "\",\"since\":" + since + "}");
                JsonArray msgs = r.getAsJsonArray("msgs");
                if (msgs.size() == 0) return false;
                // since moves to that message's seq, so the next call asks for what follows it.
                since = msgs.get(0).getAsJsonObject().get("seq").getAsLong();
                return (got[0] = msgs.get(0).getAsJsonObject()) != null;
            } catch (Exception e) {
                // The checked exception is wrapped so it can be thrown from inside the await
                // condition.
                throw new IllegalStateException(e);
            }
        });
        return got[0];
    }

    private void bSends(String type, String attach, String remoteExt) throws Exception {
        JsonObject msg = new JsonObject();
        msg.addProperty("uuid", UUID.randomUUID().toString());
        msg.addProperty("from", b);
        msg.addProperty("to", a);
        msg.addProperty("type", type);
        // Every message B sends carries this same text, which the translation test expects back in
        // Russian.
        msg.addProperty("content", "good morning my friend");
        // attach stays a JSON string, while remoteExt is parsed and added as a JSON object.
        if (attach != null) msg.addProperty("attach", attach);
        if (remoteExt != null) msg.add("remoteExt", JsonParser.parseString(remoteExt));
        msg.addProperty("time", System.currentTimeMillis());
        JsonObject body = new JsonObject();
        body.addProperty("accid", b);
        body.add("msg", msg);
        // This endpoint answers code 200 on success, not resultCode 1.
        assertEquals(200, post("nim/send", body.toString()).get("code").getAsInt());
    }

    private static byte[] download(JsonObject msg) throws Exception {
        // attach is itself a JSON string, so it is parsed again to read the url.
        JsonElement url = JsonParser.parseString(msg.get("attach").getAsString()).getAsJsonObject().get("url");
        try (InputStream in = new URL(url.getAsString()).openStream()) {
            return in.readAllBytes();
        }
    }

    private static String upload(byte[] bytes) throws Exception {
        // Uploads the raw bytes under the name b.aac and returns the URL the server stores them
        // at.
        HttpURLConnection c = (HttpURLConnection) new URL(new URL(System.getProperty("spicechat.server")), "nim/upload?name=b.aac").openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/octet-stream");
        try (OutputStream out = c.getOutputStream()) {
            out.write(bytes);
        }
        try (InputStream in = c.getInputStream()) {
            return JsonParser.parseString(new String(in.readAllBytes())).getAsJsonObject().get("url").getAsString();
        }
    }

    /** AAC ADTS frames at 16 kHz, mono, one raw block (1024 samples) and one byte of payload each. */
    private static byte[] adts(int frames) {
        // Each frame takes 8 bytes: a 7-byte header copied in, and one payload byte left at zero.
        byte[] out = new byte[frames * 8];
        for (int i = 0; i < frames; i++) {
            int at = i * 8;
            byte[] h = {(byte) 0xFF, (byte) 0xF1, (byte) (1 << 6 | 8 << 2), (byte) 0x40, (byte) (8 >> 3), (byte) ((8 & 7) << 5 | 0x1F), (byte) 0xFC};
            System.arraycopy(h, 0, out, at, 7);
        }
        return out;
    }
}
