/*
 * Shows the profile at the passed index from NamelistActivity's lists. If CAMERA is already
 * granted, it also previews the front camera on a SurfaceView. The camera lives exactly as long as
 * the surface: surfaceCreated opens it and surfaceDestroyed releases it, and the field links the
 * two callbacks. No permission is requested here, so without an earlier grant the preview stays
 * empty.
 */
package com.ixvoro.videocall;

import android.Manifest;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import java.io.IOException;

/**
 * The call screen for "position": that profile's image and name, the user's own front-camera
 * preview when CAMERA is granted, and an end-call button.
 */
public class VideopActivity extends AppCompatActivity {
    /**
     * Null while no surface exists or when no front camera was found; both callbacks check it
     * before use.
     */
    Camera camera;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_videop);
        // A missing extra gives 0; the entry at that index must be a profile, because its image is
        // cast to Integer.
        int position = getIntent().getIntExtra("position", 0);
        ((ImageView) findViewById(R.id.call_image)).setImageResource((Integer) NamelistActivity.array_image.get(position));
        ((TextView) findViewById(R.id.call_name)).setText(NamelistActivity.array_name.get(position).toString());
        // The surface callback is registered only when the permission is granted, so the camera is
        // never opened without it.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            ((SurfaceView) findViewById(R.id.preview)).getHolder().addCallback(new SurfaceHolder.Callback() {
                @Override
                public void surfaceCreated(SurfaceHolder holder) {
                    // Opening waits for surfaceCreated because setPreviewDisplay needs a live
                    // surface holder.
                    camera = open_front_camera();
                    if (camera != null) {
                        // If attaching the display fails, the camera stays open without a preview,
                        // and surfaceDestroyed still releases it.
                        try {
                            camera.setPreviewDisplay(holder);
                            camera.startPreview();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
                }

                @Override
                public void surfaceDestroyed(SurfaceHolder holder) {
                    if (camera != null) {
                        // Releasing before dropping the reference frees the device for other apps
                        // as soon as the surface goes away, for example when the activity stops.
                        camera.release();
                        camera = null;
                    }
                }
            });
        }
        findViewById(R.id.end_call).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ending the call only finishes the activity; the surface is then destroyed, and
                // that releases the camera.
                finish();
            }
        });
    }

    /**
     * Returns the first camera, by index, that faces the front, or null if there is none. For
     * example, with a back camera at 0 and a front one at 1, it checks 0, skips it, and opens 1.
     * The one CameraInfo is refilled in place by getCameraInfo for each index.
     */
    private static Camera open_front_camera() {
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                return Camera.open(i);
            }
        }
        return null;
    }
}
