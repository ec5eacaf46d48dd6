// Stand-in for the Facebook Audience Network SDK, which no registry here serves: only what the app names.
package com.facebook.ads;

/**
 * Not a FrameLayout here, unlike the SDK.
 */
public class NativeAdLayout {
}
