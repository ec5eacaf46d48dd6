/*
 * Runs with no assertions, and stops after 100 steps in a row during which no new activity was
 * started. That is about 5 s of real time and 10 s of looper time. Only the newest screen is
 * watched for starts.
 */
package com.ixvoro.videocall;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's example: does the host's part under Robolectric against the stubs server that
 * stubs/run-app starts. It starts the manifest's launcher, then each activity that it starts, as
 * Android would, and prints each screen reached.
 */
@RunWith(RobolectricTestRunner.class)
public class AppExample {

    @Test
    public void run() throws Exception {
        Activity screen = Robolectric.buildActivity(Splashscreen.class).setup().get();
        System.out.println("Screen: " + screen.getClass().getSimpleName());
        for (int waited = 0; waited < 100; waited++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // The real sleep gives replies from the stubs server time to arrive on OkHttp's
            // threads before the next idle runs their callbacks.
            Thread.sleep(50);
            // getNextStartedActivity removes the intent it returns, so each start is followed
            // once.
            Intent next = shadowOf(screen).getNextStartedActivity();
            if (next != null) {
                // The class is loaded from the intent's component name, so any explicitly started
                // activity can be built; asSubclass throws if it is not an Activity.
                Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                screen = Robolectric.buildActivity(type, next).setup().get();
                System.out.println("Screen: " + screen.getClass().getSimpleName());
                // Resetting the counter gives each new screen its own full 100 steps.
                waited = 0;
            }
        }
    }
}
