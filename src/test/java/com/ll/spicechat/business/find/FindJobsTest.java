/*
 * Exercises the Find tab against the in-process server: feed paging, likes, report and delete,
 * publishing with a topic and pictures, topic pages with follow, and the ranking tabs. Helpers
 * build users and posts straight on the server (newUser under the State lock, post through
 * MediaSteps with a session), then findTab signs the app in and switches to tab 1, where a child
 * DynamicFragment holds the feed. RecyclerViews here make no rows until measured, so layout lays
 * the list out at 480x800 before any view holder is looked up, and row shifts by one past the
 * topic header at adapter position 0. Screens the app starts are built by hand from the intents it
 * recorded, and their results are handed back with receiveResult.
 */
package com.ll.spicechat.business.find;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TabHost;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.faceunity.nama.Constants;
import com.faceunity.nama.utils.SharedPreferencesUtil;
import com.ll.spicechat.MediaSteps;
import com.ll.spicechat.R;
import com.ll.spicechat.Servers;
import com.ll.spicechat.base.adapter.BaseRecyclerView;
import com.ll.spicechat.business.find.dynamic.DynamicFragment;
import com.ll.spicechat.business.find.dynamic.DynamicTopicAllActivity;
import com.ll.spicechat.business.find.dynamic.push.PushDynamicActivity;
import com.ll.spicechat.business.find.dynamic.push.PushDynamicTopicActivity;
import com.ll.spicechat.business.find.dynamic.topic.TopicTypeActivity;
import com.ll.spicechat.business.find.ranking.RankingChildFragment;
import com.ll.spicechat.business.find.ranking.RankingFragment;
import com.ll.spicechat.business.main.MainActivity;
import com.ll.spicechat.business.main.MainScreenTest;
import com.ll.spicechat.business.profire.ComplaintActivity;
import com.ll.spicechat.module.bean.HomeBean;
import com.ll.spicechat.module.bean.DynamicBean;
import com.ll.spicechat.module.bean.TopicDetailsBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import stub.server.State;

/** D10-D14: the Find tab's feed, likes, delete and report, publishing, topic pages and rankings. */
@RunWith(RobolectricTestRunner.class)
public class FindJobsTest {

    /** Another signed-in user on the server. */
    static State.User newUser(String name) {
        // Creating, naming and logging the user in happen inside one block on the shared State
        // monitor, the same lock the other steps take before they touch State; adding userId to
        // the name keeps names distinct across tests.
        State st = Servers.start().state;
        synchronized (st) {
            State.User u = st.create(new JsonObject());
            u.nickName = name + u.userId;
            u.isPerfect = 0;
            st.login(u);
            return u;
        }
    }

    static void post(State.User u, String content, String topicId) throws Exception {
        // The add call must answer resultCode 1; topicId "" posts without a topic, while the tests
        // below post under "3", the topic they read back as Food.
        assertEquals(1, MediaSteps.post(u.session, "match/isLogin/dynamic/add.do", "content", content, "topicId", topicId).get("resultCode").getAsInt());
    }

    /** Every dynamic the server lists, newest first. */
    static JsonArray allDynamics(State.User u) throws Exception {
        // A page size of 100000 fetches everything in one page, with the user and topic filters
        // left empty, so the array's size counts all the server's dynamics.
        return MediaSteps.post(u.session, "match/dynamic/list.do", "pageNo", "1", "pageSize", "100000", "queryUserId", "", "topicId", "").getAsJsonArray("dataCollection");
    }

    /** Signs in and opens the Find tab. */
    static FindFragment findTab() throws Exception {
        // MainScreenTest.signedIn gives the main screen of a signed-in app; settle lets the Find
        // fragment and its first load finish before it is read from content_layout.
        MainActivity main = MainScreenTest.signedIn();
        ((TabHost) main.findViewById(android.R.id.tabhost)).setCurrentTab(1);
        MainScreenTest.settle();
        return (FindFragment) main.getSupportFragmentManager().findFragmentById(R.id.content_layout);
    }

    static BaseRecyclerView feed(FindFragment find) {
        // The feed lives in a DynamicFragment among the Find fragment's children; if none is
        // attached the helper fails rather than return null.
        for (Fragment f : find.getChildFragmentManager().getFragments()) {
            if (f instanceof DynamicFragment) return ((DynamicFragment) f).getBaseRecyclerView();
        }
        throw new AssertionError("no feed");
    }

    static DynamicBean item(BaseRecyclerView list, int i) {
        // The feed's data holds DynamicBean items, so the cast is unchecked but expected.
        return (DynamicBean) list.getData().get(i);
    }

    /** Lays the list out on a phone-sized screen, as a frame would. */
    static RecyclerView layout(BaseRecyclerView list) {
        // Without a measure and layout pass the list binds no view holders; the 480x800 area holds
        // only the first few rows at a time.
        RecyclerView rv = list.getRealRecyclerView();
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 800);
        return rv;
    }

    /** The row of data item i, under the topic header. */
    static View row(BaseRecyclerView list, int i) {
        // Adapter position 0 is the topic header, so data item i sits at i + 1; scrolling there
        // and laying out again binds that row even when it started off screen.
        RecyclerView rv = layout(list);
        rv.scrollToPosition(i + 1);
        layout(list);
        return rv.findViewHolderForAdapterPosition(i + 1).itemView;
    }

    @Test
    public void feedShowsNewestFirstAndPagesToTheLastPage() throws Exception {
        State.User other = newUser("Poster");
        // Twelve posts are two more than the first page of ten, so the rest can only arrive by
        // paging.
        for (int i = 0; i < 12; i++) post(other, "feed " + other.userId + " #" + i, "");
        FindFragment find = findTab();
        BaseRecyclerView list = feed(find);
        assertEquals(10, list.getData().size());
        assertEquals("feed " + other.userId + " #11", item(list, 0).getContent());
        // endsWith, since the row may show text before the post's own content.
        TextView content = row(list, 0).findViewById(R.id.content);
        assertTrue(content.getText().toString().endsWith("feed " + other.userId + " #11"));
        assertEquals(other.nickName, ((TextView) row(list, 0).findViewById(R.id.name)).getText().toString());

        // scrolling to the end loads the next pages, each once, until the server's last page
        RecyclerView rv = layout(list);
        // Each pass scrolls to the last adapter position and settles; the loop ends when a pass
        // adds nothing, i.e. at the server's last page, and before starts at -1 so the first pass
        // always runs.
        for (int before = -1; before != list.getData().size(); ) {
            before = list.getData().size();
            rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
            layout(list);
            MainScreenTest.settle();
        }
        // Page one holds #11 down to #2, so item 10, the first of page two, is #1.
        assertEquals("feed " + other.userId + " #1", item(list, 10).getContent());
        Set<Integer> ids = new HashSet<>();
        for (Object d : list.getData()) ids.add(((DynamicBean) d).getId());
        // As many distinct ids as rows shows no page was appended twice.
        assertEquals(list.getData().size(), ids.size());
        assertEquals(allDynamics(other).size(), ids.size());
        // the load-more row at the end says there is no more, and asks for nothing
        layout(list);
        // The last adapter position is the load-more row, a bare TextView.
        TextView end = (TextView) rv.findViewHolderForAdapterPosition(rv.getAdapter().getItemCount() - 1).itemView;
        assertEquals("No more data", end.getText().toString());
    }

    @Test
    public void likeReportAndDeleteADynamic() throws Exception {
        State.User other = newUser("Liked");
        post(other, "like me " + other.userId, "");
        FindFragment find = findTab();
        // The app user's own post is made after the feed loaded, so it shows only after the
        // refresh below.
        post(me(find.getActivity()), "mine " + other.userId, "");
        BaseRecyclerView list = feed(find);
        // pull to refresh
        SwipeRefreshLayout swipe = (SwipeRefreshLayout) list.getRealRecyclerView().getParent();
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(swipe, "mListener")).onRefresh();
        // The refresh listener is read by reflection from the SwipeRefreshLayout around the list
        // and called directly, the call a pull gesture ends in.
        MainScreenTest.settle();
        // Newest first: the user's own post is item 0, the other user's item 1.
        assertEquals("mine " + other.userId, item(list, 0).getContent());
        assertEquals("like me " + other.userId, item(list, 1).getContent());

        // like, then take the like back: the row and the server follow
        row(list, 1).findViewById(R.id.praise).performClick();
        MainScreenTest.settle();
        // After a like the praise view shows the count; at zero it shows the text_vote_up label
        // instead, as checked below.
        assertEquals("1", ((TextView) row(list, 1).findViewById(R.id.praise)).getText().toString());
        // The server list is newest first too, so index 1 is the other user's post.
        assertEquals(1, allDynamics(other).get(1).getAsJsonObject().get("upVoteCount").getAsInt());
        row(list, 1).findViewById(R.id.praise).performClick();
        MainScreenTest.settle();
        assertEquals(find.getString(R.string.text_vote_up), ((TextView) row(list, 1).findViewById(R.id.praise)).getText().toString());
        assertEquals(0, allDynamics(other).get(1).getAsJsonObject().get("upVoteCount").getAsInt());

        // another's dynamic: report opens the complaint screen for it
        int liked = item(list, 1).getId();
        row(list, 1).findViewById(R.id.more).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        // The sheet's single action sits in the camera view id; its label depends on whose dynamic
        // it is.
        TextView action = sheet.findViewById(R.id.camera);
        assertEquals(find.getString(R.string.text_report), action.getText().toString());
        action.performClick();
        Intent complaint = Shadows.shadowOf(find.getActivity()).getNextStartedActivity();
        assertEquals(ComplaintActivity.class.getName(), complaint.getComponent().getClassName());
        assertEquals(liked, complaint.getIntExtra(Constants.EXTRA_KEY, -1));

        // my own dynamic: delete removes it from the list and the server
        row(list, 0).findViewById(R.id.more).performClick();
        action = ShadowDialog.getLatestDialog().findViewById(R.id.camera);
        // For the user's own dynamic the same action reads delete.
        assertEquals(find.getString(R.string.dialog_delete), action.getText().toString());
        action.performClick();
        MainScreenTest.settle();
        assertEquals("like me " + other.userId, item(list, 0).getContent());
        assertEquals("like me " + other.userId, allDynamics(other).get(0).getAsJsonObject().get("content").getAsString());
        // sheet is the dialog from the report step, and it must have been dismissed by its action.
        assertFalse(sheet.isShowing());
    }

    /** The signed-in user of the app. */
    static State.User me(Activity a) {
        // Finds the server's user by the session the app stored at sign-in.
        return Servers.start().state.bySession(SharedPreferencesUtil.getInstance(a).getSession());
    }

    /** Taps the feed's publish button and opens the publish screen it starts. */
    static PushDynamicActivity publishScreen(FindFragment find) {
        find.getView().findViewById(R.id.img_top).performClick();
        // The tap only records an intent, so the publish screen is built from it by hand.
        Intent ask = Shadows.shadowOf(find.getActivity()).getNextStartedActivity();
        return Robolectric.buildActivity(PushDynamicActivity.class, ask).setup().get();
    }

    @Test
    public void publishWithTwoPicturesAndATopic() throws Exception {
        FindFragment find = findTab();
        PushDynamicActivity push = publishScreen(find);
        // the topic picker lists the server's topics; pick the second
        push.findViewById(R.id.push_topic_type).performClick();
        Intent topicAsk = Shadows.shadowOf(push).getNextStartedActivity();
        Activity picker = Robolectric.buildActivity(PushDynamicTopicActivity.class, topicAsk).setup().get();
        MainScreenTest.settle();
        RecyclerView topics = layout(picker.findViewById(R.id.recyclerView));
        // Position 1 of the picker's list is #Travel, the topic picked next.
        assertEquals("#Travel", ((TextView) topics.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.text_item_dynamic)).getText().toString());
        topics.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.text_item_dynamic).performClick();
        picker.findViewById(R.id.menu).performClick();
        // Hands the picker's result code and intent back to the publish screen, as the system does
        // when the picker finishes.
        Shadows.shadowOf(push).receiveResult(topicAsk, Shadows.shadowOf(picker).getResultCode(), Shadows.shadowOf(picker).getResultIntent());
        EditText text = push.findViewById(R.id.content);
        // Picking a topic writes its tag with a trailing space, "#Travel ", and the appended text
        // follows that space.
        assertEquals("#Travel ", text.getText().toString());
        text.append("Sea and sun");

        // two pictures from the gallery, then publish: both are uploaded first
        BaseRecyclerView grid = push.findViewById(R.id.recyclerView);
        // In the empty grid, position 0 is the add button, which starts the gallery picker.
        layout(grid).findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent pick = Shadows.shadowOf(push).getNextStartedActivity();
        // Two file URIs in one ClipData model a multiple pick; each file's text is what the served
        // image must contain later.
        ClipData clip = ClipData.newRawUri(null, Uri.fromFile(file("first picture")));
        clip.addItem(new ClipData.Item(Uri.fromFile(file("second picture"))));
        Intent picked = new Intent();
        picked.setClipData(clip);
        Shadows.shadowOf(push).receiveResult(pick, Activity.RESULT_OK, picked);
        // After the pick the add button stays as the grid's third cell.
        assertEquals(3, grid.getData().size()); // two pictures and the add button
        ShadowLooper.idleMainLooper(); // lets ButterKnife's debounce take the next tap
        push.findViewById(R.id.menu).performClick();
        // Waits up to 400 rounds of 25 ms for both uploads and the post, ending when the screen
        // finishes.
        for (int i = 0; i < 400 && !push.isFinishing(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(25);
        }
        // The finished screen's result code is passed on to the main screen, which makes the feed
        // reload.
        assertEquals(10088, Shadows.shadowOf(push).getResultCode());
        Shadows.shadowOf(find.getActivity()).receiveResult(push.getIntent(), 10088, null);
        MainScreenTest.settle();

        // the feed reloads with it first, under its topic, with both pictures as the server serves them
        BaseRecyclerView list = feed(find);
        DynamicBean d = item(list, 0);
        assertEquals("Sea and sun", d.getContent());
        // The tag is stored as the dynamic's topic, not in its content, which keeps only the typed
        // text.
        assertEquals("Travel", d.getTopicDetailsBean().getTopicName());
        Set<String> served = new HashSet<>();
        for (DynamicBean.ImageVosBean img : d.getImageVos()) {
            // Reads each served image back; comparing as a set ignores the order the server lists
            // them in.
            served.add(new String(new URL(img.getImageUrl()).openStream().readAllBytes(), StandardCharsets.UTF_8));
        }
        assertEquals(Set.of("first picture", "second picture"), served);
        // The row puts the topic name, without #, before the content.
        assertEquals("Travel Sea and sun", ((TextView) row(list, 0).findViewById(R.id.content)).getText().toString());
    }

    /** Picks the topic in the given row of the picker the publish screen opens. */
    static void pickTopic(Activity push, int row) throws Exception {
        // The same picker round trip as in the publish test, with the row chosen by the caller.
        push.findViewById(R.id.push_topic_type).performClick();
        Intent ask = Shadows.shadowOf(push).getNextStartedActivity();
        Activity picker = Robolectric.buildActivity(PushDynamicTopicActivity.class, ask).setup().get();
        MainScreenTest.settle();
        layout(picker.findViewById(R.id.recyclerView)).findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.text_item_dynamic).performClick();
        picker.findViewById(R.id.menu).performClick();
        Shadows.shadowOf(push).receiveResult(ask, Shadows.shadowOf(picker).getResultCode(), Shadows.shadowOf(picker).getResultIntent());
    }

    @Test
    public void anotherTopicAfterTheTagWasDeleted() throws Exception {
        PushDynamicActivity push = publishScreen(findTab());
        pickTopic(push, 1);
        EditText text = push.findViewById(R.id.content);
        assertEquals("#Travel ", text.getText().toString());
        // backspace into the tag empties the box
        for (int i = 0; i < 3; i++) text.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
        assertEquals("", text.getText().toString());
        // Row 2 of the picker is #Food, and its tag replaces nothing since the box is empty.
        pickTopic(push, 2);
        assertEquals("#Food ", text.getText().toString());
    }

    @Test
    public void publishFromATopicPageUnderAnotherTopic() throws Exception {
        findTab(); // signed in
        // A bean with only id 3 is enough for the topic page to load the Food topic.
        TopicDetailsBean food = new TopicDetailsBean();
        food.setId(3);
        TopicTypeActivity page = Robolectric.buildActivity(TopicTypeActivity.class, new Intent().putExtra("TopicAllBean", food)).setup().get();
        MainScreenTest.settle();
        page.findViewById(R.id.img_topic_type_add).performClick();
        // The page's add button starts the publish screen with its topic already in the box.
        PushDynamicActivity push = Robolectric.buildActivity(PushDynamicActivity.class, Shadows.shadowOf(page).getNextStartedActivity()).setup().get();
        EditText text = push.findViewById(R.id.content);
        assertEquals("#Food ", text.getText().toString());
        // the topic page's tag gives way to the one picked
        pickTopic(push, 1);
        assertEquals("#Travel ", text.getText().toString());
    }

    static File file(String content) throws Exception {
        // A temp file in the app's cache directory holding plain text; the .png suffix is only
        // part of the name.
        File f = File.createTempFile("pic", ".png", RuntimeEnvironment.getApplication().getCacheDir());
        Files.writeString(f.toPath(), content);
        return f;
    }

    /** The topic banner's first cell, the presenter's "all topics" cell, opens the page of all topics. */
    @Test
    public void bannerOpensAllTopics() throws Exception {
        State.User poster = newUser("Banner");
        // A post under topic 3 puts a topic with content on the server before the feed loads.
        post(poster, "hello " + poster.userId, "3");
        FindFragment find = findTab();
        View header = layout(feed(find)).findViewHolderForAdapterPosition(0).itemView;
        // The banner view's first child is its ViewPager; the first cell of its first page is the
        // one clicked.
        ViewPager pages = (ViewPager) ((ViewGroup) header.findViewById(R.id.convenientBannerTopic)).getChildAt(0);
        ((ViewGroup) pages.getChildAt(0)).getChildAt(0).performClick();
        assertEquals(DynamicTopicAllActivity.class.getName(), Shadows.shadowOf(find.getActivity()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void topicPageListsItsDynamicsAndFollows() throws Exception {
        State.User cook = newUser("Cook");
        post(cook, "soup " + cook.userId, "3");
        FindFragment find = findTab();
        BaseRecyclerView list = feed(find);
        assertEquals("soup " + cook.userId, item(list, 0).getContent());
        // the topic name in the row opens the topic page
        TextView content = row(list, 0).findViewById(R.id.content);
        ((Spanned) content.getText()).getSpans(0, content.length(), ClickableSpan.class)[0].onClick(content);
        Intent open = Shadows.shadowOf(find.getActivity()).getNextStartedActivity();
        TopicTypeActivity page = Robolectric.buildActivity(TopicTypeActivity.class, open).setup().get();
        MainScreenTest.settle();
        assertEquals("Food", ((TextView) page.findViewById(R.id.tv_topic_name)).getText().toString());
        for (Fragment f : page.getSupportFragmentManager().getFragments()) {
            // The page holds several DynamicFragments; only the one with sort type "1" is checked,
            // and each of its items must be under Food.
            if (!(f instanceof DynamicFragment) || !((DynamicFragment) f).getSortType().equals("1")) continue;
            List<String> shown = new ArrayList<>();
            for (Object o : ((DynamicFragment) f).getBaseRecyclerView().getData()) {
                assertEquals("Food", ((DynamicBean) o).getTopicDetailsBean().getTopicName());
                shown.add(((DynamicBean) o).getContent());
            }
            assertTrue(shown.contains("soup " + cook.userId));
        }

        // follow, then unfollow: the button and the server's topic list follow
        TextView follow = page.findViewById(R.id.tv_topic_attention);
        assertEquals(page.getString(R.string.text_follow), follow.getText().toString());
        follow.performClick();
        MainScreenTest.settle();
        assertEquals(page.getString(R.string.text_unfollow), follow.getText().toString());
        // getTopics.do lists the session user's followTopics: one entry, Food, after a follow and
        // none after the unfollow.
        JsonObject mine = MediaSteps.post(me(page).session, "match/topic/getTopics.do").getAsJsonObject("dataCollection");
        assertEquals(1, mine.getAsJsonArray("followTopics").size());
        assertEquals("Food", mine.getAsJsonArray("followTopics").get(0).getAsJsonObject().get("topicName").getAsString());
        follow.performClick();
        MainScreenTest.settle();
        assertEquals(page.getString(R.string.text_follow), follow.getText().toString());
        assertEquals(0, MediaSteps.post(me(page).session, "match/topic/getTopics.do").getAsJsonObject("dataCollection").getAsJsonArray("followTopics").size());
    }

    @Test
    public void rankingsAddUpTheServersPayments() throws Exception {
        State.User rich = newUser("Rich"), richer = newUser("Richer"), star = newUser("Star");
        State st = Servers.start().state;
        synchronized (st) {
            long now = System.currentTimeMillis();
            // Payments go straight into the server state under its lock: rich pays 7,000,000 now
            // and richer 9,000,000 two days earlier, both to star.
            st.payments.add(new State.Payment(rich.userId, star.userId, 7_000_000, now));
            st.payments.add(new State.Payment(richer.userId, star.userId, 9_000_000, now - 2 * 24 * 3600_000L));
        }
        FindFragment find = findTab();
        ((ViewPager) find.getView().findViewById(R.id.viewPager)).setCurrentItem(1);
        MainScreenTest.settle();
        RankingFragment ranking = null;
        for (Fragment f : find.getChildFragmentManager().getFragments()) if (f instanceof RankingFragment) ranking = (RankingFragment) f;
        ViewPager tabs = ranking.getView().findViewById(R.id.viewPager);
        // the first tab: the users online now
        List<String> online = new ArrayList<>();
        // getItem returns the first tab's fragment; all three new users are logged in, so each
        // shows among those online.
        Fragment first = ((FragmentPagerAdapter) tabs.getAdapter()).getItem(0);
        for (Object o : ((BaseRecyclerView) first.getView().findViewById(R.id.list_view)).getData()) {
            online.add(((HomeBean) o).getNickName());
        }
        assertTrue(online.containsAll(List.of(rich.nickName, richer.nickName, star.nickName)));

        // the Rich tab: this month's payers, the most first on the podium
        tabs.setCurrentItem(1);
        MainScreenTest.settle();
        RankingChildFragment payers = (RankingChildFragment) ((FragmentPagerAdapter) tabs.getAdapter()).getItem(1);
        BaseRecyclerView list = payers.getView().findViewById(R.id.list_view);
        layout(list);
        assertEquals(richer.nickName, ((TextView) payers.getView().findViewById(R.id.user_name_1)).getText().toString());
        // Richer's month total of 9,000,000 shows as "9000.0K", ahead of rich's 7,000,000 in
        // second place.
        assertEquals("9000.0K", ((TextView) payers.getView().findViewById(R.id.user_scored_1)).getText().toString());
        assertEquals(rich.nickName, ((TextView) payers.getView().findViewById(R.id.user_name_2)).getText().toString());
        // pulling to refresh shows one podium, not a second
        payers.onLoadFirstData();
        MainScreenTest.settle();
        assertEquals(1, ((ViewGroup) layout(list).findViewHolderForAdapterPosition(0).itemView).getChildCount());

        // the day period counts only today's payments
        find.getView().findViewById(R.id.tv_top).performClick();
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.day).performClick();
        MainScreenTest.settle();
        layout(list);
        assertEquals(rich.nickName, ((TextView) payers.getView().findViewById(R.id.user_name_1)).getText().toString());
    }
}
