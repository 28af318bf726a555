package com.em.Spellit;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class SplashActivity extends AppCompatActivity {
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        this.setContentView(R.layout.activity_splash);
        // Waits 3 seconds off the main thread. finish removes the splash from the back stack.
        Thread thread = new Thread() {
            public void run() {
                try {
                    sleep(3000L);
                } catch (Exception e) {
                    // interrupted: the list is still opened below
                } finally {
                    // Runs in finally, so the list still opens if sleep throws, but not once the
                    // splash was left with Back or destroyed by a recreation, which waits anew.
                    if (!SplashActivity.this.isFinishing() && !SplashActivity.this.isDestroyed()) {
                        Intent intent = new Intent(SplashActivity.this, ListActivity.class);
                        SplashActivity.this.startActivity(intent);
                        SplashActivity.this.finish();
                    }
                }

            }
        };
        thread.start();
    }
}
