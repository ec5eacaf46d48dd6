package com.ixvoro.videocall.pojo.wallet;

/**
 * The wallet server's answer to a coin use. Recharge only checks that there is one.
 */
public class CoinModel {
}
