/*
 * Drives the app's first screens under Robolectric: Splashscreen loads the ad config and an
 * interstitial before Login_Screen, sign-in leads to MainActivity, and back on home leads to
 * ExitActivity, with or without an exit interstitial. The activities keep their state in static
 * fields such as Splashscreen.res_ads and Login_Screen.model_paid, which outlive a single test, so
 * a test that depends on one sets it first. The system property stubs.data, which StubServer
 * reads, picks the folder of config files; tests that change it clear it in finally.
 */
package com.ixvoro.videocall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.widget.EditText;

import com.google.android.gms.ads.AdRequest;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Launch, sign-in, home and exit. */
public class LaunchTest extends AppTest {

    @Test
    public void launchLoadsConfigAndOpensLoginWhenTheInterstitialCloses() throws Exception {
        launch();
        // With the default config the launch leaves ads on, facebook as the ad type and a counter
        // of 2, all read back from Splashscreen's static fields.
        assertTrue(Splashscreen.res_ads);
        assertEquals("facebook", Splashscreen.addtype);
        assertEquals(Integer.valueOf(2), Splashscreen.config.getCounter());
    }

    @Test
    public void unknownPackageTurnsAdsOffAndOpensLoginAfterOneSecond() throws Exception {
        // StubServer answers 404 when the stubs.data folder holds no <package name>.json, so an
        // empty temp folder gives the config server a package it does not know.
        System.setProperty("stubs.data", Files.createTempDirectory("no-config").toString());
        try {
            // Set to true first so that the wait below sees a change to false, not a value left by
            // an earlier test.
            Splashscreen.res_ads = true;
            Splashscreen splash = Robolectric.buildActivity(Splashscreen.class).setup().get();
            await(() -> !Splashscreen.res_ads);
            // When ads turn off, nothing has been started yet; next() then looks for Login_Screen.
            assertNull(shadowOf(splash).peekNextStartedActivity());
            next(splash, Login_Screen.class);
            assertNull(Splashscreen.addtype);
        } finally {
            // Cleared even on failure so later tests read the default config folder.
            System.clearProperty("stubs.data");
        }
    }

    @Test
    public void admobNoFillAfterTheLaunchAdDoesNotOpenLoginAgain() throws Exception {
        Path data = Files.createTempDirectory("admob-config");
        // A copy of the default config with every "stub-fb-interstitial" cut out is served from a
        // temp folder, and the launch then reports admob as the ad type.
        Path config = Paths.get("stubs/data/com.ixvoro.videocall.json");
        Files.write(data.resolve(config.getFileName()),
                new String(Files.readAllBytes(config), "UTF-8").replace("stub-fb-interstitial", "").getBytes("UTF-8"));
        System.setProperty("stubs.data", data.toString());
        try {
            Splashscreen splash = launch();
            assertEquals("admob", Splashscreen.addtype);
            await(() -> Splashscreen.googleinterstitialAd.isLoaded());
            Splashscreen.googleinterstitialAd.setAdUnitId("");
            Splashscreen.googleinterstitialAd.loadAd(new AdRequest.Builder().build());
            await(() -> !Splashscreen.ads);
            // Two seconds of main-looper time let any delayed start run, so a null here means the
            // failure opened nothing after the launch.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            assertNull(shadowOf(splash).peekNextStartedActivity());
        } finally {
            System.clearProperty("stubs.data");
        }
    }

    @Test
    public void noNetworkAsksToRetryAndRetryGoesOn() throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Kept so that the same network can be put back before the retry.
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        Splashscreen splash = Robolectric.buildActivity(Splashscreen.class).setup().get();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Please check your internet connection.", shadowOf(dialog).getMessage().toString());
        shadowOf(connectivity).setActiveNetworkInfo(network);
        // The retry runs with the network restored, so the launch goes on to Login_Screen.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        next(splash, Login_Screen.class);
    }

    @Test
    public void signInKeepsTheTokenAndOpensHome() throws Exception {
        Login_Screen login = Robolectric.buildActivity(Login_Screen.class).setup().get();
        ((EditText) login.findViewById(R.id.mobile)).setText("9876543210");
        login.findViewById(R.id.sign_in).performClick();
        next(login, MainActivity.class);
        String token = Login_Screen.model_paid.getData().getToken();
        // StubServer gives each new sign-in token a wallet of stubs.coins, 100 when unset, so this
        // balance shows the token kept in model_paid is one the server issued.
        assertEquals("100", wallet().UsersBal(token).execute().body().getWalletCoins());
    }

    @Test
    public void emptyNumberMakesNoCall() throws Exception {
        // Cleared because a sign-in in an earlier test may have left a model in this static field.
        Login_Screen.model_paid = null;
        Login_Screen login = Robolectric.buildActivity(Login_Screen.class).setup().get();
        login.findViewById(R.id.sign_in).performClick();
        // The sleep gives any off-thread request time to post its answer, and idle() runs what
        // reached the main looper before the checks.
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Please enter your mobile number", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(login).peekNextStartedActivity());
        assertNull(Login_Screen.model_paid);
    }

    @Test
    public void backOnHomeShowsTheExitInterstitialThenExit() throws Exception {
        Splashscreen splash = launch();
        await(() -> Splashscreen.faceinterstitialAd.isAdLoaded());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.onBackPressed();
        assertEquals(0, MainActivity.exit_int);
        assertFalse(Splashscreen.faceinterstitialAd.isAdLoaded());
        // ExitActivity is expected from the splash activity, while main starts nothing itself.
        next(splash, ExitActivity.class);
        assertNull(shadowOf(main).peekNextStartedActivity());
    }

    @Test
    public void homeOpensTheListAndBackWithoutAdsOpensExitAtOnce() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.list_2).performClick();
        assertEquals(11, next(main, NamelistActivity.class).poss);
        // With no launch in this test, back starts ExitActivity from main itself rather than from
        // the splash activity.
        main.onBackPressed();
        next(main, ExitActivity.class);
    }

    @Test
    public void exitYesClosesTheAppAndNoGoesBack() throws Exception {
        ExitActivity exit = Robolectric.buildActivity(ExitActivity.class).setup().get();
        exit.findViewById(R.id.no).performClick();
        assertTrue(exit.isFinishing());
        // A finishing activity is not reused, so the yes button is tried on a fresh ExitActivity.
        exit = Robolectric.buildActivity(ExitActivity.class).setup().get();
        exit.findViewById(R.id.yes).performClick();
        assertTrue(exit.isFinishing());
    }
}
