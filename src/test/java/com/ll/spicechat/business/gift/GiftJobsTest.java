package com.ll.spicechat.business.gift;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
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

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import stub.server.State;

/** B7, B8, E12 and C7: gifts from a profile and from a chat, the bag, received gifts. */
@RunWith(RobolectricTestRunner.class)
public class GiftJobsTest {

    @Test
    public void giftFromProfileWithoutCoinsOpensRechargeAndTheBagSendsFree() throws Exception {
        MainActivity main = MainScreenTest.signedIn();
        State st = Servers.start().state;
        State.User me, her;
        synchronized (st) {
            me = st.bySession(com.faceunity.nama.utils.SharedPreferencesUtil.getInstance(main).getSession());
            her = st.create(new JsonObject());
            her.nickName = "Gift receiver";
            her.isPerfect = 0;
            her.region = "Jakarta";
        }
        Intent i = new Intent(main, ProfireNewActivity.class).putExtra("user_id", her.userId).putExtra("user_sex", 2);
        ProfireNewActivity profile = Robolectric.buildActivity(ProfireNewActivity.class, i).setup().get();
        await(() -> profile.findViewById(R.id.send_gift) != null);
        MainScreenTest.settle();
        profile.findViewById(R.id.send_gift).performClick();
        GiftDialog dialog = dialog(profile);
        clickItem(dialog, 0, 0);
        dialog.getView().findViewById(R.id.send).performClick();
        started(profile, BillingActivity.class);
        synchronized (st) {
            assertTrue(her.enjoyList.isEmpty());
            me.bag.put("2", 1); // a Heart in the bag (nothing in the app's jobs fills a bag)
        }
        profile.findViewById(R.id.send_gift).performClick();
        GiftDialog again = dialog(profile);
        clickItem(again, 2, 0);
        again.getView().findViewById(R.id.send).performClick();
        await(() -> {
            synchronized (st) {
                return her.enjoyList.size() == 1 && st.msgs.stream().anyMatch(m -> m.to().equals(her.yunxinAccid));
            }
        });
        synchronized (st) {
            assertTrue(me.bag.isEmpty());
            assertEquals(0.0, me.money, 0);
        }

        // B8: her profile shows the gift she got; its row opens the received gifts
        ProfireNewActivity hers = Robolectric.buildActivity(ProfireNewActivity.class, i).setup().get();
        View[] got = new View[1];
        await(() -> {
            for (Fragment f : hers.getSupportFragmentManager().getFragments()) {
                if (f instanceof ProfireInfoFragment && f.getView() != null) got[0] = f.getView();
            }
            return got[0] != null && ((ViewGroup) got[0].findViewById(R.id.gift_item_layout)).getChildCount() == 1;
        });
        got[0].findViewById(R.id.gift_layout).performClick();
        Intent gifts = started(hers, GiftActivity.class);
        GiftActivity list = Robolectric.buildActivity(GiftActivity.class, gifts).setup().get();
        View first = row(list.findViewById(R.id.recyclerView), 0);
        assertEquals("x1", ((TextView) first.findViewById(R.id.item)).getText().toString());
    }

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
        await(() -> pager.getAdapter() != null && pager.getAdapter().getCount() > tab);
        pager.setCurrentItem(tab);
        Fragment page = (Fragment) pager.getAdapter().instantiateItem(pager, tab);
        await(() -> page.getView() != null && ((BaseRecyclerView) page.getView().findViewById(R.id.list_view)).getData().size() > position);
        row(page.getView().findViewById(R.id.list_view), position).performClick();
    }

    /** A list's row, laid out as a phone would (sheets and new screens get no size under Robolectric). */
    static View row(BaseRecyclerView grid, int position) {
        RecyclerView list = grid.getRealRecyclerView();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1600);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The screen of this class that the activity has started (others it started are passed over). */
    static Intent started(Activity a, Class<?> screen) {
        for (Intent i; (i = Shadows.shadowOf(a).getNextStartedActivity()) != null; ) {
            if (i.getComponent().getClassName().equals(screen.getName())) return i;
        }
        throw new AssertionError(screen.getSimpleName() + " not started");
    }

    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            ShadowLooper.idleMainLooper(25, TimeUnit.MILLISECONDS);
            if (done.getAsBoolean()) return;
            Thread.sleep(25);
        }
        throw new AssertionError("timed out");
    }
}
