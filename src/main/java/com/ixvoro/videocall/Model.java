package com.ixvoro.videocall;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Model {

    @SerializedName("success")
    @Expose
    private Integer success;
    @SerializedName("banner_key")
    @Expose
    private String bannerKey;
    @SerializedName("interstitial_key")
    @Expose
    private String interstitialKey;
    @SerializedName("rewarded")
    @Expose
    private String rewarded;
    @SerializedName("fb_native")
    @Expose
    private String fbNative;
    @SerializedName("fb_native_banner")
    @Expose
    private String fbNativeBanner;
    @SerializedName("fb_interstitial")
    @Expose
    private String fbInterstitial;
    @SerializedName("fb_banner")
    @Expose
    private String fbBanner;
    @SerializedName("fb_medium_rectangle")
    @Expose
    private String fbMediumRectangle;
    @SerializedName("Message")
    @Expose
    private String message;
    @SerializedName("counter")
    @Expose
    private Integer counter;
    @SerializedName("image")
    @Expose
    private String image;

    public Model(Integer success, String bannerKey, String interstitialKey,
                 String rewarded, String fbNative, String fbNativeBanner,
                 String fbInterstitial, String fbBanner, String fbMediumRectangle,
                 String message, Integer counter, String image, String adtype,
                 String redirectUrl, String nativeKey, String tc) {
        this.success = success;
        this.bannerKey = bannerKey;
        this.interstitialKey = interstitialKey;
        this.rewarded = rewarded;
        this.fbNative = fbNative;
        this.fbNativeBanner = fbNativeBanner;
        this.fbInterstitial = fbInterstitial;
        this.fbBanner = fbBanner;
        this.fbMediumRectangle = fbMediumRectangle;
        this.message = message;
        this.counter = counter;
        this.image = image;
        this.adtype = adtype;
        this.redirectUrl = redirectUrl;
        this.nativeKey = nativeKey;
        this.tc = tc;
    }

    @SerializedName("adtype")
    @Expose
    private String adtype;
    @SerializedName("redirect_url")
    @Expose
    private String redirectUrl;
    @SerializedName("native_key")
    @Expose
    private String nativeKey;
    @SerializedName("tc")
    @Expose

    private String tc;

    public Integer getSuccess() {
        return success;
    }

    public void setSuccess(Integer success) {
        this.success = success;
    }

    public String getBannerKey() {
        return bannerKey;
    }

    public void setBannerKey(String bannerKey) {
        this.bannerKey = bannerKey;
    }

    public String getInterstitialKey() {
        return interstitialKey;
    }

    public void setInterstitialKey(String interstitialKey) {
        this.interstitialKey = interstitialKey;
    }

    public String getRewarded() {
        return rewarded;
    }

    public void setRewarded(String rewarded) {
        this.rewarded = rewarded;
    }

    public String getFbNative() {
        return fbNative;
    }

    public void setFbNative(String fbNative) {
        this.fbNative = fbNative;
    }

    public String getFbNativeBanner() {
        return fbNativeBanner;
    }

    public void setFbNativeBanner(String fbNativeBanner) {
        this.fbNativeBanner = fbNativeBanner;
    }

    public String getFbInterstitial() {
        return fbInterstitial;
    }

    public void setFbInterstitial(String fbInterstitial) {
        this.fbInterstitial = fbInterstitial;
    }

    public String getFbBanner() {
        return fbBanner;
    }

    public void setFbBanner(String fbBanner) {
        this.fbBanner = fbBanner;
    }

    public String getFbMediumRectangle() {
        return fbMediumRectangle;
    }

    public void setFbMediumRectangle(String fbMediumRectangle) {
        this.fbMediumRectangle = fbMediumRectangle;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Integer getCounter() {
        return counter;
    }

    public void setCounter(Integer counter) {
        this.counter = counter;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getAdtype() {
        return adtype;
    }

    public void setAdtype(String adtype) {
        this.adtype = adtype;
    }

    public String getRedirectUrl() {
        return redirectUrl;
    }

    public void setRedirectUrl(String redirectUrl) {
        this.redirectUrl = redirectUrl;
    }

    public String getNativeKey() {
        return nativeKey;
    }

    public void setNativeKey(String nativeKey) {
        this.nativeKey = nativeKey;
    }

    public String getTc() {
        return tc;
    }

    public void setTc(String tc) {
        this.tc = tc;
    }


}
