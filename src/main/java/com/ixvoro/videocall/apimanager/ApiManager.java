/*
 * Passes through to RetrofitClientInstance, so callers of this helper and of PayApiManager share
 * one client and base URL.
 */
package com.ixvoro.videocall.apimanager;

import com.ixvoro.videocall.RetrofitClientInstance;

import retrofit2.Retrofit;

public class ApiManager {

    public static Retrofit getRetrofitInstance() {
        return RetrofitClientInstance.getRetrofitInstance();
    }
}
