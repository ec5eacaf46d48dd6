/*
 * Shows a list of twenty built-in profiles and mixes native ads into it. Each profile is a name, a
 * drawable and a short message, held in three parallel static lists. onCreate refills the lists,
 * asks for the camera permission, binds the lists to MyRecyclerViewAdapter, shuffles them for some
 * entry values, then calls refresh_check. refresh_check waits for a network, then either loads a
 * Facebook native ad, falling back to AdMob in gloadNativeAd on error, or dismisses the loader
 * when Splashscreen.res_ads is off. Each ad callback inserts the same ad object into all three
 * lists at the same indexes, so the lists keep equal lengths.
 */
package com.ixvoro.videocall;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.razorpay.Checkout;

import java.util.ArrayList;
import java.util.Collections;

public class NamelistActivity extends AppCompatActivity {
    MyRecyclerViewAdapter adapter;
    RecyclerView recyclerView;
    int MY_PERMISSIONS_REQUEST_CAMERA=0;
    /**
     * The three lists are public and static, so other classes can read them. Index k in each
     * describes the same row until a shuffle or an ad insert changes them. They hold Strings or
     * drawable ids, plus ad objects once an ad loads, which is why the element type is Object.
     */
    public static ArrayList<Object> array_name = new ArrayList<>();
    public static ArrayList<Object> array_msg = new ArrayList<>();
    public static ArrayList<Object> array_image = new ArrayList<>();
    /**
     * Entry value read from the launching Intent; 10, 11 and 12 trigger a shuffle below.
     */
    int poss;
    Controller loader;
    Checkout checkout;
    int back;
    int i;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_namelist);
        // When Splashscreen.ads is false, which only happens after the AdMob interstitial fails,
        // the activity also opens Login_Screen.url in a custom tab through gamezop().
        if(!Splashscreen.ads)
        {
            gamezop();
        }
        // CallActivity.user_bk is a static one-shot flag: the first entry after it is false reads
        // the "back" extra and sets the flag, and later entries read "possop" instead.
        if(!CallActivity.user_bk) {
            CallActivity.user_bk = true;
            poss = getIntent().getIntExtra("back", 0);
        }else{
            poss = getIntent().getIntExtra("possop", 0);
        }
        // The loader is dismissed from the native ad callbacks in this class, or in refresh_check
        // when ads are off.
        loader = new Controller(NamelistActivity.this);
        loader.show();

        // Clearing before adding keeps each list at exactly twenty entries when the activity is
        // created again, since the static lists still hold the previous rows and any inserted ads.
        array_image.clear();

        array_name.clear();
        array_msg.clear();
        array_name.add("Nikita");
        array_name.add("Asha");
        array_name.add("Ishani");
        array_name.add("Shraddha");
        array_name.add("Krishma");
        array_name.add("Tina");
        array_name.add("Priya");
        array_name.add("Monika");
        array_name.add("Hina");
        array_name.add("Princy");
        array_name.add("Ishita");
        array_name.add("Sonal");
        array_name.add("Twinkal");
        array_name.add("Nisha");
        array_name.add("Avni");
        array_name.add("Divya");
        array_name.add("Hiral");
        array_name.add("Jonsi");
        array_name.add("Jhanvi");
        array_name.add("Shreya");

        array_msg.add("How Are You..?");
        array_msg.add("hello");
        array_msg.add("ok");
        array_msg.add("image");
        array_msg.add("nice");
        array_msg.add("welcome");
        array_msg.add("no");
        array_msg.add("ok by");
        array_msg.add("where are from?");
        array_msg.add("yup");
        array_msg.add("wait");
        array_msg.add("song");
        array_msg.add("oops");
        array_msg.add("what?");
        array_msg.add("sticker");
        array_msg.add(".");
        array_msg.add("video call");
        array_msg.add("thank you");
        array_msg.add("call me");
        array_msg.add("byby");

        array_image.add(R.drawable.profile1);
        array_image.add(R.drawable.profile2);
        array_image.add(R.drawable.profile3);
        array_image.add(R.drawable.profile4);
        array_image.add(R.drawable.profile5);
        array_image.add(R.drawable.profile6);
        array_image.add(R.drawable.profile7);
        array_image.add(R.drawable.profile8);
        array_image.add(R.drawable.profile9);
        array_image.add(R.drawable.profile10);
        array_image.add(R.drawable.profile11);
        array_image.add(R.drawable.profile12);
        array_image.add(R.drawable.profile13);
        array_image.add(R.drawable.profile14);
        array_image.add(R.drawable.profile15);
        array_image.add(R.drawable.profile16);
        array_image.add(R.drawable.profile17);
        array_image.add(R.drawable.profile18);
        array_image.add(R.drawable.profile19);
        array_image.add(R.drawable.profile20);

        // The permission is only requested when it is missing and no rationale is due; when a
        // rationale is due, nothing is shown and the camera stays denied.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {

            if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                    Manifest.permission.CAMERA)) {

            } else {

                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.CAMERA},
                        MY_PERMISSIONS_REQUEST_CAMERA);
            }
        }

        recyclerView = findViewById(R.id.recyclerView);
        adapter = new MyRecyclerViewAdapter(this, array_name, array_image, array_msg);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        // Each list is shuffled on its own, so for these values a name no longer sits next to its
        // original picture and message; any other poss keeps the order written above.
        if (poss == 10) {
            Collections.shuffle(array_name);
            Collections.shuffle(array_image);
            Collections.shuffle(array_msg);
        }
        if (poss == 11) {
            Collections.shuffle(array_name);
            Collections.shuffle(array_image);
            Collections.shuffle(array_msg);
        }
        if (poss == 12) {
            Collections.shuffle(array_name);
            Collections.shuffle(array_image);
            Collections.shuffle(array_msg);
        }

       // Runs after the adapter is set, so the ad inserts made in the callbacks reach a
       // RecyclerView that is already bound.
       refresh_check();
        }

    /**
     * Opens Login_Screen.url in a Custom Tab with a purple_200 toolbar, with the intent pinned to
     * the com.android.chrome package through setPackage.
     */
    private void gamezop() {
        CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
        builder.setToolbarColor(ContextCompat.getColor(this, R.color.purple_200));
        CustomTabsIntent customTabsIntent = builder.build();
        customTabsIntent.intent.setPackage("com.android.chrome");
        customTabsIntent.launchUrl(this, Uri.parse(Login_Screen.url));
        builder.setToolbarColor(Color.parseColor("#FF0000"));
    }

        /**
         * Without an active network it shows a non-cancelable dialog whose Retry calls this method
         * again, so the loader stays up until a network appears.
         */
        public void refresh_check(){
            ConnectivityManager connectivityManager = (ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo =connectivityManager.getActiveNetworkInfo();
            if (networkInfo==null){
                new AlertDialog.Builder(NamelistActivity.this).setMessage("Please check your internet connection.")
                        .setPositiveButton("Retry", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                               refresh_check();
                            }
                        }).show().setCancelable(false);
            }else {
                if(Splashscreen.res_ads)
                {
                    loadNativeAd();
                }
                else
                {
                    loader.dismiss();
                }
            }
        }

    private void loadNativeAd() {
        if(Splashscreen.res_ads) {
            // The ad unit id comes from the config Splashscreen fetched, so Splashscreen.config
            // must already be set here.
            NativeAd nativeAd = new NativeAd(NamelistActivity.this, Splashscreen.config.getFbNative());
            nativeAd.setAdListener(new NativeAdListener() {
                @Override
                public void onMediaDownloaded(Ad ad) {
                }

                @Override
                public void onError(Ad ad, AdError adError) {
                    // On a failed load the AdMob native ad is tried instead, and that path is the
                    // one that dismisses the loader.
                    gloadNativeAd();
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    loader.dismiss();
                    // Insert the ad at every sixth position of the list
                    for (int i = 0; i < array_name.size(); i++) {
                        if (i % 6 == 0) {
                            array_name.add(i, nativeAd);
                            array_image.add(i, nativeAd);
                            array_msg.add(i, nativeAd);
                        }
                    }
                    // One full refresh after all inserts; the same ad object now sits at four
                    // indexes of each list.
                    adapter.notifyDataSetChanged();
                    loader.dismiss();

                }

                @Override
                public void onAdClicked(Ad ad) {
                }

                @Override
                public void onLoggingImpression(Ad ad) {

                }
            });
            nativeAd.loadAd();
        }
    }

    private void gloadNativeAd() {
        // Uses the AdMob native key from the same config. Its loop walks the field i rather than a
        // local, and otherwise places ads at the same indexes as loadNativeAd.
        final AdLoader adLoader = new AdLoader.Builder(getApplicationContext(), Splashscreen.config.getNativeKey())
                .forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                    @Override
                    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                        loader.dismiss();
                        for (i = 0; i < array_name.size(); i++) {
                            if (i % 6 == 0) {
                                array_name.add(i, unifiedNativeAd);
                                array_msg.add(i, unifiedNativeAd);
                                array_image.add(i, unifiedNativeAd);
                            }
                        }
                        adapter.notifyDataSetChanged();
                        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                    }
                }).
                        withAdListener(new AdListener() {
                            @Override
                            public void onAdFailedToLoad(int errorCode) {
                                // Dismissing here ends the loading state even when neither network
                                // delivered an ad, leaving the plain profile list.
                                loader.dismiss();
                                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                                Log.e("MainActivity", "The previous native ad failed to load. Attempting to load another.");
                            }

                        })
                        .build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }


    @Override

    public void onBackPressed() {

        // The default back handling runs first, then MainActivity is started.
        super.onBackPressed();
        startActivity(new Intent(NamelistActivity.this, MainActivity.class));
    }
}
