/*
 * Turns each incoming Firebase Cloud Messaging message into one system notification. On Android
 * 8.0 and later it first registers a high-importance channel with lights, vibration and a badge,
 * then posts under that channel id. The title is always the app name, the text is the message's
 * notification body when there is one, and a tap opens SplashActivity. Both the notification id
 * and the PendingIntent request code are fixed at 101, so each new message replaces the one before
 * it.
 */
package com.pelrebex.wallpaper.premium.hd.fireMsgService;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.pelrebex.wallpaper.premium.hd.R;
import com.pelrebex.wallpaper.premium.hd.activity.SplashActivity;

public class FireMsgService extends FirebaseMessagingService {
    String channelId = "storkOtherChannel";
    CharSequence channelName = "Stork Other";
    String channelDescription = "Stork Other Notification";

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // Channels exist only from API 26. Registering the same id again on every message keeps
        // the channel in place rather than adding a second one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel notificationChannel = new NotificationChannel(channelId, channelName, importance);
            notificationChannel.setDescription(channelDescription);
            notificationChannel.enableLights(true);
            notificationChannel.enableVibration(true);
            // The first entry is the delay before vibrating, and the entries after it alternate on
            // and off durations in milliseconds.
            notificationChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
            notificationChannel.setShowBadge(true);
            notificationManager.createNotificationChannel(notificationChannel);
        }

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, channelId);
        int icon;
        // On Lollipop and later the dedicated notification icon is used and tinted with the colour
        // above; older versions fall back to the launcher icon.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            notificationBuilder.setColor(Color.parseColor("#3F3F3F"));
            icon = R.drawable.ic_notification;
        } else {
            icon = R.drawable.ic_launcher;
        }
        notificationBuilder.setSmallIcon(icon);
        notificationBuilder.setContentTitle(getResources().getString(R.string.app_name));
        // A data-only message has no notification part, and then no body.
        if (remoteMessage.getNotification() != null)
            notificationBuilder.setContentText(remoteMessage.getNotification().getBody());
        notificationBuilder.setAutoCancel(true);

        Intent intent = new Intent(this, SplashActivity.class);
        // FLAG_ONE_SHOT lets the PendingIntent be sent only once. CLEAR_TOP removes activities
        // above an existing SplashActivity instead of stacking a new one on top.
        int flag = PendingIntent.FLAG_ONE_SHOT;
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        PendingIntent resultPendingIntent=PendingIntent.getActivity(this,101,intent,flag);
        notificationBuilder.setContentIntent(resultPendingIntent);
        // With the fixed id 101, a notification still on screen is updated in place rather than a
        // second one being added.
        notificationManager.notify(101,notificationBuilder.build());
    }

}
