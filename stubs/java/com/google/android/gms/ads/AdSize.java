// Stand-in for Google Mobile Ads, which no registry here serves: only what the app calls.
package com.google.android.gms.ads;

/**
 * An enum here; Google Mobile Ads has an AdSize class.
 */
public enum AdSize {
    BANNER
}
