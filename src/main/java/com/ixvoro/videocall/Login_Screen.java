/*
 * Sends the typed mobile number as a multipart form field to the wallet's login endpoint through
 * the shared Retrofit. On a usable answer it stores the answer and opens the home screen. Both
 * static fields outlive this screen and are read by others later. The callbacks run on the main
 * thread, so they show toasts and start activities directly.
 */
package com.ixvoro.videocall;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.ixvoro.videocall.apimanager.ApiManager;
import com.ixvoro.videocall.interfacess.Paydata;
import com.ixvoro.videocall.pojo.LoginModel;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Signs the user in to the wallet server with a mobile number. model_paid keeps the answer, whose
 * token Recharge sends; url is the config's redirect_url, which the custom tabs open.
 */
public class Login_Screen extends AppCompatActivity {
    public static String url;
    public static LoginModel model_paid;
    EditText mobile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // config can still be null when this screen opens; url then keeps whatever value it
        // already had.
        if (Splashscreen.config != null) {
            url = Splashscreen.config.getRedirectUrl();
        }
        mobile = findViewById(R.id.mobile);
        findViewById(R.id.sign_in).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sign_in();
            }
        });
    }

    private void sign_in() {
        String number = mobile.getText().toString().trim();
        // Trimming first means a number made only of spaces counts as empty and no request is
        // sent.
        if (number.isEmpty()) {
            Toast.makeText(this, "Please enter your mobile number", Toast.LENGTH_SHORT).show();
            return;
        }
        Call<LoginModel> call = ApiManager.getRetrofitInstance().create(Paydata.class).login(new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("mobile", number)
                .build());
        call.enqueue(new Callback<LoginModel>() {
            @Override
            public void onResponse(Call<LoginModel> call, Response<LoginModel> response) {
                // A non-2xx answer or an empty body makes body() null; model_paid then keeps its
                // earlier value and this screen stays open.
                if (response.body() == null) {
                    Toast.makeText(Login_Screen.this, "Sign-in failed", Toast.LENGTH_SHORT).show();
                    return;
                }
                model_paid = response.body();
                startActivity(new Intent(Login_Screen.this, MainActivity.class));
            }

            @Override
            public void onFailure(Call<LoginModel> call, Throwable t) {
                // Network errors and Gson conversion errors arrive here, and the throwable's text
                // is shown as is.
                Toast.makeText(Login_Screen.this, t.toString(), Toast.LENGTH_SHORT).show();
            }
        });
    }
}
