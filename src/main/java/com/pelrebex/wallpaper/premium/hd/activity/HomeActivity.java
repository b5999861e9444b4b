/*
 * Hosts the app's main screen. On creation it applies a full-screen window layout and a zoom
 * transition, binds its container view, asks for storage permissions, places the home fragment in
 * the container, and starts loading native ads into a static list. Back presses are passed to that
 * fragment. While resumed, it listens on the local broadcast bus for a theme refresh and answers
 * by starting the app's launch activity with FLAG_ACTIVITY_CLEAR_TOP.
 */
package com.pelrebex.wallpaper.premium.hd.activity;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.pelrebex.wallpaper.premium.hd.R;
import com.pelrebex.wallpaper.premium.hd.fragment.MainHomeFragment;
import com.pelrebex.wallpaper.premium.hd.utils.AppUtils;
import com.pelrebex.wallpaper.premium.hd.utils.TransitionUtils;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;
import java.util.List;

public class HomeActivity extends AppCompatActivity {
    /**
     * Static, so ads gathered here outlive this activity instance and can be read through the
     * class; loadNativeAd only appends to it.
     */
    public static List<UnifiedNativeAd> nativeAds = new ArrayList<>();
    private AdLoader adLoader;
    MainHomeFragment homeFragment;
    @BindView(R.id.frmMainContainer)
    public FrameLayout frmMainContainer;
    /**
     * Registered in onResume for the same action it checks here; getLaunchIntentForPackage yields
     * the intent for the app's launcher activity, and FLAG_ACTIVITY_CLEAR_TOP brings an existing
     * copy of it in the task forward with the activities above it finished.
     */
    final BroadcastReceiver themeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equalsIgnoreCase("themeRefresh")) {
                Intent launchIntent = getBaseContext().getPackageManager().getLaunchIntentForPackage(getBaseContext().getPackageName());
                launchIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(launchIntent);
            }
        }
    };
    /**
     * Only the value 1 is used: it is set here and again in onCreate, and it is the single case
     * onBackPressed handles.
     */
    private int navigationState = 1;
    private Class activityClass = HomeActivity.class;

    /**
     * Reports whether the permission is granted; checkSelfPermission is an API 23 method, and
     * requestStoragePermissions calls this only after its SDK check.
     */
    private boolean hasPermission(String permission) {
        int result = this.checkSelfPermission(permission);
        return (result == PackageManager.PERMISSION_GRANTED);
    }

    private void setUpViews() {


    }

    /**
     * Lets the home fragment act on the press and always reports it as handled.
     */
    private boolean handleFragmentBack() {
        homeFragment.handleBackPress();
        return true;
    }

    private void loadNativeAd() {
        // Each ad that arrives is added to nativeAds, and load failures are only logged with their
        // error code.
        adLoader = new AdLoader.Builder(this, "ca-app-pub-0000000000000000/0000000000").forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
            @Override
            public void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAd) {
                nativeAds.add(nativeAd);
            }
        }).withAdListener(new AdListener() {
            // this method gets called whenever the ad fails to load
            @Override
            public void onAdFailedToLoad(int errorCode) {
                Log.e("MainActivity", "The previous native ad failed to load. Attempting to load another." + errorCode);
            }
        }).build();
        // Asks for up to five ads in one request; the loaded callback runs once per ad delivered.
        adLoader.loadAds(new AdRequest.Builder().build(), 5);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context sends layout inflation in this activity through ViewPump's
        // interceptors.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }
    public void requestStoragePermissions() {
        // Before API 23, permissions are granted at install, so no runtime request is made;
        // otherwise, if either storage permission is missing, both are requested together with
        // code 1.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            if (!hasPermission(Manifest.permission.READ_EXTERNAL_STORAGE) || !hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                requestPermissions(
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
            }
    }

    @Override
    public void onBackPressed() {
        // Acts only when the home fragment instance exists: it restores the bottom navigation and
        // toolbar first, then lets the fragment handle the press.
        switch (navigationState) {
            case 1:
                if (MainHomeFragment.getInstance() != null) {
                    MainHomeFragment.getInstance().showBottomNavAndToolbar();
                    if (handleFragmentBack()) {
                        return;
                    } else {
                        super.onBackPressed();
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            AppUtils.applyFullScreenLayout(this);
                        } else {
                            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                        }
                        TransitionUtils.applyZoomTransition(HomeActivity.this);
                        break;
                    }
                }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        AppUtils.log(activityClass, "onCreate : Starting... Home Activity");

        HomeActivity.this.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        // Binding must follow setContentView, because the binder looks up frmMainContainer in the
        // inflated layout.
        ButterKnife.bind(this);
        TransitionUtils.applyZoomTransition(HomeActivity.this);

        setUpViews();


        // The request is answered later, through onRequestPermissionsResult with code 1.
        requestStoragePermissions();

        homeFragment = new MainHomeFragment();
        // Adds the home fragment under the tag "fragment" into the bound container; a recreated
        // activity keeps the one restored under that tag.
        if (savedInstanceState == null)
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.frmMainContainer, homeFragment, "fragment")
                    .commit();
        else
            homeFragment = (MainHomeFragment) getSupportFragmentManager().findFragmentByTag("fragment");
        navigationState = 1;
        // Runs on every creation, including recreation, so each new instance adds its ads to the
        // same static list.
        loadNativeAd();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppUtils.log(activityClass, "onDestroy");
        // Pairs with the registration in onResume so the receiver does not stay attached to the
        // local broadcast manager after the activity is gone.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(themeReceiver);

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 1:
                if (!hasPermission(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                    hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        AppUtils.log(activityClass, "onResume");
        // Registering adds a receiver record each time, so the one from an earlier resume goes first.
        LocalBroadcastManager.getInstance(HomeActivity.this).unregisterReceiver(themeReceiver);
        // Listens only for the themeRefresh action, which matches the check inside the receiver.
        LocalBroadcastManager.getInstance(HomeActivity.this).registerReceiver(themeReceiver, new IntentFilter("themeRefresh"));

    }
}
