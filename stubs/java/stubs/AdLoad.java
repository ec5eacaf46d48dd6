// Stand-in helper for the ad SDK stand-ins below (com.facebook.ads, com.google.android.gms.ads):
// an ad load answers on the main looper, loaded when its placement or unit id is non-empty.
package stubs;

import android.os.Handler;
import android.os.Looper;

public final class AdLoad {
    private AdLoad() {
    }

    public static void answer(final String id, final Runnable loaded, final Runnable failed) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (id != null && !id.isEmpty()) {
                    loaded.run();
                } else {
                    failed.run();
                }
            }
        });
    }
}
