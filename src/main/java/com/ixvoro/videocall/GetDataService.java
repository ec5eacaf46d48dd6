package com.ixvoro.videocall;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface GetDataService {

    @POST("addmob_admin/api.php")
    Call<Model> getAdConfig(@Body RequestBody body);


}
