// Stand-in for Google Mobile Ads, which no registry here serves: a load answers on the main looper
// (loaded for a non-empty unit id), and show() reports the ad closed at once.
package com.google.android.gms.ads;

import android.content.Context;

import stubs.AdLoad;

public class InterstitialAd {
    private String adUnitId;
    private AdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        AdLoad.answer(adUnitId, new Runnable() {
            @Override
            public void run() {
                loaded = true;
                listener.onAdLoaded();
            }
        }, new Runnable() {
            @Override
            public void run() {
                listener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
            }
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    /**
     * Unlike Google Mobile Ads, which shows only a loaded ad, this reports closed even with
     * nothing loaded.
     */
    public void show() {
        loaded = false;
        listener.onAdClosed();
    }
}
