/*
 * Keeps the profile index it was opened for, can warn that coins ran out, and opens Checkout when
 * Pay is tapped. Checkout reports the result through the PaymentResultListener methods. Both of
 * them reopen CallActivity for the same index and close this screen.
 */
package com.ixvoro.videocall;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.razorpay.Checkout;
import com.razorpay.PaymentResultListener;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Takes a coin recharge through Razorpay's Checkout, then returns to CallActivity with "value" =
 * the "posss" it got and "done" 1 (paid) or 2 (not paid).
 */
public class User_activity extends AppCompatActivity implements PaymentResultListener {
    public static boolean next;
    int position;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user);
        // Defaults to 0 when the caller sends no posss; the value is handed back unchanged.
        position = getIntent().getIntExtra("posss", 0);
        // Only popup 1 shows the warning; a missing extra or any other value skips it.
        if (getIntent().getIntExtra("popup", 0) == 1) {
            new AlertDialog.Builder(this).setMessage(R.string.no_coins).setPositiveButton(android.R.string.ok, null).show();
        }
        findViewById(R.id.pay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JSONObject options = new JSONObject();
                // If putting the name fails, the error is only printed and Checkout still opens
                // with whatever options were set.
                try {
                    options.put("name", getString(R.string.app_name));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                new Checkout().open(User_activity.this, options);
            }
        });
    }

    @Override
    public void onPaymentSuccess(String razorpayPaymentId) {
        // The payment id is not used; success alone decides done 1.
        back_to_call(1);
    }

    @Override
    public void onPaymentError(int code, String response) {
        // Every error maps to done 2, whatever the code and response say.
        back_to_call(2);
    }

    private void back_to_call(int done) {
        Intent intent = new Intent(User_activity.this, CallActivity.class);
        intent.putExtra("value", position);
        intent.putExtra("done", done);
        startActivity(intent);
        // finish removes this screen, so Back from the new CallActivity does not land on the
        // recharge screen.
        finish();
    }
}
