package com.ll.spicechat;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ll.spicechat.business.login.GuestLoginTest;
import com.ll.spicechat.business.main.MainScreenTest;

import org.robolectric.Robolectric;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import stub.server.State;

/** Steps the photo and video tests share: another user's uploads (as his own device sends them), opening screens. */
public final class MediaSteps {

    /** An anchor with a finished profile, signed in on another device; returns it (its session is u.session). */
    public static State.User anchor(String name) {
        State st = Servers.start().state;
        synchronized (st) {
            State.User u = st.create(new JsonObject());
            u.nickName = name;
            u.isPerfect = 0;
            u.region = "Jakarta";
            u.userType = 1;
            u.isVideoAudit = 2; // verified (E5 is another job)
            st.login(u);
            return u;
        }
    }

    /** Posts a form to the replacement server as the user with this session; returns the envelope. */
    public static JsonObject post(String session, String path, String... fields) throws Exception {
        StringBuilder body = new StringBuilder("head=" + URLEncoder.encode("{\"session\":\"" + session + "\"}", "UTF-8"));
        for (int i = 0; i < fields.length; i += 2) {
            body.append('&').append(fields[i]).append('=').append(URLEncoder.encode(fields[i + 1], "UTF-8"));
        }
        HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("spicechat.server") + path).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream os = c.getOutputStream()) {
            os.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        return JsonParser.parseString(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    /** Uploads bytes as a file through the upload replacement; returns its URL as the app builds it. */
    public static String upload(byte[] file) throws Exception {
        String server = System.getProperty("spicechat.server");
        JsonObject t = JsonParser.parseString(new String(new URL(server + "match/file/clientUploadToken.do").openStream().readAllBytes(),
                StandardCharsets.UTF_8)).getAsJsonObject().getAsJsonObject("dataCollection");
        String b = "----media" + System.nanoTime();
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        body.write(("--" + b + "\r\nContent-Disposition: form-data; name=\"token\"\r\n\r\n" + t.get("token").getAsString()
                + "\r\n--" + b + "\r\nContent-Disposition: form-data; name=\"file\"; filename=\"f\"\r\n\r\n").getBytes(StandardCharsets.UTF_8));
        body.write(file);
        body.write(("\r\n--" + b + "--\r\n").getBytes(StandardCharsets.UTF_8));
        HttpURLConnection c = (HttpURLConnection) new URL(server).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + b);
        try (OutputStream os = c.getOutputStream()) {
            os.write(body.toByteArray());
        }
        String key = JsonParser.parseString(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject().get("key").getAsString();
        return t.get("resourceUrl").getAsString() + key;
    }

    /** The anchor uploads a file and adds it with this path's call (album, private photos or a video of a type). */
    public static String add(State.User u, String path, String... fields) throws Exception {
        String url = upload(("media " + System.nanoTime()).getBytes(StandardCharsets.UTF_8));
        String[] all = new String[fields.length + 2];
        all[0] = path.contains("uploadVideo") ? "filePath" : "filePaths";
        all[1] = url;
        System.arraycopy(fields, 0, all, 2, fields.length);
        JsonObject r = post(u.session, path, all);
        if (r.get("resultCode").getAsInt() != 1) throw new AssertionError(r.toString());
        return url;
    }

    /** Runs the main looper until the activity starts another screen, then builds and shows that screen. */
    public static Activity next(Activity from) throws Exception {
        return open(GuestLoginTest.awaitNext(from));
    }

    public static Activity open(Intent intent) throws Exception {
        Activity a = Robolectric.buildActivity(Launcher.classOf(intent), intent).setup().get();
        MainScreenTest.settle();
        return a;
    }

    /** Lays a view out on a phone-sized screen, as a frame would. */
    public static void layout(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 480, 800);
    }

    private MediaSteps() {
    }
}
