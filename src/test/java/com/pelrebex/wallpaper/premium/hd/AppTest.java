package com.pelrebex.wallpaper.premium.hd;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.pelrebex.wallpaper.premium.hd.activity.HomeActivity;
import com.pelrebex.wallpaper.premium.hd.api.WallpaperApi;
import com.pelrebex.wallpaper.premium.hd.fragment.MainHomeFragment;
import com.pelrebex.wallpaper.premium.hd.stub.WallpaperApiServer;
import com.pelrebex.wallpaper.premium.hd.utils.WallpaperItemHolder;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Base of the app's tests: the app as Android starts it, the wallpaper API stand-in on 127.0.0.1,
 * and the taps a person makes.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    private static WallpaperApiServer server;

    /** One server for the whole run: WallpaperApi builds its client once, on the first call. */
    static void useApiServer() throws Exception {
        if (server == null) {
            server = WallpaperApiServer.start();
            WallpaperApi.baseUrl = server.baseUrl();
        }
    }

    static HomeActivity startHome() throws Exception {
        useApiServer();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        settle();
        return home;
    }

    /** Lets background work (Glide, OkHttp, the server) finish and runs what it posts back. */
    static void settle() throws InterruptedException {
        for (int i = 0; i < 15; i++) {
            Thread.sleep(80);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
    }

    static MainHomeFragment mainHome() {
        return MainHomeFragment.getInstance();
    }

    static void tapTab(int itemId) throws InterruptedException {
        mainHome().bottomNavViewEx.findViewById(itemId).performClick();
        settle();
    }

    static void tap(View view) throws InterruptedException {
        view.performClick();
        settle();
    }

    /** The screen on top of the current tab. */
    static Fragment shown() {
        for (Fragment fragment : mainHome().getChildFragmentManager().getFragments()) {
            if (!fragment.isDetached()) {
                return fragment;
            }
        }
        return null;
    }

    /** A loaded native ad, as the ad service would hand it to HomeActivity's loader. */
    static UnifiedNativeAd nativeAd(final String headline) {
        final NativeAd.Image image = new NativeAd.Image() {
            @Override
            public Drawable getDrawable() {
                return null;
            }

            @Override
            public Uri getUri() {
                return Uri.parse("https://ads.invalid/" + headline + ".png");
            }
        };
        return new UnifiedNativeAd() {
            public String getHeadline() { return headline; }
            public String getBody() { return "body"; }
            public String getCallToAction() { return "Install"; }
            public NativeAd.Image getIcon() { return null; }
            public String getPrice() { return null; }
            public String getStore() { return null; }
            public Double getStarRating() { return 4.5; }
            public String getAdvertiser() { return null; }
            public List<NativeAd.Image> getImages() { return Collections.singletonList(image); }
        };
    }

    @After
    public void resetProcessState() throws Exception {
        // FileProvider keeps each authority's roots for the process; every test has new storage.
        java.lang.reflect.Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((java.util.Map<?, ?>) roots.get(null)).clear();
        Glide.tearDown();
        HomeActivity.nativeAds.clear();
        WallpaperItemHolder.items.clear();
    }
}
