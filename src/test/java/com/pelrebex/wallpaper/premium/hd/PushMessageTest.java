/*
 * Checks that FireMsgService posts a received Firebase message as notification 101 on channel
 * storkOtherChannel. The notification is titled with the app name, takes its text from the message
 * body and opens SplashActivity when tapped. A second message reuses id 101, so it replaces the
 * first rather than adding one.
 */
package com.pelrebex.wallpaper.premium.hd;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;

import com.google.firebase.messaging.RemoteMessage;
import com.pelrebex.wallpaper.premium.hd.activity.SplashActivity;
import com.pelrebex.wallpaper.premium.hd.fireMsgService.FireMsgService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class PushMessageTest extends AppTest {

    @Test
    public void messageBecomesNotificationOpeningSplash() {
        Bundle data = new Bundle();
        // These gcm.n keys form the message's notification part as RemoteMessage reads it from the
        // bundle; gcm.n.body becomes its body.
        data.putString("gcm.n.e", "1");
        data.putString("gcm.n.body", "New wallpapers are here");
        // setupService runs onCreate, then the test calls onMessageReceived directly, as the
        // messaging library would.
        Robolectric.setupService(FireMsgService.class).onMessageReceived(new RemoteMessage(data));

        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(manager).size());
        Notification notification = shadowOf(manager).getNotification(101);
        assertEquals("storkOtherChannel", notification.getChannelId());
        assertEquals("HD Premium Wallpapers", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("New wallpapers are here", notification.extras.getString(Notification.EXTRA_TEXT));
        // The tap action is a PendingIntent whose saved intent targets SplashActivity.
        assertEquals(SplashActivity.class.getName(), shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());

        // A data-only message has no notification part: it still replaces the notification.
        Bundle dataOnly = new Bundle();
        dataOnly.putString("wallpaper", "new");
        Robolectric.setupService(FireMsgService.class).onMessageReceived(new RemoteMessage(dataOnly));
        // The count stays at one because the same id 101 is used again.
        assertEquals(1, shadowOf(manager).size());
        assertEquals(null, shadowOf(manager).getNotification(101).extras.getString(Notification.EXTRA_TEXT));
    }
}
