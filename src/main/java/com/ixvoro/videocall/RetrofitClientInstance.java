/*
 * Builds one Retrofit lazily on first use and returns that same instance to every later caller,
 * including both manager classes.
 */
package com.ixvoro.videocall;

import android.os.Handler;
import android.os.Looper;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The app's one Retrofit, for the ad-admin and the wallet server. The base URL is the system
 * property videocall.base_url, by default the stubs server on this machine.
 */
public class RetrofitClientInstance {
    private static Retrofit retrofit;

    public static Retrofit getRetrofitInstance() {
        // Built only on the first call, so videocall.base_url must be set before any request is
        // made; changing it afterwards has no effect.
        if (retrofit == null) {
            // Callbacks run on the main thread, as on a device, wherever the VM is not Dalvik too.
            final Handler handler = new Handler(Looper.getMainLooper());
            // Gson fills the pojo classes through their SerializedName fields; handler::post sends
            // every Callback to the main looper.
            retrofit = new Retrofit.Builder()
                    .baseUrl(System.getProperty("videocall.base_url", "http://localhost:8080/"))
                    .addConverterFactory(GsonConverterFactory.create())
                    .callbackExecutor(handler::post)
                    .build();
        }
        return retrofit;
    }
}
