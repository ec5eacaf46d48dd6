// Stand-in for the Razorpay Checkout SDK, which no registry here serves: only what the app calls.
package com.razorpay;

public interface PaymentResultListener {
    void onPaymentSuccess(String razorpayPaymentId);

    void onPaymentError(int code, String response);
}
