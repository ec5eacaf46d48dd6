/*
 * Gates app start on a network check and an ad-config request keyed by the package name, then
 * shows the first interstitial that loads before opening Login_Screen. A Facebook interstitial is
 * tried first and AdMob on its error; addtype records which network served. The ad objects and
 * their listeners persist after launch, so later dismissals from any screen also run the routing
 * here. That routing reads static flags in CallActivity and MainActivity to open VideopActivity or
 * ExitActivity, and each dismissal reloads the ad.
 */
package com.ixvoro.videocall;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Launch screen. It checks the network, fetches the per-package config into the static field
 * config, and loads the launch interstitial before Login_Screen. Other screens read these statics.
 */
public class Splashscreen extends AppCompatActivity {
    LottieAnimationView loader;
    public static Model config;
    /**
     * Set false only when the config request returns no body; NamelistActivity and Recharge then
     * skip ads.
     */
    public static boolean res_ads=true;
    /**
     * Launch-ad state: 0 means none shown yet, 1 means shown, 2 means closed and Login_Screen
     * started. It lets only the first load show an ad and only its dismissal open Login_Screen.
     */
    int adt;
    public static InterstitialAd faceinterstitialAd;
    public static com.google.android.gms.ads.InterstitialAd googleinterstitialAd;


    /**
     * Set to "facebook" or "admob" by the load paths; Recharge picks the ad object to show from
     * it.
     */
    public static String addtype;
    /**
     * Tells Recharge whether an ad may still arrive; only the AdMob failure sets it false.
     */
    public static boolean ads=true;
    /**
     * Recharge compares this counter with config.getCounter(). It starts at 1.
     */
    public static int increment = 1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splashscreen);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        adt=0;

        loader = new LottieAnimationView(Splashscreen.this);
        refresh_check();

    }

private void Rsponce_call() {
            Call<Model> call = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class).getAdConfig(new MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("package_name", getApplicationContext().getPackageName())
                    .build());
        call.enqueue(new Callback<Model>() {
            @Override
            public void onResponse(Call<Model> call, Response<Model> response) {
                // A null body means no config for this package, so ads are turned off and
                // Login_Screen opens after 1000 ms.
                if (response.body() != null) {
                    config = response.body();
                    if (config != null) {
                        res_ads = true;
                        loadInterstitialAds();
                    }
                } else {
                    res_ads = false;
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Intent in = new Intent(Splashscreen.this, Login_Screen.class);
                            startActivity(in);
                        }
                    },1000);
                }
            }

            @Override
            public void onFailure(Call<Model> call, Throwable t) {
                // On a transport failure res_ads keeps its current value and Login_Screen opens at
                // once.
                Toast.makeText(Splashscreen.this, t.toString(), Toast.LENGTH_SHORT).show();
                Intent in = new Intent(Splashscreen.this, Login_Screen.class);
                startActivity(in);
            }
        });
    }
    public void refresh_check(){
        ConnectivityManager connectivityManager = (ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo =connectivityManager.getActiveNetworkInfo();
        // Without a network only the Retry dialog is shown, and nothing else runs until a retry
        // finds one.
        if (networkInfo==null){
            new AlertDialog.Builder(Splashscreen.this).setMessage("Please check your internet connection.")
                    .setPositiveButton("Retry", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            refresh_check();
                        }
                    }).show().setCancelable(false);
        }else {
            Rsponce_call();
        }

    }

    public void loadInterstitialAds() {
        faceinterstitialAd = new InterstitialAd(this, config.getFbInterstitial());
        faceinterstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Moving adt to 2 keeps later dismissals of the reloaded ad from opening
                // Login_Screen again.
                if (adt == 1){

                    adt=2;
                    Intent in = new Intent(Splashscreen.this, Login_Screen.class);
                    startActivity(in);
                }
                // vid_call and poss are statics in CallActivity; clearing the flag before starting
                // VideopActivity makes it fire once per time it is set.
                if (CallActivity.vid_call == 1){
                    CallActivity.vid_call = 0;
                    Intent intent = new Intent(Splashscreen.this, VideopActivity.class);
                    intent.putExtra("position",CallActivity.poss);
                    startActivity(intent);
                }
                // The exit path opens ExitActivity. Either way the ad reloads so the next show,
                // also after ExitActivity's "no", has one ready.
                if (MainActivity.exit_int == 1)
                {
                    MainActivity.exit_int = 0;
                    startActivity(new Intent(Splashscreen.this, ExitActivity.class));
                }
                faceinterstitialAd.loadAd();
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                load_GinterstitialAd();
            }

            @Override
            public void onAdLoaded(Ad ad) {
                addtype="facebook";
                ads=true;
                // Only the first load is shown here; reloads are not shown in this class, and
                // Recharge shows them through the static field.
                if(adt==0) {
                    adt = 1;
                    if (faceinterstitialAd.isAdLoaded()) {
                        faceinterstitialAd.show();
                    }
                }
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });
        faceinterstitialAd.loadAd();
    }
    private void load_GinterstitialAd() {
        // load_GinterstitialAd reads the config, so it only loads while res_ads is true.
        if(res_ads) {
            addtype = "admob";
             // One request object is reused for the first load and for every reload in onAdClosed.
             AdRequest adRequest = new AdRequest.Builder().build();

            googleinterstitialAd = new com.google.android.gms.ads.InterstitialAd(this);
            googleinterstitialAd.setAdUnitId(config.getInterstitialKey());
            googleinterstitialAd.setAdListener(new AdListener() {

                @Override
                public void onAdLoaded() {
                    ads=true;
                    if(adt==0)
                    {
                        adt=1;
                        if (googleinterstitialAd.isLoaded()) {
                            googleinterstitialAd.show();
                        }
                    }
                }

                @Override
                public void onAdFailedToLoad(int i) {
                    // The failure sets ads to false, which stops Recharge from waiting for an ad,
                    // and, while no launch ad was shown, opens Login_Screen after 1000 ms.
                    ads=false;
                        if(!ads && adt==0)
                        {
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    Intent in = new Intent(Splashscreen.this, Login_Screen.class);
                                    startActivity(in);
                                }
                            },1000);
                        }

                }

                @Override
                public void onAdClosed() {
                    // Routes the same way as the Facebook dismissal, so both networks lead to the
                    // same screens.
                    if (adt == 1){
                        adt=2;
                         Intent in = new Intent(Splashscreen.this, Login_Screen.class);
                        startActivity(in);
                    }
                    if (CallActivity.vid_call == 1){
                        CallActivity.vid_call = 0;
                        Intent intent = new Intent(Splashscreen.this, VideopActivity.class);
                        intent.putExtra("position",CallActivity.poss);
                        startActivity(intent);
                    }
                    if (MainActivity.exit_int == 1)
                    {
                        MainActivity.exit_int = 0;
                        startActivity(new Intent(Splashscreen.this, ExitActivity.class));
                    }
                    googleinterstitialAd.loadAd(adRequest);
                }

            });
            googleinterstitialAd.loadAd(adRequest);
        }
    }
}
