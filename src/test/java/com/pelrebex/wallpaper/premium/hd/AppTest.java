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

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.net.InetSocketAddress;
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
    private static HttpServer failingServer;

    /** One server for the whole run: WallpaperApi builds its client once, on the first call. */
    static void useApiServer() throws Exception {
        if (server == null) {
            server = WallpaperApiServer.start();
            WallpaperApi.baseUrl = server.baseUrl();
        }
    }

    /** From here on the app's API calls get HTTP 500, as from a broken server; the next test has the stand-in again. */
    static void useFailingApiServer() throws Exception {
        failingServer = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        failingServer.createContext("/", exchange -> {
            exchange.sendResponseHeaders(500, -1);
            exchange.close();
        });
        failingServer.start();
        pointApiAt("http://127.0.0.1:" + failingServer.getAddress().getPort() + "/");
    }

    /** WallpaperApi builds its client once, from baseUrl; a new one is built on the next call. */
    private static void pointApiAt(String baseUrl) throws Exception {
        WallpaperApi.baseUrl = baseUrl;
        Field retrofit = WallpaperApi.class.getDeclaredField("retrofit");
        retrofit.setAccessible(true);
        retrofit.set(null, null);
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

    /** A loaded native ad, as the ad service would hand it to HomeActivity's loader, with one image or none. */
    static UnifiedNativeAd nativeAd(final String headline, final boolean withImage) {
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
            public List<NativeAd.Image> getImages() { return withImage ? Collections.singletonList(image) : Collections.<NativeAd.Image>emptyList(); }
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
        if (failingServer != null) {
            failingServer.stop(0);
            failingServer = null;
            pointApiAt(server.baseUrl());
        }
    }
}
