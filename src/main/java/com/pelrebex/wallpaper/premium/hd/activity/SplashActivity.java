/*
 * Shows a splash layout and, after 1.5 seconds in the foreground, opens HomeActivity and finishes
 * itself so that back does not return here. The delay is scheduled in onResume and cancelled in
 * onPause, so leaving early stops the launch, and coming back starts a fresh 1500 ms wait.
 */
package com.pelrebex.wallpaper.premium.hd.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.pelrebex.wallpaper.premium.hd.R;
import com.pelrebex.wallpaper.premium.hd.utils.AppUtils;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

public class SplashActivity extends AppCompatActivity {

    private Handler handler;
    private Runnable openHomeRunnable;
    private Class activityClass = SplashActivity.class;

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);

        AppUtils.log(activityClass, "onCreate : setting Up Splash Screen");

        ButterKnife.bind(this);

        // Created in onCreate on the main thread without a looper argument, so the posted runnable
        // also runs on the main thread.
        handler = new Handler();
        openHomeRunnable = new Runnable() {
            @Override
            public void run() {
                startActivity(new Intent(SplashActivity.this, HomeActivity.class));
                finish();
            }
        };
    }

    @Override
    protected void onPause() {
        // Removing the pending runnable keeps HomeActivity from opening while the splash is not in
        // the foreground.
        handler.removeCallbacks(openHomeRunnable);
        super.onPause();
    }

    @Override
    protected void onResume() {
        // Delay is in milliseconds; onPause removes the previous post, so at most one launch is
        // pending.
        handler.postDelayed(openHomeRunnable, 1500);
        super.onResume();
    }
}
