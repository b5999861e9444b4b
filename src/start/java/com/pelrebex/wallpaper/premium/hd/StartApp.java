package com.pelrebex.wallpaper.premium.hd;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.pelrebex.wallpaper.premium.hd.activity.SplashActivity;
import com.pelrebex.wallpaper.premium.hd.api.WallpaperApi;
import com.pelrebex.wallpaper.premium.hd.stub.WallpaperApiServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start, not a test: runs the app on Robolectric, its host here, as Android starts it.
 * It launches the manifest's launcher activity with the wallpaper API stand-in on this machine,
 * lets the splash hand over to the next activity, and writes a picture of that screen to
 * target/start/home.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        WallpaperApiServer server = WallpaperApiServer.start();
        WallpaperApi.baseUrl = server.baseUrl();
        try {
            Context context = RuntimeEnvironment.getApplication();
            // The launch intent comes from the manifest, so the splash starts as Android would
            // start it.
            Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            Activity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
            // Moves the paused main looper on by 1600 ms, so tasks the splash posted with a delay
            // up to that long run, including its start of the next activity.
            ShadowLooper.idleMainLooper(1600, TimeUnit.MILLISECONDS);
            Intent next = shadowOf(splash).getNextStartedActivity();
            // Robolectric only records a started intent, so the named class is loaded and built by
            // hand with that intent.
            Activity home = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            System.out.println("Started " + launch.getComponent().getShortClassName() + ", then " + home.getLocalClassName()
                    + "; splash finishing: " + splash.isFinishing());
            View screen = home.getWindow().getDecorView();
            Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
            // Each of the 30 passes redraws the same 1080 by 1920 bitmap, then gives background
            // image loads 100 ms of real time and 100 ms of looper time to post back; the last
            // pass is the one saved.
            for (int i = 0; i < 30; i++) {
                screen.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
                screen.layout(0, 0, 1080, 1920);
                screen.draw(new Canvas(bitmap));
                Thread.sleep(100);
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            }
            File out = new File("target/start/home.png");
            out.getParentFile().mkdirs();
            try (FileOutputStream stream = new FileOutputStream(out)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
            }
            System.out.println("Screen written to " + out.getAbsolutePath());
        } finally {
            server.stop();
        }
    }
}
