/*
 * Gson fills walletCoins from the JSON key wallet_coins; the balance stays a string, for example
 * "50".
 */
package com.ixvoro.videocall.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BalanceModel {

    @SerializedName("wallet_coins")
    @Expose
    private String walletCoins;

    public String getWalletCoins() {
        return walletCoins;
    }
}
