/*
 * Wires three buttons that open NamelistActivity with possop 10, 11 or 12. Back is replaced: it
 * shows a loaded interstitial or opens the exit prompt, and this activity never finishes itself.
 */
package com.ixvoro.videocall;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Home: a button for each order of the chat list. Back shows the exit interstitial, whose close
 * Splashscreen turns into ExitActivity while exit_int is 1.
 */
public class MainActivity extends AppCompatActivity {
    public static int exit_int;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        open_list(R.id.list_1, 10);
        open_list(R.id.list_2, 11);
        open_list(R.id.list_3, 12);
    }

    /**
     * possop is final so the anonymous listener can capture it; each button always sends its own
     * fixed value.
     */
    private void open_list(int id, final int possop) {
        findViewById(id).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this, NamelistActivity.class);
                intent.putExtra("possop", possop);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // The literal comes first, so a null addtype only makes the comparison false. An
        // interstitial field is read only after addtype names its network, and the ad is shown
        // only once it has loaded.
        if ("facebook".equals(Splashscreen.addtype) && Splashscreen.faceinterstitialAd.isAdLoaded()) {
            exit_int = 1;
            Splashscreen.faceinterstitialAd.show();
        } else if ("admob".equals(Splashscreen.addtype) && Splashscreen.googleinterstitialAd.isLoaded()) {
            exit_int = 1;
            Splashscreen.googleinterstitialAd.show();
        } else {
            // With no loaded ad, the exit prompt opens at once and exit_int stays unchanged.
            startActivity(new Intent(MainActivity.this, ExitActivity.class));
        }
    }
}
