/*
 * Runs the anchor's wallet and withdrawal screens against the stub server: binding and choosing
 * payout accounts, removing one, withdrawing the whole balance, and refusing a second withdrawal
 * from an outdated screen. The statically imported Recharge helpers open activities, follow the
 * one an activity started (next), click list rows and poll a condition until it holds (until).
 * Each test first sets the user's earnings in the shared server state under its lock, so the
 * screens opened afterwards load that figure. Screen handlers such as onWithdraw are called
 * directly with a null view in place of a click.
 */
package com.ll.spicechat.business.me.withdrawal;

import static com.ll.spicechat.billing.Recharge.clickRow;
import static com.ll.spicechat.billing.Recharge.next;
import static com.ll.spicechat.billing.Recharge.open;
import static com.ll.spicechat.billing.Recharge.until;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.ll.spicechat.R;
import com.ll.spicechat.base.adapter.BaseRecyclerView;
import com.ll.spicechat.billing.Recharge;
import com.ll.spicechat.business.login.GuestLoginTest;
import com.ll.spicechat.business.me.wallet.WalletActivity;
import com.ll.spicechat.business.me.withdrawal.earnings.WithdrawalDetailActivity;
import com.ll.spicechat.module.bean.PaypalBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import stub.server.State;

/** F1 wallet, F2 withdrawal details, F3 withdraw, F4 payout accounts; a withdrawal above the balance is refused. */
@RunWith(RobolectricTestRunner.class)
public class WithdrawTest {

    /** An anchor whose calls and gifts have earned `income`. */
    private static State.User anchor(double income) throws Exception {
        // Earnings are written after the user is created and while holding the state lock, before
        // any wallet screen asks the server for the balance.
        State.User u = Recharge.start(1);
        synchronized (Recharge.state()) {
            u.earnings = income;
        }
        return u;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Binds a PayPal account on the add-account screen opened from `from` and hands its result back. */
    private static void bind(Activity from, String account) throws Exception {
        // next(from) returns the screen that from started, typed as the binding activity the
        // caller expects.
        BindingPaypalActivity paypal = next(from);
        ((EditText) paypal.findViewById(R.id.paypal_account)).setText(account);
        paypal.findViewById(R.id.binding_btn).performClick();
        // The binding screen finishes only after the server has accepted the account, so waiting
        // here keeps the next step from racing the request.
        until(paypal::isFinishing);
        // The result is delivered by hand with code 1111 and no data; the account list's reload,
        // awaited by the callers, depends on it.
        Shadows.shadowOf(from).receiveResult(new Intent(from, BindingPaypalActivity.class), 1111, null);
    }

    @SuppressWarnings("unchecked")
    private static List<PaypalBean> accounts(Activity a) {
        // The cast is unchecked because the adapter's data list is untyped.
        return ((BaseRecyclerView) a.findViewById(R.id.recyclerView)).getData();
    }

    @Test
    public void payoutAccountsBindChooseAndUnbind() throws Exception {
        anchor(0);
        WalletActivity wallet = Recharge.fromTab(4, R.id.me_wallet);
        wallet.findViewById(R.id.withdraw).performClick();
        WithdrawalActivity withdrawal = next(wallet);
        withdrawal.onAccountSetting(null);
        AccountSettingActivity settings = next(withdrawal);
        settings.onAddAccount(null);
        bind(settings, "first@pay.example");
        // The null check is needed because the list may not have any data until its first load
        // finishes.
        until(() -> accounts(settings) != null && accounts(settings).size() == 1);
        settings.onAddAccount(null);
        bind(settings, "second@pay.example");
        until(() -> accounts(settings).size() == 2);
        // Choosing a row closes the settings screen, which the next line waits for.
        clickRow(settings.findViewById(R.id.recyclerView), 1);   // choose the second
        until(settings::isFinishing);

        withdrawal.onAccountSetting(null);
        AccountSettingActivity again = next(withdrawal);
        until(() -> accounts(again) != null && accounts(again).size() == 2);
        // The account chosen last is listed first in a newly opened settings screen, even though
        // it was bound second.
        assertEquals("second@pay.example", accounts(again).get(0).getAccount());   // the chosen one is paid first
        // Row 1 is now the first account; a long press opens the removal dialog, and its positive
        // button removes that account.
        Recharge.row(again.findViewById(R.id.recyclerView), 1).findViewById(R.id.root_layout).performLongClick();
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        until(() -> accounts(again).size() == 1);
        withdrawal.onAccountSetting(null);
        AccountSettingActivity last = next(withdrawal);
        until(() -> accounts(last) != null && accounts(last).size() == 1);
        assertEquals("second@pay.example", accounts(last).get(0).getAccount());
    }

    @Test
    public void anchorWithdrawsTheEarnings() throws Exception {
        State.User u = anchor(500);
        WalletActivity wallet = Recharge.fromTab(4, R.id.me_wallet);   // an anchor's wallet row
        // The balance is shown with two decimals, so 500 earned appears as 500.00.
        until(() -> "500.00".equals(text(wallet, R.id.can)));
        wallet.findViewById(R.id.withdraw).performClick();
        WithdrawalActivity withdrawal = next(wallet);
        withdrawal.onAccountSetting(null);
        AccountSettingActivity settings = next(withdrawal);
        settings.onAddAccount(null);
        bind(settings, "me@pay.example");
        until(() -> "500.00".equals(text(withdrawal, R.id.can_withdraw_money)));

        withdrawal.onWithdraw(null);
        WithdrawalActionActivity action = next(withdrawal);
        until(() -> "me@pay.example".equals(text(action, R.id.account)));
        // Worked through: 500 less 2% tax (10) and 3% service charge (15) leaves 475.0.
        assertEquals("475.0￠", text(action, R.id.expect_money));   // less 2% tax and 3% service charge
        action.onWithdrawal(null);
        WithdrawalCompleteActivity done = next(action);
        assertEquals("475.0$", text(done, R.id.popup_money));
        synchronized (Recharge.state()) {
            // The full balance was withdrawn, so the server's earnings drop to zero.
            assertEquals(0, u.earnings, 0);
        }
        WithdrawalDetailActivity details = open(WithdrawalDetailActivity.class);
        BaseRecyclerView rows = details.findViewById(R.id.recyclerView);
        // The detail list must show the month heading row and then the withdrawal row.
        until(() -> Recharge.rows(rows) == 2);   // the month, then the withdrawal
    }

    @Test
    public void aWithdrawalAboveTheBalanceIsRefused() throws Exception {
        State.User u = anchor(300);
        Activity paypal = open(BindingPaypalActivity.class);
        ((EditText) paypal.findViewById(R.id.paypal_account)).setText("me@pay.example");
        ((BindingPaypalActivity) paypal).binding(null);
        until(paypal::isFinishing);
        WithdrawalActivity withdrawal = open(WithdrawalActivity.class);
        until(() -> "300.00".equals(text(withdrawal, R.id.can_withdraw_money)));
        withdrawal.onWithdraw(null);
        // awaitNext returns the intent the withdrawal screen started without building an activity,
        // so the same intent can be opened twice.
        Intent first = GuestLoginTest.awaitNext(withdrawal);
        WithdrawalActionActivity stale = open(first);   // a second screen with the same figures
        WithdrawalActionActivity action = open(first);
        until(() -> "me@pay.example".equals(text(action, R.id.account)) && "me@pay.example".equals(text(stale, R.id.account)));
        // The first screen withdraws the full 300, leaving a balance of zero.
        action.onWithdrawal(null);
        next(action);
        // The second screen still shows 300 and submits it; the server must refuse it with a
        // toast.
        stale.onWithdrawal(null);
        until(() -> "The amount exceeds your balance".equals(ShadowToast.getTextOfLatestToast()));
        synchronized (Recharge.state()) {
            // Earnings stay at zero rather than going negative, which proves the refused request
            // changed nothing.
            assertEquals(0, u.earnings, 0);
        }
    }
}
