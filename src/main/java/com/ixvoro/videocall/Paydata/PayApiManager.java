/*
 * Returns the Retrofit that RetrofitClientInstance builds, so payment calls share the app's one
 * client.
 */
package com.ixvoro.videocall.Paydata;

import com.ixvoro.videocall.RetrofitClientInstance;

import retrofit2.Retrofit;

public class PayApiManager {

    public static Retrofit getRetrofitInstance() {
        return RetrofitClientInstance.getRetrofitInstance();
    }
}
