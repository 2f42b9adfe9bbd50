/*
 * Robolectric tests for sharing and invitations, withdrawing the share reward, offer-wall tasks
 * and the questionnaire, all run against the test server. The Recharge helpers sign users in, open
 * screens and poll until a condition holds, and some tests change the server's State directly
 * under its lock to set up a case. Rewards are checked twice: in the screens' text and in the
 * user's coin balance on the server. Two small private helpers are shared: one calls the offer
 * postback and one fills in and submits the questionnaire.
 */
package com.ll.spicechat.business.share;

import static com.ll.spicechat.billing.Recharge.coins;
import static com.ll.spicechat.billing.Recharge.next;
import static com.ll.spicechat.billing.Recharge.open;
import static com.ll.spicechat.billing.Recharge.until;
import static com.ll.spicechat.business.gift.GiftJobsTest.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.gson.JsonParser;
import com.ll.spicechat.R;
import com.ll.spicechat.WebActivity;
import com.ll.spicechat.base.adapter.BaseRecyclerView;
import com.ll.spicechat.billing.Recharge;
import com.ll.spicechat.business.integral.bean.IntegralFinishBean;
import com.ll.spicechat.business.integral.view.activity.IntegralTaskActivity;
import com.ll.spicechat.business.login.GuestLoginTest;
import com.ll.spicechat.business.me.withdrawal.BindingPaypalActivity;
import com.ll.spicechat.business.me.withdrawal.WithdrawalActionActivity;
import com.ll.spicechat.business.me.withdrawal.WithdrawalCompleteActivity;
import com.ll.spicechat.business.questionnaire.QuestionnaireActivity;
import com.ll.spicechat.module.bean.ShareUserBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.HttpURLConnection;
import java.net.URL;

import stub.server.State;

/** F8 share and invitations, F9 the share reward withdrawn, F10 offer-wall tasks, F11 the questionnaire. */
@RunWith(RobolectricTestRunner.class)
public class ShareAndTasksTest {

    private static BaseRecyclerView list(Activity a) {
        return a.findViewById(R.id.recyclerView);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void inviterSeesTheFriendAndWithdrawsTheShareReward() throws Exception {
        State.User inviter = Recharge.signIn(0), friend = Recharge.signIn(0);
        // Both invitation fields are set under the same lock, so the server never sees one field
        // without the other.
        synchronized (Recharge.state()) {   // the friend signed up with the inviter's code (makeShareBinding)
            friend.invitedBy = inviter.userId;
            friend.invitedAt = System.currentTimeMillis();
        }
        // Ten percent of 12000 is 1200, so the inviter's share screen is expected to show money
        // 1200.00 and one invited friend.
        Recharge.coins(friend, "spicechat.coins.12000");   // 10% of it is the inviter's reward

        Recharge.start(inviter);
        ShareActivity share = Recharge.fromTab(4, R.id.share_me);
        // until polls, because the share screen fills its fields from server responses.
        until(() -> "1200.00".equals(text(share, R.id.money)) && "1".equals(text(share, R.id.number)));
        share.findViewById(R.id.erweima).performClick();   // the share link's QR image, from the server, drawn
        ImageView qr = ((ShareImageActivity) open(started(share, ShareImageActivity.class))).findViewById(R.id.image);
        until(() -> qr.getDrawable() instanceof BitmapDrawable);
        Bitmap drawn = ((BitmapDrawable) qr.getDrawable()).getBitmap();
        assertEquals(qr.getWidth(), drawn.getWidth());   // the server's 400-pixel square, fitted to the screen's width
        assertEquals(drawn.getWidth(), drawn.getHeight());
        share.findViewById(R.id.number_layout).performClick();
        InvitationActivity invited = next(share);
        // The invitation list should hold only the friend, and its first row's nickname must
        // match.
        until(() -> Recharge.rows(list(invited)) == 1);
        assertEquals(friend.nickName, ((ShareUserBean.ShareUserListBean) list(invited).getData().get(0)).getNickName());
        ShareRankActivity rank = open(ShareRankActivity.class);
        until(() -> Recharge.rows(list(rank)) > 0);

        // A PayPal account is bound before withdrawing, because the withdrawal screen must show it
        // as the account at the later check.
        BindingPaypalActivity paypal = open(BindingPaypalActivity.class);
        ((EditText) paypal.findViewById(R.id.paypal_account)).setText("inviter@pay.example");
        // The click handler is called directly, with a null view.
        paypal.binding(null);
        until(paypal::isFinishing);
        share.findViewById(R.id.withdraw).performClick();
        ShareWithdrawActivity withdraw = next(share);
        withdraw.findViewById(R.id.withdraw_btn).performClick();
        WithdrawalActionActivity action = next(withdraw);
        // This screen formats the same reward as 1200.0, while the share screen shows 1200.00.
        until(() -> "1200.0".equals(text(action, R.id.money)) && "inviter@pay.example".equals(text(action, R.id.account)));
        action.onWithdrawal(null);
        assertEquals(WithdrawalCompleteActivity.class, next(action).getClass());
        ShareActivity after = open(ShareActivity.class);
        // After the withdrawal, a freshly opened share screen shows 0.00, but the friend count
        // stays at 1.
        until(() -> "0.00".equals(text(after, R.id.money)) && "1".equals(text(after, R.id.number)));
        after.findViewById(R.id.link).performClick(); // the copied share link answers a page with the inviter's code
        String link = ((ClipboardManager) after.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString();
        // The link is fetched over HTTP, and the assertion prints the whole page if the invite
        // code is missing from it.
        String page = new String(new URL(link).openStream().readAllBytes(), "UTF-8");
        assertTrue(page, page.contains("Invite code: " + inviter.showId));
    }

    @Test
    public void offerClickedThenCompletedPaysItsCoins() throws Exception {
        State.User u = Recharge.start(0);
        IntegralTaskActivity tasks = Recharge.fromTab(2, R.id.gift_box);   // the home list's gift box
        // The offer wall is expected to list two tasks.
        until(() -> Recharge.rows(list(tasks)) == 2);
        Recharge.row(list(tasks), 0).findViewById(R.id.download_view).performClick();
        // Clicking the download button starts a web screen, and the offer's id and the device id
        // are read back from the query of its url extra.
        Intent web = GuestLoginTest.awaitNext(tasks);
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        Uri offer = Uri.parse(web.getStringExtra("url"));
        // the offer network reports the install for this device and offer
        until(() -> postback(offer.getQueryParameter("offerId"), offer.getQueryParameter("deviceId")) == 1);
        // The completed offer pays 50 coins; the delta of 0 requires an exact match.
        assertEquals(50, coins(u), 0);
        // The menu button opens the finished-tasks list, which should hold one row with the
        // offer's app name.
        tasks.findViewById(R.id.menu).performClick();
        Activity finished = next(tasks);
        until(() -> Recharge.rows(list(finished)) == 1);
        assertEquals("Puzzle Town", ((IntegralFinishBean) list(finished).getData().get(0)).getAppName());
    }

    /**
     * Builds the URL by plain string concatenation, unlike a resolved URL, so the base must end in
     * '/'. The two ids are placed in the query without encoding.
     */
    private static int postback(String offerId, String deviceId) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("spicechat.server")
                    + "match/ad/postback?offerId=" + offerId + "&deviceId=" + deviceId).openConnection();
            c.setRequestMethod("POST");
            return JsonParser.parseString(new String(c.getInputStream().readAllBytes(), "UTF-8")).getAsJsonObject().get("resultCode").getAsInt();
        } catch (Exception e) {
            // The checked exception is wrapped so this method can be called inside an until
            // condition.
            throw new IllegalStateException(e);
        }
    }

    /** Opens the questionnaire and picks the first option of the first `answered` questions. */
    private static QuestionnaireActivity answer(int answered) throws Exception {
        QuestionnaireActivity q = open(QuestionnaireActivity.class);
        LinearLayout questions = q.findViewById(R.id.content_layout);
        // The form is built after the questions load, and two questions are expected.
        until(() -> questions.getChildCount() == 2);
        for (int i = 0; i < answered; i++) {
            // Each question's view keeps its options as a RadioGroup at child index 1, and the
            // first option is checked.
            RadioGroup options = (RadioGroup) ((ViewGroup) questions.getChildAt(i)).getChildAt(1);
            ((RadioButton) options.getChildAt(0)).setChecked(true);
        }
        q.findViewById(R.id.commit_btn).performClick();
        return q;
    }

    @Test
    public void answeredQuestionnaireShowsAndPaysTheReward() throws Exception {
        State.User u = Recharge.start(0);
        answer(2);
        // The reward is shown in a popup window, so this waits for the application's latest popup.
        until(() -> org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        TextView money = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.money);
        // The popup shows the reward as x30, and the same 30 coins must reach the user's balance
        // on the server.
        assertEquals("x30", money.getText().toString());
        assertEquals(30, coins(u), 0);
        QuestionnaireActivity again = open(QuestionnaireActivity.class);
        until(() -> ((LinearLayout) again.findViewById(R.id.content_layout)).getChildCount() == 2);
        // On a second visit the questionnaire is already answered, so the commit button no longer
        // takes clicks.
        assertTrue(!again.findViewById(R.id.commit_btn).isClickable());   // answered once
    }

    @Test
    public void anUnansweredQuestionSendsNothing() throws Exception {
        State.User u = Recharge.start(0);
        QuestionnaireActivity q = answer(1);
        // There is no event to wait for, so this idles the looper 20 times with 25 ms sleeps,
        // about half a second, before it checks that nothing happened.
        for (int i = 0; i < 20; i++) {
            org.robolectric.shadows.ShadowLooper.idleMainLooper();
            Thread.sleep(25);
        }
        assertNull(org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow());
        // With one of the two questions unanswered, the submit sends nothing and shows no toast
        // either.
        assertTrue(!org.robolectric.shadows.ShadowToast.showedToast("Please answer every question"));   // not even asked
        assertEquals(0, coins(u), 0);
        // The questionnaire screen stays open.
        assertTrue(!q.isFinishing());
    }
}
