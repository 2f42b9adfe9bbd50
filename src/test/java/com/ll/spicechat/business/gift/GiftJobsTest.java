/*
 * Exercises the gift flows against the server State shared by all tests. Each test signs in and
 * mostly makes a second user through signInWithPeer. It then changes State under a lock on the
 * State object and polls with await until the screens or State show the result. The flows are a
 * profile gift with no coins starting billing while a bag gift sends free, received gifts on the
 * profile and in their list, seven kinds counted, the Me tab's bag, and a chat gift sent and one
 * received back. The helpers find the open gift dialog, tap a gift, lay out a list row and wait
 * for a started screen.
 */
package com.ll.spicechat.business.gift;

import static com.ll.spicechat.im.ChatTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TabHost;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.ll.spicechat.R;
import com.ll.spicechat.Servers;
import com.ll.spicechat.base.adapter.BaseRecyclerView;
import com.ll.spicechat.billing.BillingActivity;
import com.ll.spicechat.business.main.MainActivity;
import com.ll.spicechat.business.main.MainScreenTest;
import com.ll.spicechat.business.profire.GiftActivity;
import com.ll.spicechat.business.profire.ProfireInfoFragment;
import com.ll.spicechat.business.profire.ProfireNewActivity;
import com.ll.spicechat.view.GiftDialog;
import com.ll.spicechat.business.me.bag.BagActivity;
import com.ll.spicechat.im.IMChatActivity;
import com.ll.spicechat.module.bean.im.CustomAttachment;
import com.faceunity.nama.Constants;
import com.netease.nimlib.NimCore;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.UUID;

import stub.server.State;

/** B7, B8, E12 and C7: gifts from a profile and from a chat, the bag, received gifts. */
@RunWith(RobolectricTestRunner.class)
public class GiftJobsTest {
    /** The signed-in user and the other user of a test (see signInWithPeer). */
    private State.User me, her;

    /** Leaves ButterKnife taking clicks (its re-enable post is dropped when a test ends). */
    @After
    public void clicksOn() throws Exception {
        com.ll.spicechat.Launcher.clicksOn();
    }

    @Test
    public void giftFromProfileWithoutCoinsOpensRechargeAndTheBagSendsFree() throws Exception {
        MainActivity main = signInWithPeer("Gift receiver");
        State st = Servers.start().state;
        synchronized (st) {
            // Her region is set before her profile screen is built, so that screen loads with it.
            her.region = "Jakarta";
        }
        Intent i = new Intent(main, ProfireNewActivity.class).putExtra("user_id", her.userId).putExtra("user_sex", 2);
        ProfireNewActivity profile = Robolectric.buildActivity(ProfireNewActivity.class, i).setup().get();
        // The gift button is polled for before it is clicked.
        await(() -> profile.findViewById(R.id.send_gift) != null);
        MainScreenTest.settle();
        profile.findViewById(R.id.send_gift).performClick();
        GiftDialog dialog = dialog(profile);
        // Tab 0 position 0 is a coin gift; since the user holds no coins (the money is checked as
        // 0.0 below), sending it must start BillingActivity.
        clickItem(dialog, 0, 0);
        dialog.getView().findViewById(R.id.send).performClick();
        started(profile, BillingActivity.class);
        synchronized (st) {
            // The refused send must leave her received gifts empty.
            assertTrue(her.enjoyList.isEmpty());
            me.bag.put("2", 1); // a Heart in the bag (nothing in the app's jobs fills a bag)
        }
        profile.findViewById(R.id.send_gift).performClick();
        GiftDialog again = dialog(profile);
        // The Heart put in the bag above is item 0 of tab 2, so this send draws on the bag.
        clickItem(again, 2, 0);
        again.getView().findViewById(R.id.send).performClick();
        // The wait ends once she holds one gift and some stored message is addressed to her
        // account, so the gift notice went out too.
        await(() -> {
            synchronized (st) {
                return her.enjoyList.size() == 1 && st.msgs.stream().anyMatch(m -> m.to().equals(her.yunxinAccid));
            }
        });
        synchronized (st) {
            // The one Heart is used up and the money stays 0.0, so the send cost no coins.
            assertTrue(me.bag.isEmpty());
            assertEquals(0.0, me.money, 0);
        }

        // B8: her profile shows the gift she got; its row opens the received gifts
        ProfireNewActivity hers = Robolectric.buildActivity(ProfireNewActivity.class, i).setup().get();
        // A one-element array lets the lambda hand back the view it finds.
        View[] got = new View[1];
        await(() -> {
            for (Fragment f : hers.getSupportFragmentManager().getFragments()) {
                if (f instanceof ProfireInfoFragment && f.getView() != null) got[0] = f.getView();
            }
            // One child in gift_item_layout matches the single gift she received.
            return got[0] != null && ((ViewGroup) got[0].findViewById(R.id.gift_item_layout)).getChildCount() == 1;
        });
        got[0].findViewById(R.id.gift_layout).performClick();
        Intent gifts = started(hers, GiftActivity.class);
        GiftActivity list = Robolectric.buildActivity(GiftActivity.class, gifts).setup().get();
        View first = row(list.findViewById(R.id.recyclerView), 0);
        // Her received list shows that gift with the count x1.
        assertEquals("x1", ((TextView) first.findViewById(R.id.item)).getText().toString());
    }

    /** B8: with more than six kinds of gifts received, the profile's total counts every one of them. */
    @Test
    public void profileCountsEveryKindOfGiftReceived() throws Exception {
        MainActivity main = signInWithPeer("Much loved");
        State st = Servers.start().state;
        synchronized (st) {
            // Seven kinds, ids 1 to 7, each with num 1 and the server's welcome image as its
            // picture.
            for (int id = 1; id <= 7; id++) {
                State.Enjoy e = new State.Enjoy(String.valueOf(id), System.getProperty("spicechat.server") + "files/welcome.png", 10);
                e.num = 1;
                her.enjoyList.add(e);
            }
        }
        Intent i = new Intent(main, ProfireNewActivity.class).putExtra("user_id", her.userId).putExtra("user_sex", 2);
        ProfireNewActivity hers = Robolectric.buildActivity(ProfireNewActivity.class, i).setup().get();
        View[] got = new View[1];
        await(() -> {
            for (Fragment f : hers.getSupportFragmentManager().getFragments()) {
                if (f instanceof ProfireInfoFragment && f.getView() != null) got[0] = f.getView();
            }
            // The row shows five icons for the seven kinds, so the wait is for five children.
            return got[0] != null && ((ViewGroup) got[0].findViewById(R.id.gift_item_layout)).getChildCount() == 5;
        });
        // The total text is the format string filled with 7, one per kind, not the five icons
        // shown.
        assertEquals(hers.getString(R.string.profire_gift_number, 7), ((TextView) got[0].findViewById(R.id.gift_number)).getText().toString());
    }

    /** E12: the Me tab's bag lists the gifts held, with how many. */
    @Test
    public void bagListsTheGiftsHeld() throws Exception {
        MainActivity main = MainScreenTest.signedIn();
        State st = Servers.start().state;
        synchronized (st) {
            // Three of gift 11, shown below as Sports car, go into the bag of the user found by
            // the session the app stored.
            st.bySession(com.faceunity.nama.utils.SharedPreferencesUtil.getInstance(main).getSession()).bag.put("11", 3);
        }
        ((TabHost) main.findViewById(android.R.id.tabhost)).setCurrentTab(4);
        MainScreenTest.settle();
        main.findViewById(R.id.me_bag).performClick();
        Intent open = started(main, BagActivity.class);
        BagActivity bag = Robolectric.buildActivity(BagActivity.class, open).setup().get();
        BaseRecyclerView grid = bag.findViewById(R.id.recyclerView);
        // The wait is for the grid's data to hold exactly the one bag entry.
        await(() -> grid.getData().size() == 1);
        View first = row(grid, 0);
        assertEquals("Sports car", ((TextView) first.findViewById(R.id.gift_name)).getText().toString());
        assertEquals("x3", ((TextView) first.findViewById(R.id.gift_money)).getText().toString());
    }

    /** C7: a gift from the bag in a chat reaches the peer; the peer's gift back shows in the chat. */
    @Test
    public void giftInChatBothWays() throws Exception {
        NIMClient.getService(AuthService.class).logout(); // the NIM stand-in's state is static
        MainActivity main = signInWithPeer("Chat peer");
        State st = Servers.start().state;
        synchronized (st) {
            // Two of gift 3, so one should be left after the send, as the wait below checks.
            me.bag.put("3", 2);
        }
        // Waits until the NIM layer's account is mine, so the chat opens signed in.
        await(() -> me.yunxinAccid.equals(NimCore.account));
        Intent i = new Intent(main, IMChatActivity.class).putExtra("ContactId", her.yunxinAccid).putExtra("name", her.nickName);
        IMChatActivity chat = Robolectric.buildActivity(IMChatActivity.class, i).setup().get();
        // The gift button is used only after the chat has set userBean.
        await(() -> chat.userBean != null);
        chat.findViewById(R.id.chat_gift).performClick();
        GiftDialog dialog = dialog(chat);
        clickItem(dialog, 2, 0);
        dialog.getView().findViewById(R.id.send).performClick();
        State.Msg[] sent = new State.Msg[1];
        await(() -> {
            synchronized (st) {
                // Keeps the last message addressed to her; the wait ends when one exists, she
                // holds one gift and one of the two in my bag is left.
                st.msgs.stream().filter(m -> m.to().equals(her.yunxinAccid)).forEach(m -> sent[0] = m);
                return sent[0] != null && her.enjoyList.size() == 1 && me.bag.get("3") == 1;
            }
        });
        // The chat list must then hold exactly my sent gift.
        await(() -> chat.imMessageList.size() == 1); // the sent gift shows in my chat

        // her client sends the same gift back
        JsonObject back = sent[0].wire().deepCopy();
        back.addProperty("uuid", UUID.randomUUID().toString());
        back.addProperty("from", her.yunxinAccid);
        back.addProperty("to", me.yunxinAccid);
        back.addProperty("time", System.currentTimeMillis());
        synchronized (st) {
            // The sequence number is raised before use, so the reply gets a number above every
            // earlier message.
            st.msgs.add(new State.Msg(++st.seq, her.yunxinAccid, me.yunxinAccid, back.get("time").getAsLong(), back));
        }
        await(() -> chat.imMessageList.size() == 2);
        // Index 1 is her reply, after my sent gift at index 0.
        CustomAttachment got = (CustomAttachment) chat.imMessageList.get(1).getAttachment();
        assertEquals(Constants.GIFT_ORTHER, got.getType());
        // Kiss is the picture name of gift 3, the gift that was sent and returned.
        assertEquals("Kiss", got.getData().getString("picName"));
        // Logs out again so that the static NIM state does not carry over into later tests.
        NIMClient.getService(AuthService.class).logout();
    }

    /** Signs in (me) and makes her, a user with a finished profile named nickName; returns the main screen. */
    private MainActivity signInWithPeer(String nickName) throws Exception {
        MainActivity main = MainScreenTest.signedIn();
        State st = Servers.start().state;
        synchronized (st) {
            me = st.bySession(com.faceunity.nama.utils.SharedPreferencesUtil.getInstance(main).getSession());
            // She is created from an empty JSON object, then given the nickname and isPerfect 0.
            her = st.create(new JsonObject());
            her.nickName = nickName;
            her.isPerfect = 0;
        }
        return main;
    }

    /**
     * Polls the activity's fragments for a GiftDialog whose view exists; if there are several, the
     * last one found is returned.
     */
    private static GiftDialog dialog(FragmentActivity a) throws InterruptedException {
        GiftDialog[] d = new GiftDialog[1];
        await(() -> {
            for (Fragment f : a.getSupportFragmentManager().getFragments()) if (f instanceof GiftDialog) d[0] = (GiftDialog) f;
            return d[0] != null && d[0].getView() != null;
        });
        return d[0];
    }

    /** Taps a gift in the dialog's tab. */
    private static void clickItem(GiftDialog dialog, int tab, int position) throws InterruptedException {
        ViewPager pager = dialog.getView().findViewById(R.id.view_pager);
        // The pager's adapter must exist and hold more than tab pages before the pager switches to
        // that tab.
        await(() -> pager.getAdapter() != null && pager.getAdapter().getCount() > tab);
        pager.setCurrentItem(tab);
        // instantiateItem returns the page fragment for the tab, which gives access to its list.
        Fragment page = (Fragment) pager.getAdapter().instantiateItem(pager, tab);
        // The page's list must have data beyond the position before the row is fetched and
        // clicked.
        await(() -> page.getView() != null && ((BaseRecyclerView) page.getView().findViewById(R.id.list_view)).getData().size() > position);
        row(page.getView().findViewById(R.id.list_view), position).performClick();
    }

    /** A list's row, laid out as a phone would (sheets and new screens get no size under Robolectric). */
    public static View row(BaseRecyclerView grid, int position) {
        RecyclerView list = grid.getRealRecyclerView();
        // Measures and lays out at exactly 1080 by 1600 pixels so that holders are created; a
        // position that is not laid out gets a null holder, and reading its itemView throws.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1600);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Waits for the activity to start a screen of this class (others it starts are passed over). */
    public static Intent started(Activity a, Class<?> screen) throws InterruptedException {
        Intent[] found = new Intent[1];
        await(() -> {
            // Pops intents from the shadow's queue of started activities until one matches; the
            // ones passed over are used up and are not returned again.
            for (Intent i; found[0] == null && (i = Shadows.shadowOf(a).getNextStartedActivity()) != null; ) {
                // Intents without a component are passed over.
                if (i.getComponent() != null && i.getComponent().getClassName().equals(screen.getName())) found[0] = i;
            }
            return found[0] != null;
        });
        return found[0];
    }

}
