/*
 * Fills the profile screen from NamelistActivity's static lists at the index in the intent.
 */
package com.ixvoro.videocall;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The profile at "position" of NamelistActivity's lists.
 */
public class ProfileActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);
        // A missing extra gives 0. The lists must already be filled, and the entry at that index
        // must be a profile, because the image entry is cast to Integer.
        int position = getIntent().getIntExtra("position", 0);
        ((ImageView) findViewById(R.id.profile_image)).setImageResource((Integer) NamelistActivity.array_image.get(position));
        ((TextView) findViewById(R.id.profile_name)).setText(NamelistActivity.array_name.get(position).toString());
    }
}
