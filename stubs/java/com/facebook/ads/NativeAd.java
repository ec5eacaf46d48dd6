// Stand-in for the Facebook Audience Network SDK, which no registry here serves: a load answers on the
// main looper (loaded for a non-empty placement id), and a loaded ad has a headline.
package com.facebook.ads;

import android.content.Context;

import stubs.AdLoad;

public class NativeAd implements Ad {
    private final String placementId;
    private NativeAdListener listener;

    public NativeAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(NativeAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        AdLoad.answer(placementId, new Runnable() {
            @Override
            public void run() {
                // Unlike Audience Network, onMediaDownloaded never follows.
                listener.onAdLoaded(NativeAd.this);
            }
        }, new Runnable() {
            @Override
            public void run() {
                listener.onError(NativeAd.this, new AdError());
            }
        });
    }

    /**
     * Fixed text here; the SDK returns the loaded ad's own headline.
     */
    public String getAdHeadline() {
        return "Sponsored";
    }
}
