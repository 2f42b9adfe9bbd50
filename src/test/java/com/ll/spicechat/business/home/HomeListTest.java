/*
 * Robolectric tests that drive the signed-in main screen's home tab against a local stub server.
 * The first test registers twelve other guests over HTTP and opens the home tab. It then checks
 * the recommend list's first page and its banner, the page appended on scrolling to the end, and
 * the list that replaces it after a refresh. The second test posts positions for the app user and
 * two anchors, creates a plain user in server state, and compares the leading names of the home
 * pager's tabs 1 to 4. Lists are laid out at 480x800 so their rows get bound, nicknames are read
 * from the list data, and MainScreenTest.settle runs after each action before asserting.
 */
package com.ll.spicechat.business.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.faceunity.nama.utils.SharedPreferencesUtil;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ll.spicechat.MediaSteps;
import com.ll.spicechat.R;
import com.ll.spicechat.base.adapter.BaseRecyclerView;
import com.ll.spicechat.business.home.recommend.RecommendFragment;
import com.ll.spicechat.business.main.MainActivity;
import com.ll.spicechat.business.main.MainScreenTest;
import com.ll.spicechat.business.profire.SocialSteps;
import com.ll.spicechat.module.bean.HomeBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import stub.server.State;

/** B2: the home tab's recommend list shows the server's other users under its banner and loads the next page; each other tab lists its service's users. */
@RunWith(RobolectricTestRunner.class)
public class HomeListTest {

    /** Signs a new guest in on the server (another device) and returns its nickname. */
    private static String otherGuest(String device) throws Exception {
        // The server base from the spicechat.server property is joined to the path by plain
        // concatenation, so the property must end with a slash.
        HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("spicechat.server")
                + "match/user/userLogin/loginTourist.do").openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream os = c.getOutputStream()) {
            // The form has one field, head, holding URL-encoded JSON with the device token and
            // language; every call in this class passes a different device string.
            os.write(("head=" + URLEncoder.encode("{\"deviceToken\":\"" + device + "\",\"langCode\":\"en\"}", "UTF-8"))
                    .getBytes(StandardCharsets.UTF_8));
        }
        String body = new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        // Reads dataCollection.nickName from the reply; if either is absent the chained getters
        // throw and the test fails there.
        return JsonParser.parseString(body).getAsJsonObject().getAsJsonObject("dataCollection").get("nickName").getAsString();
    }

    /**
     * Each row is cast to HomeBean, so a list holding any other row type throws
     * ClassCastException.
     */
    private static List<String> names(List<?> rows) {
        List<String> out = new ArrayList<>();
        for (Object o : rows) out.add(((HomeBean) o).getNickName());
        return out;
    }

    /**
     * Depth-first search that tests the view itself before its children and returns the first
     * match in child order, or null when nothing in the tree has that type.
     */
    private static <T extends View> T find(View v, Class<T> type) {
        if (type.isInstance(v)) return type.cast(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T t = find(((ViewGroup) v).getChildAt(i), type);
                if (t != null) return t;
            }
        }
        return null;
    }

    /** Lays the list out on a phone-sized screen, as a frame would. */
    private static void layout(View v) {
        // Robolectric does not lay views out by itself, and a RecyclerView binds no child rows
        // until it is measured and laid out with a real size.
        v.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 480, 800);
    }

    @Test
    public void recommendListShowsServerUsersAndLoadsMore() throws Exception {
        com.ll.spicechat.Servers.start();
        List<String> others = new ArrayList<>();
        // Inserting at index 0 keeps the list newest-first: after the loop others.get(0) is guest
        // 11 and others.get(11) is guest 0.
        for (int i = 0; i < 12; i++) others.add(0, otherGuest("home-list-test-" + i)); // newest first
        MainActivity main = MainScreenTest.signedIn();
        ((android.widget.TabHost) main.findViewById(android.R.id.tabhost)).setCurrentTab(2);
        MainScreenTest.settle();

        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().findFragmentById(R.id.content_layout);
        RecommendFragment recommend = null;
        // If no child fragment is a RecommendFragment, recommend stays null and the view lookup
        // below throws.
        for (Fragment f : home.getChildFragmentManager().getFragments()) {
            if (f instanceof RecommendFragment) recommend = (RecommendFragment) f;
        }
        BaseRecyclerView list = recommend.getView().findViewById(R.id.list_view);
        // page 1: the ten newest other users, shown in the rows on screen
        assertEquals(others.subList(0, 10), names(list.getData()));
        RecyclerView rv = list.getRealRecyclerView();
        layout(rv);
        // Child 0 of the laid-out RecyclerView is the banner header, so child 1 is the first data
        // row.
        TextView firstName = rv.getChildAt(1).findViewById(R.id.item_name);
        assertTrue(firstName.getText().toString().contains(others.get(0)));
        // the banner above the list holds the server's two banners
        ViewPager banner = find(rv.getChildAt(0), ViewPager.class);
        assertEquals(2, banner.getAdapter().getCount());

        // scrolling to the end asks the next page, which is appended
        rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
        // Laying out again after the scroll binds the last row, which starts the next-page
        // request; settle lets its reply arrive.
        layout(rv);
        MainScreenTest.settle();
        // With twelve guests and pages of ten, the second page adds two users, which must land at
        // indexes 10 and 11 in the same newest-first order.
        assertEquals(others.subList(10, 12), names(list.getData()).subList(10, 12));

        // a newer user appears first after pulling to refresh, and page 1 replaces the list
        String newest = otherGuest("home-list-test-new");
        // SwipeRefreshLayout keeps its listener in the private field mListener, so the test reads
        // it by reflection and calls onRefresh directly instead of simulating a pull.
        androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipe = find(list, androidx.swiperefreshlayout.widget.SwipeRefreshLayout.class);
        ((androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener)
                org.robolectric.util.ReflectionHelpers.getField(swipe, "mListener")).onRefresh();
        MainScreenTest.settle();
        // A refresh replaces the data instead of appending, so the size drops back from twelve to
        // one page of ten.
        assertEquals(10, list.getData().size());
        assertEquals(newest, names(list.getData()).get(0));
    }

    /** The names on menu tab i, a grid (its page shown). */
    private static List<String> tab(HomeFragment home, int i) throws Exception {
        ViewPager pages = home.getView().findViewById(R.id.viewPager);
        // Selecting the page first and settling gives its fragment time to load before its data is
        // read.
        pages.setCurrentItem(i);
        MainScreenTest.settle();
        Fragment grid = ((androidx.fragment.app.FragmentPagerAdapter) pages.getAdapter()).getItem(i);
        // The fragment is named in the assertion message when page i is not a CommonFragment grid.
        assertTrue(String.valueOf(grid), grid instanceof com.ll.spicechat.business.home.fragment.CommonFragment);
        return names(((BaseRecyclerView) grid.getView().findViewById(R.id.list_view)).getData());
    }

    /** Posts the user's position as the app's main screen does. */
    private static void position(String session, String latitude, String longitude) throws Exception {
        MediaSteps.post(session, "match/user/isLogin/userInfo/userPosition.do", "latitude", latitude, "longitude", longitude);
    }

    @Test
    public void eachTabListsTheUsersOfItsService() throws Exception {
        MainActivity main = MainScreenTest.signedIn();
        // The app user is placed at -54.80, -68.30; near is posted 0.01 away on each axis, far
        // twenty degrees north, and the plain user gets no position.
        position(SharedPreferencesUtil.getInstance(main).getSession(), "-54.80", "-68.30");
        State.User far = MediaSteps.anchor("Far anchor"), near = MediaSteps.anchor("Near anchor");
        // The plain user is created straight in the server state inside SocialSteps.sync, with
        // isPerfect 0, after both anchors.
        State.User plain = SocialSteps.sync(() -> {
            State.User u = SocialSteps.state().create(new JsonObject());
            u.nickName = "Plain user";
            u.isPerfect = 0;
            return u;
        });
        position(near.session, "-54.81", "-68.31");
        position(far.session, "-34.60", "-58.38"); // far is the last one seen on the server
        ((android.widget.TabHost) main.findViewById(android.R.id.tabhost)).setCurrentTab(2);
        MainScreenTest.settle();
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().findFragmentById(R.id.content_layout);

        List<String> verified = tab(home, 1);
        // Tab 1 shows near before far and leaves out the plain user, who was made with isPerfect 0
        // rather than through MediaSteps.anchor.
        assertEquals(List.of(near.nickName, far.nickName), verified.subList(0, 2));
        assertFalse(verified.contains(plain.nickName));
        // Plain was created last, so on the newest-first tab it comes before the two anchors.
        assertEquals(List.of(plain.nickName, near.nickName, far.nickName), tab(home, 2).subList(0, 3)); // newest first
        // Far posted its position after near, so it is the more recently active.
        assertEquals(List.of(far.nickName, near.nickName), tab(home, 3).subList(0, 2)); // latest active first
        assertEquals(List.of(near.nickName, far.nickName), tab(home, 4).subList(0, 2)); // nearest first
    }
}
