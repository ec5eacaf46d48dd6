/*
 * Tests the video-call coin flow against the stub wallet, which shows 100 coins after a sign-in; a
 * call costs 50. signIn stores the login answer in Login_Screen.model_paid as the login screen
 * would, so the app's own wallet calls carry its token. coinDialog opens the chat's coin dialog
 * and waits until the balance from the server is shown. text and click act on the latest dialog.
 */
package com.ixvoro.videocall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

/** Coins, recharge, the payment's result and the video call. */
public class CoinsTest extends AppTest {

    static String signIn() throws Exception {
        // execute runs the request synchronously on the test thread, so no looper pumping is
        // needed.
        Login_Screen.model_paid = wallet().login(form("mobile", "5550001")).execute().body();
        return Login_Screen.model_paid.getData().getToken();
    }

    /** The chat for position, with its coin dialog open and its balance shown. */
    static CallActivity coinDialog(int position, String balance) throws Exception {
        CallActivity chat = ChatTest.chat(position);
        // The video-call icon opens the coin dialog, and the dialog asks the server for the
        // balance.
        chat.img_videocall.performClick();
        // Awaited because the balance answer is delivered through the main looper.
        await(() -> balance.equals(text(R.id.coin_check)));
        return chat;
    }

    static String text(int id) {
        return ((TextView) ShadowAlertDialog.getLatestAlertDialog().findViewById(id)).getText().toString();
    }

    static void click(int id) {
        ShadowAlertDialog.getLatestAlertDialog().findViewById(id).performClick();
    }

    @Test
    public void useCoinSpendsFiftyOnTheServerAndOpensTheCall() throws Exception {
        String token = signIn();
        CallActivity chat = coinDialog(3, "100");
        // With 100 coins, use_coin spends coins on the server and opens the call screen.
        click(R.id.use_coin);
        VideopActivity call = next(chat, VideopActivity.class);
        assertEquals("Shraddha", ((TextView) call.findViewById(R.id.call_name)).getText().toString());
        // 100 - 50 = 50 coins are left on the server.
        assertEquals("50", wallet().UsersBal(token).execute().body().getWalletCoins());
        call.findViewById(R.id.end_call).performClick();
        assertTrue(call.isFinishing());
    }

    @Test
    public void fewerThanFiftyCoinsOpensTheRechargeScreenWithItsPopup() throws Exception {
        String token = signIn();
        // 160 is more than the 100 held, so the server answers 402 and leaves the balance alone.
        assertEquals(402, wallet().coinUsers(form("wallet_coins", "160"), token).execute().code());
        // Spending 60 leaves 100 - 60 = 40, which is below the 50 a call needs.
        wallet().coinUsers(form("wallet_coins", "60"), token).execute();
        CallActivity chat = coinDialog(3, "40");
        click(R.id.use_coin);
        User_activity recharge = next(chat, User_activity.class);
        // popup 1 makes User_activity show the no-coins dialog, whose text is checked next.
        assertEquals(1, recharge.getIntent().getIntExtra("popup", 0));
        assertEquals(recharge.getString(R.string.no_coins),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void rechargeShowsTheInterstitialEveryCounterTaps() throws Exception {
        launch();
        // The interstitial has to be loaded before a recharge tap can show it.
        await(() -> Splashscreen.faceinterstitialAd.isAdLoaded());
        signIn();
        CallActivity chat = coinDialog(3, "100");
        click(R.id.btn_recharge);
        // The first tap moves increment from 1 to 2 and shows no ad, so the ad stays loaded.
        assertEquals(2, Splashscreen.increment);
        assertTrue(Splashscreen.faceinterstitialAd.isAdLoaded());
        next(chat, User_activity.class);

        chat.img_videocall.performClick();
        click(R.id.btn_recharge);
        assertEquals(1, Splashscreen.increment);
        // The second tap wraps increment back to 1 and the ad is shown, so it is no longer loaded.
        // Both taps still open User_activity.
        assertFalse(Splashscreen.faceinterstitialAd.isAdLoaded());
        // position is the posss the chat sent, which is the chat's own value 3.
        assertEquals(3, next(chat, User_activity.class).position);
    }

    static User_activity recharge(int position) {
        // list(0) fills the static lists that the chat reopened after payment will read.
        ChatTest.list(0);
        return Robolectric.buildActivity(User_activity.class, new Intent().putExtra("posss", position)).setup().get();
    }

    @Test
    public void unpaidCheckoutBringsTheChatBackWithTheFailureDialog() throws Exception {
        User_activity recharge = recharge(5);
        // In this environment tapping Pay ends in onPaymentError, so the chat comes back with done
        // 2.
        recharge.findViewById(R.id.pay).performClick();
        CallActivity chat = next(recharge, CallActivity.class);
        assertEquals(2, chat.getIntent().getIntExtra("done", 0));
        // Tina is the profile at 5, sent as posss and returned as value.
        assertEquals("Tina", chat.textView.getText().toString());
        assertEquals("Payment failed. Please try again.",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void paidAnswerStartsTheCallWithAdsOff() throws Exception {
        User_activity recharge = recharge(5);
        // Calls the listener directly, as Checkout would on success.
        recharge.onPaymentSuccess("pay_test");
        CallActivity chat = next(recharge, CallActivity.class);
        AlertDialog success = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Payment done. Start your video call.", shadowOf(success).getMessage().toString());
        // The Call button shows the loader and calls refresh; with ads off, the call screen opens
        // for position 5.
        success.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(5, next(chat, VideopActivity.class).getIntent().getIntExtra("position", 0));
    }

    @Test
    public void paidAnswerStartsTheCallThroughTheInterstitial() throws Exception {
        Splashscreen splash = launch();
        await(() -> Splashscreen.faceinterstitialAd.isAdLoaded());
        // The exit ad, shown and closed before, must leave an ad loading for the call.
        Robolectric.buildActivity(MainActivity.class).setup().get().onBackPressed();
        // No closes only ExitActivity. The splash started ExitActivity when the exit ad closed.
        next(splash, ExitActivity.class).findViewById(R.id.no).performClick();
        User_activity recharge = recharge(7);
        recharge.onPaymentSuccess("pay_test");
        next(recharge, CallActivity.class);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // With ads on, the Call tap leaves vid_call at 0, and the splash starts the call screen
        // for 7.
        assertEquals(0, CallActivity.vid_call);
        assertEquals(7, next(splash, VideopActivity.class).getIntent().getIntExtra("position", 0));
    }
}
