/*
 * Checks the launch path: the package's launcher intent must target SplashActivity, the
 * Application must be AppController, and DatabaseMarker.db must already exist. The splash then has
 * to open HomeActivity and finish once 1.5 s of main-looper time have passed, and must do neither
 * if it is paused first.
 */
package com.pelrebex.wallpaper.premium.hd;

import android.app.Application;
import android.content.Intent;

import com.pelrebex.wallpaper.premium.hd.activity.HomeActivity;
import com.pelrebex.wallpaper.premium.hd.activity.SplashActivity;
import com.pelrebex.wallpaper.premium.hd.appConfiguration.AppController;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LaunchTest extends AppTest {

    /**
     * Resolves the launcher intent the system would use and builds the splash with it through
     * setup, which creates, starts and resumes the activity.
     */
    private ActivityController<SplashActivity> launch() {
        Application app = RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(SplashActivity.class.getName(), launcher.getComponent().getClassName());
        return Robolectric.buildActivity(SplashActivity.class, launcher).setup();
    }

    @Test
    public void splashOpensHomeAfterOneAndAHalfSeconds() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof AppController);
        assertTrue(app.getDatabasePath("DatabaseMarker.db").exists());
        SplashActivity splash = launch().get();

        // Idling 1400 ms and then 100 ms pins the delay: nothing has started at 1400 ms, and
        // HomeActivity has started by 1500 ms.
        ShadowLooper.idleMainLooper(1400, TimeUnit.MILLISECONDS);
        assertNull(shadowOf(splash).getNextStartedActivity());
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertEquals(HomeActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void leavingSplashEarlyCancelsTheJump() {
        ActivityController<SplashActivity> controller = launch();
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
        // Pausing at 1000 ms and then idling to 3000 ms, well past the 1500 ms mark, must leave
        // nothing started and the splash not finishing.
        controller.pause();
        ShadowLooper.idleMainLooper(2000, TimeUnit.MILLISECONDS);
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
        assertFalse(controller.get().isFinishing());
    }
}
