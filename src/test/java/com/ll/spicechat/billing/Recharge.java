package com.ll.spicechat.billing;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.BillingClient;
import com.faceunity.nama.entity.UserBean;
import com.faceunity.nama.utils.SharedPreferencesUtil;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.ll.spicechat.Launcher;
import com.ll.spicechat.R;
import com.ll.spicechat.Servers;
import com.ll.spicechat.base.adapter.BaseRecyclerView;
import com.ll.spicechat.business.login.GuestLoginTest;
import com.ll.spicechat.module.bean.BillingBean;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.function.BooleanSupplier;

import stub.server.ApiServer;
import stub.server.State;

/**
 * Test steps for money jobs, usable from any area's tests: a new signed-in user, and coins the legitimate way
 * (the app's BillingActivity with the billing stand-in paid for that one purchase).
 */
public final class Recharge {

    /** The main screen the last start() opened. */
    public static Activity main;

    public static State state() {
        return Servers.start().state;
    }

    /** A new user on the server (userType 1: anchor), signed in on the app as a login leaves it. */
    public static State.User signIn(int userType) throws Exception {
        State st = state();
        State.User u;
        synchronized (st) {
            u = st.create(new JsonObject());
            u.nickName = "M" + u.showId;
            u.isPerfect = 0;
            u.userType = userType;
        }
        return signIn(u);
    }

    /** Signs the app in as the server's user u (a new session), as a login leaves it. */
    public static State.User signIn(State.User u) throws Exception {
        JsonObject bean;
        synchronized (state()) {
            state().login(u);
            bean = ApiServer.GSON.toJsonTree(u).getAsJsonObject();
        }
        org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.RECORD_AUDIO, android.Manifest.permission.ACCESS_FINE_LOCATION,
                android.Manifest.permission.ACCESS_COARSE_LOCATION, android.Manifest.permission.BLUETOOTH,
                android.Manifest.permission.BLUETOOTH_ADMIN, android.Manifest.permission.POST_NOTIFICATIONS);
        SharedPreferencesUtil prefs = SharedPreferencesUtil.getInstance(RuntimeEnvironment.getApplication());
        prefs.setSession(u.session);
        prefs.setUserId(u.userId);
        prefs.setUserBean(new Gson().fromJson(bean, UserBean.class));
        com.ll.spicechat.Launcher.clicksOn();
        return u;
    }

    /** A new user signed in (see signIn), then the app from its start: the main screen, its start-up calls answered. */
    public static State.User start(int userType) throws Exception {
        return start(signIn(userType));
    }

    /** The app from its start, signed in as u (see signIn). */
    public static State.User start(State.User u) throws Exception {
        signIn(u);
        main = Launcher.start();
        for (int i = 0; i < 20; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(25);
        }
        while (org.robolectric.Shadows.shadowOf(main).getNextStartedActivity() != null) {
            // what the main screen started on its own is not what the test opens next
        }
        return u;
    }

    /** On the main screen of start(): shows tab `tab` (4: Me), taps the view and opens the screen it starts. */
    public static <T extends Activity> T fromTab(int tab, int viewId) throws Exception {
        ((android.widget.TabHost) main.findViewById(android.R.id.tabhost)).setCurrentTab(tab);
        until(() -> main.findViewById(viewId) != null);
        main.findViewById(viewId).performClick();
        return next(main);
    }

    /** Runs the main looper until the condition holds (server answers arrive on other threads). */
    public static void until(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            ShadowLooper.idleMainLooper();
            if (done.getAsBoolean()) return;
            Thread.sleep(25);
        }
        throw new AssertionError("timed out");
    }

    /** Builds and shows the screen an intent names. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T open(Intent intent) throws Exception {
        Class<T> c = (Class<T>) Class.forName(intent.getComponent().getClassName());
        T a = Robolectric.buildActivity(c, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return a;
    }

    public static <T extends Activity> T open(Class<T> c) throws Exception {
        return open(new Intent(RuntimeEnvironment.getApplication(), c));
    }

    /** Opens the screen the activity starts next. */
    public static <T extends Activity> T next(Activity from) throws Exception {
        return open(GuestLoginTest.awaitNext(from));
    }

    /** Row `position` of a list, laid out on a phone-sized screen. */
    public static View row(BaseRecyclerView list, int position) {
        RecyclerView rv = list.getRealRecyclerView();
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 1600);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** How many rows the list holds (0 before its screen has set it up). */
    public static int rows(BaseRecyclerView list) {
        return list.getAdapter() == null || list.getData() == null ? 0 : list.getData().size();
    }

    public static void clickRow(BaseRecyclerView list, int position) {
        row(list, position).performClick();
    }

    public static double coins(State.User u) {
        synchronized (state()) {
            return u.money;
        }
    }

    /**
     * Recharges the signed-in user through BillingActivity: picks the Play product, buys it with the stand-in set
     * to paid for this purchase only, and waits until googlePayRecharge.do has credited the server's balance.
     * Returns the screen (its balance shows the new coins).
     */
    public static BillingActivity coins(State.User u, String productId) throws Exception {
        BillingActivity billing = open(BillingActivity.class);
        BaseRecyclerView list = billing.findViewById(R.id.recyclerView);
        until(() -> rows(list) > 0);
        @SuppressWarnings("unchecked")
        List<BillingBean> products = list.getData();
        int row = -1;
        for (int i = 0; i < products.size(); i++) if (products.get(i).getSkuDetails().getSku().equals(productId)) row = i;
        clickRow(list, row);
        double before = coins(u);
        BillingClient.setTestPaid(true);
        try {
            billing.findViewById(R.id.ok).performClick();
            until(() -> coins(u) > before);
        } finally {
            BillingClient.setTestPaid(false);
        }
        return billing;
    }

    private Recharge() {
    }
}
