/*
 * Drives the recharge, bank and VIP screens end to end against the in-process server state through
 * the Recharge steps, then checks the server's coin balance and membership flag after each path.
 * Each test starts the app with a new signed-in ordinary user (userType 0) and opens a screen from
 * the Me tab or from BillingActivity. Waits go through until, which runs the main looper, because
 * server answers arrive on other threads. A purchase counts as paid only between
 * BillingClient.setTestPaid(true) and the false set in a finally block, so an unpaid attempt must
 * end on the UNPAID toast with nothing credited.
 */
package com.ll.spicechat.billing;

import static com.ll.spicechat.billing.Recharge.clickRow;
import static com.ll.spicechat.billing.Recharge.coins;
import static com.ll.spicechat.billing.Recharge.next;
import static com.ll.spicechat.billing.Recharge.open;
import static com.ll.spicechat.billing.Recharge.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.ll.spicechat.DefaultApplication;
import com.ll.spicechat.R;
import com.ll.spicechat.base.adapter.BaseRecyclerView;
import com.ll.spicechat.business.me.withdrawal.earnings.EarningsActivity;
import com.ll.spicechat.business.vip.BecomeVipActivity;
import com.ll.spicechat.business.vip.VipActivity;
import com.ll.spicechat.business.vip.VipRecordActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import stub.server.State;

/** F5 recharge through Google Play, F6 by bank, F7 VIP; an unpaid purchase or a made-up token adds nothing. */
@RunWith(RobolectricTestRunner.class)
public class RechargeTest {

    /**
     * Toast the unpaid purchase path shows; the tests wait for it to know a refused purchase was
     * handled before they read any balance.
     */
    private static final String UNPAID = "Google Play purchases are unavailable here: nothing was paid";

    /**
     * Billing, bank, VIP and record screens each keep their list under R.id.recyclerView, so this
     * one lookup serves all of them.
     */
    private static BaseRecyclerView list(Activity a) {
        return a.findViewById(R.id.recyclerView);
    }

    @Test
    public void unpaidPurchaseAddsNoCoins() throws Exception {
        State.User u = Recharge.start(0);
        BillingActivity billing = Recharge.fromTab(4, R.id.me_wallet);   // the Me tab's wallet row: recharge for an ordinary user
        // Waits for the three Play products first: clickRow needs a bound view holder, and an
        // unloaded list has none.
        until(() -> Recharge.rows(list(billing)) == 3);
        clickRow(list(billing), 1);
        billing.findViewById(R.id.ok).performClick();
        // Waits for the toast rather than a fixed time; with setTestPaid left false, the balance
        // must still be zero once it shows.
        until(() -> UNPAID.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, coins(u), 0);
        // the order's recharge request replayed with a made-up token (no paid purchase issued it) is refused
        TextView balance = billing.findViewById(R.id.balance);
        // Clearing the text lets the wait below tell when the screen has read the balance again
        // after the replayed request.
        balance.setText("");
        // Calls the consume callback directly with the order number the shared billing lifecycle
        // kept from the tap above, read by reflection, but with a token no paid purchase issued.
        billing.onConsumeComplete("made-up-token", ReflectionHelpers.getField(DefaultApplication.getInstance().getBillingClientLifecycle(), "orderNumber"));
        until(() -> balance.length() > 0); // answered, then the balance read again
        assertEquals("0.0", balance.getText().toString());
        assertEquals(0, coins(u), 0);
        // the system back key lets go of the shared billing connection as the screen's back view does
        billing.onBackPressed();
        // A null listener field shows the finished screen has detached itself from the shared
        // billing lifecycle.
        assertNull(ReflectionHelpers.getField(DefaultApplication.getInstance().getBillingClientLifecycle(), "listener"));
    }

    @Test
    public void paidPurchaseCreditsTheBalanceAndTheBill() throws Exception {
        State.User u = Recharge.start(0);
        // Recharge.coins finds the row by SKU, pays for that one purchase and returns only once
        // the server balance has risen, so the amount can be checked at once.
        BillingActivity billing = Recharge.coins(u, "spicechat.coins.1200");
        assertEquals(1200, coins(u), 0);
        // The server is credited before the screen refreshes, so the shown balance is awaited on
        // its own; it prints as a double, "1200.0".
        until(() -> "1200.0".equals(((TextView) billing.findViewById(R.id.balance)).getText().toString()));
        // F2: the bill details list the recharge
        billing.findViewById(R.id.menu).performClick();
        EarningsActivity bills = next(billing);
        BaseRecyclerView all = bills.findViewById(R.id.list_view);
        until(() -> Recharge.rows(all) == 1);
        // The bill row shows the same amount with two decimals, "1200.00".
        assertEquals("1200.00", ((com.ll.spicechat.module.bean.EarningsItemBean) all.getData().get(0)).getMoney());
    }

    @Test
    public void bankRechargeOpensThePaymentPageOfTheOrder() throws Exception {
        State.User u = Recharge.start(0);
        BillingActivity billing = Recharge.fromTab(4, R.id.wallet_view);
        until(() -> Recharge.rows(list(billing)) == 3);   // the Play products first, so that they can't replace the bank list
        ((android.widget.RadioButton) billing.findViewById(R.id.wp)).setChecked(true);
        // Checking the wp button swaps the list for the two bank options.
        until(() -> Recharge.rows(list(billing)) == 2);
        clickRow(list(billing), 0);
        billing.findViewById(R.id.ok).performClick();
        Activity bank = next(billing);
        // The bank screen lists two methods; one must be picked and the email field filled before
        // ok starts the payment page.
        until(() -> Recharge.rows(list(bank)) == 2);
        clickRow(list(bank), 0);
        ((EditText) bank.findViewById(R.id.tv_email)).setText("0812345678");
        bank.findViewById(R.id.ok).performClick();
        Intent page = com.ll.spicechat.business.login.GuestLoginTest.awaitNext(bank);
        assertEquals(com.ll.spicechat.WebActivity.class.getName(), page.getComponent().getClassName());
        String url = page.getStringExtra("url");
        assertTrue(url, url.contains("chatx-web/pay/order?orderNo=R"));
        // Fetches the page from the server to see the 100-coin order still waiting; opening it
        // credits nothing, hence zero coins below.
        String html = new String(new java.net.URL(url).openStream().readAllBytes(), "UTF-8");
        assertTrue(html, html.contains("100 coins") && html.contains("Waiting for payment"));
        assertEquals(0, coins(u), 0);
    }

    @Test
    public void becomeVipOnlyWhenPaid() throws Exception {
        State.User u = Recharge.start(0);
        VipActivity vip = Recharge.fromTab(4, R.id.vip_view);
        until(() -> Recharge.rows(list(vip)) == 2);
        vip.findViewById(R.id.become).performClick();
        BecomeVipActivity become = next(vip);
        until(() -> Recharge.rows(list(become)) == 2);
        become.findViewById(R.id.become_btn).performClick();
        // The first tap runs unpaid, so membership must stay off.
        until(() -> UNPAID.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, u.memberSign);

        // Paid for the second tap only; the finally block restores unpaid so later tests are not
        // affected.
        com.android.billingclient.api.BillingClient.setTestPaid(true);
        try {
            become.findViewById(R.id.become_btn).performClick();
            until(() -> "You are a VIP now".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            com.android.billingclient.api.BillingClient.setTestPaid(false);
        }
        assertEquals(1, u.memberSign);
        // A paid membership finishes BecomeVipActivity after the success toast.
        assertTrue(become.isFinishing());
        // the VipEvent reloads the member centre and the Me tab's user from the server: the VIP gates open
        until(() -> vip.getString(R.string.member_buy_renew).contentEquals(((TextView) vip.findViewById(R.id.become)).getText())
                && com.ll.spicechat.business.me.UserInfoUtils.isVip());
        vip.findViewById(R.id.menu).performClick();
        VipRecordActivity records = next(vip);
        // The record screen lists exactly the one paid membership.
        until(() -> Recharge.rows(list(records)) == 1);
    }
}
