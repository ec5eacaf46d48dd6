/*
 * Retrofit turns each method into an HTTP request against the shared base URL. A returned Call
 * does nothing until it is executed or enqueued.
 */
package com.ixvoro.videocall.interfacess;

import com.ixvoro.videocall.pojo.BalanceModel;
import com.ixvoro.videocall.pojo.LoginModel;
import com.ixvoro.videocall.pojo.wallet.CoinModel;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * The wallet server. Every call but the sign-in sends the sign-in token as the Authorization
 * header.
 */
public interface Paydata {

    /**
     * The mobile number goes as a multipart form body, and no token is sent.
     */
    @POST("api/login")
    Call<LoginModel> login(@Body MultipartBody body);

    @GET("api/wallet_balance")
    Call<BalanceModel> UsersBal(@Header("Authorization") String token);

    @POST("api/use_coins")
    Call<CoinModel> coinUsers(@Body MultipartBody body, @Header("Authorization") String token);
}
