// Stand-in for Google Mobile Ads, which no registry here serves: a loaded native ad with a headline.
package com.google.android.gms.ads.formats;

public class UnifiedNativeAd {
    /**
     * Fixed here, not the served ad's headline.
     */
    public String getHeadline() {
        return "Sponsored";
    }

    public interface OnUnifiedNativeAdLoadedListener {
        void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd);
    }
}
