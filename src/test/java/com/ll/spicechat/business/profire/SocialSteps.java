package com.ll.spicechat.business.profire;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.faceunity.nama.utils.SharedPreferencesUtil;
import com.google.gson.JsonObject;
import com.ll.spicechat.Servers;
import com.ll.spicechat.base.adapter.BaseRecyclerView;
import com.ll.spicechat.business.main.MainActivity;
import com.ll.spicechat.business.main.MainScreenTest;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

import stub.server.State;

/** Steps the social-graph tests share: a signed-in guest, other users on the server, screens and waiting. */
public final class SocialSteps {

    /** A guest signed in on the main screen (clicks enabled, see AccountSteps.fresh). */
    public static MainActivity signedIn() throws Exception {
        com.ll.spicechat.Launcher.clicksOn();
        return MainScreenTest.signedIn();
    }

    public static State state() {
        return Servers.start().state;
    }

    /** The signed-in user as the server holds it. */
    public static State.User me() {
        return sync(() -> state().users.get(SharedPreferencesUtil.getInstance(RuntimeEnvironment.getApplication()).getUserId()));
    }

    /** Another user with a finished profile. */
    public static State.User peer(String name) {
        return sync(() -> {
            State.User u = state().create(new JsonObject());
            u.nickName = name;
            u.userAge = 25;
            u.region = "Jakarta";
            u.isPerfect = 0;
            return u;
        });
    }

    /** Runs on the server's state under its lock. */
    public static <T> T sync(Supplier<T> s) {
        State st = state();
        synchronized (st) {
            return s.get();
        }
    }

    public static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            ShadowLooper.idleMainLooper(25, TimeUnit.MILLISECONDS);
            if (sync(done::getAsBoolean)) return;
            Thread.sleep(25);
        }
        throw new AssertionError("timed out");
    }

    /** The screen activity started last, built and shown. */
    @SuppressWarnings("unchecked")
    public static <A extends Activity> A next(Activity from) throws Exception {
        Intent i = Shadows.shadowOf(from).getNextStartedActivity();
        if (i == null) throw new AssertionError("no screen opened");
        A a = (A) Robolectric.buildActivity((Class<A>) Class.forName(i.getComponent().getClassName()), i).setup().get();
        ShadowLooper.idleMainLooper();
        return a;
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    /** The row view at position, once the list has laid it out. */
    public static View row(BaseRecyclerView list, int position) throws InterruptedException {
        View[] row = new View[1];
        await(() -> {
            RecyclerView.ViewHolder h = list.getRealRecyclerView().findViewHolderForAdapterPosition(position);
            return (row[0] = h == null ? null : h.itemView) != null;
        });
        return row[0];
    }

    /** The first view under root showing this text. */
    public static View withText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = withText(((ViewGroup) root).getChildAt(i), text);
                if (v != null) return v;
            }
        }
        return null;
    }

    private SocialSteps() {
    }
}
