/*
 * When its broadcast arrives, builds a notification on channel CHANNEL1 with the app's title and
 * text and posts it under id 1, so each new reminder replaces the previous one. Tapping it opens
 * SplashActivity through an immutable pending intent, and auto-cancel removes it once tapped.
 */
package com.apps.roblox.skins.notification;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import com.apps.roblox.skins.R;
import com.apps.roblox.skins.activity.SplashActivity;

/** The dashboard's 3-hour alarm: posts a reminder on CHANNEL1 that opens the app. */
public final class ExecutableService extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        PendingIntent open = PendingIntent.getActivity(context, 1, new Intent(context, SplashActivity.class), PendingIntent.FLAG_IMMUTABLE);
        // On Android 8 and later, CHANNEL1 must already have been created, or the system does not
        // show the notification.
        Notification notification = new Notification.Builder(context, "CHANNEL1")
                .setSmallIcon(R.drawable.ic_launcher_round)
                .setContentTitle(context.getString(R.string.notification_title))
                .setContentText(context.getString(R.string.notification_text))
                .setContentIntent(open)
                .setAutoCancel(true)
                .build();
        context.getSystemService(NotificationManager.class).notify(1, notification);
    }
}
