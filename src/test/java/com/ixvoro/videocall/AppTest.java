/*
 * Before each test it checks that the stubs server is running, grants CAMERA, and resets the
 * static state of Splashscreen and CallActivity, since statics survive between tests in one JVM.
 * The helpers drive the app one step at a time. await pumps the main looper. next follows one
 * started activity. launch runs the splash up to sign-in. wallet and form talk to the stub server
 * directly through the app's own Retrofit.
 */
package com.ixvoro.videocall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.ixvoro.videocall.interfacess.Paydata;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import okhttp3.MultipartBody;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.StubServer;

/**
 * Runs the app under Robolectric against the stubs server, started once for the JVM on a free
 * port that videocall.base_url points the app at.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    @Before
    public void backend() throws Exception {
        // The property doubles as a started-once flag: only the first test in the JVM starts the
        // server. RetrofitClientInstance reads the property only when it first builds.
        if (System.getProperty("videocall.base_url") == null) {
            // Port 0 lets the OS pick any free port, which is then read back from the bound
            // address.
            int port = StubServer.start(0).getAddress().getPort();
            System.setProperty("videocall.base_url", "http://localhost:" + port + "/");
        }
        // Granted up front so that VideopActivity takes its camera-preview path.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // With these values, each test starts with no config, no ads loaded and increment 1,
        // whatever ran before it.
        Splashscreen.res_ads = false;
        Splashscreen.ads = true;
        Splashscreen.addtype = null;
        Splashscreen.config = null;
        Splashscreen.faceinterstitialAd = null;
        Splashscreen.googleinterstitialAd = null;
        Splashscreen.increment = 1;
        // CallActivity's back button sets this to false, as ChatTest checks, so it is set back to
        // true here.
        CallActivity.user_bk = true;
    }

    /** Runs the main looper, 100 ms of its clock a step, until done holds or 10 s have passed. */
    static void await(BooleanSupplier done) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            // Checked before every step, so a condition that never holds fails after 10 s of wall
            // time instead of hanging.
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // idleFor moves only the looper's fake clock; the short real sleep lets stub-server
            // replies arrive.
            Thread.sleep(10);
        }
    }

    /** Waits for the activity that from starts next, checks its class and starts it as Android would. */
    static <T extends Activity> T next(Activity from, Class<T> expected) throws InterruptedException {
        // peek leaves the intent queued, so the get below still returns it.
        await(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        // setup runs the activity from create through resume and makes it visible, as a real start
        // would.
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    /** Launches the app from Splashscreen, with the config for its package, up to Login_Screen. */
    static Splashscreen launch() throws InterruptedException {
        Splashscreen splash = Robolectric.buildActivity(Splashscreen.class).setup().get();
        // Returns the splash rather than the login screen, because some tests wait for activities
        // the splash starts later, such as ExitActivity and VideopActivity after an interstitial
        // closes.
        next(splash, Login_Screen.class);
        return splash;
    }

    static Paydata wallet() {
        // Uses the app's own Retrofit, so the test reaches the same stub server and base URL as
        // the app.
        return RetrofitClientInstance.getRetrofitInstance().create(Paydata.class);
    }

    static MultipartBody form(String name, String value) {
        // A one-field multipart form, built the same way Login_Screen builds its sign-in form.
        return new MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart(name, value).build();
    }
}
