// Stand-in for the Razorpay Checkout SDK, which no registry here serves. It takes no payment: open()
// always answers unpaid through the activity's PaymentResultListener, on the main looper.
package com.razorpay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

public class Checkout {
    private static final int PAYMENT_CANCELED = 0;

    /**
     * Options are never read here; the SDK builds the payment from them.
     */
    public void open(final Activity activity, JSONObject options) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                ((PaymentResultListener) activity).onPaymentError(PAYMENT_CANCELED, "Payment not taken: stand-in checkout");
            }
        });
    }
}
