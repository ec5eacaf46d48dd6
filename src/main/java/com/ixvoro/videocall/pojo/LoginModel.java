/*
 * Gson maps an answer shaped as data then token onto this class and its nested Data. getData is
 * null when the data key is missing, so reading the token then throws.
 */
package com.ixvoro.videocall.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LoginModel {

    @SerializedName("data")
    @Expose
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {

        @SerializedName("token")
        @Expose
        private String token;

        public String getToken() {
            return token;
        }
    }
}
