/*
 * Turns each incoming Firebase data message into two outputs. First, the payload value under the
 * webURL key is broadcast inside the app through LocalBroadcastManager. Second, a system
 * notification is built from the payload's title and content fields. On Android 8 and later, a
 * notification channel is created before the notification is posted. Tapping the notification
 * opens NotificationRecyclerview.
 */
package com.blogspot.dalleria.com.electricalbanglabook.MainLayout_Java.FireBase_Control.Service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.blogspot.dalleria.com.electricalbanglabook.MainLayout_Java.FireBase_Control.Common.Config;
import com.blogspot.dalleria.com.electricalbanglabook.MainLayout_Java.NotificationRecyclerview;
import com.blogspot.dalleria.com.electricalbanglabook.R;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // The in-app broadcast is sent before the notification is built, so registered receivers
        // get the URL first; the value is null when the payload has no webURL entry.
        handleMessage(remoteMessage.getData().get(Config.STR_KEY));
        super.onMessageReceived(remoteMessage);
        if (remoteMessage.getData() != null) {
            sendNotification(remoteMessage);
        }
    }

    /**
     * Only receivers registered with LocalBroadcastManager for the pushNotification action get
     * this intent; the payload value travels as the message extra.
     */
    private void handleMessage(String s) {
        Intent intent = new Intent(Config.STR_PUSH);
        intent.putExtra(Config.STR_MESSAGE, s);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    private void sendNotification(RemoteMessage remoteMessage) {
        Map<String, String> data = remoteMessage.getData();
        // Map.get returns null for a missing key, which leaves the title or text empty on the
        // notification.
        String title = data.get("title");
        String content_text = data.get("content");
        String website_url = data.get("webURL");

        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // Create for notification channel
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // This id must match the one passed to the builder below, or Android 8+ has no channel
            // to post the notification to.
            String channelId = "Electrical Bangal Book";
            NotificationChannel notificationChannel = new NotificationChannel(channelId,
                    "My Notification",
                    NotificationManager.IMPORTANCE_MAX);
            // Configure the notification Channel
            notificationChannel.setDescription("Electrical Bangla Book");
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(Color.RED);
            // The vibration pattern reads as: wait 0 ms, vibrate 1000 ms, pause 500 ms, vibrate
            // 1000 ms.
            notificationChannel.setVibrationPattern(new long[]{0, 1000, 500,1000});
            notificationChannel.enableVibration(true);
            // This runs on every message; creating a channel whose id already exists does not
            // reset the importance or other settings the user changed.
            notificationManager.createNotificationChannel(notificationChannel);

        }
        //For activity
        Intent intent = new Intent(getApplicationContext(),NotificationRecyclerview.class);
        // Request code 0 with FLAG_UPDATE_CURRENT makes every notification reuse and refresh the
        // same PendingIntent.
        PendingIntent resultIntent = PendingIntent.getActivity(getBaseContext(),0,intent,PendingIntent.FLAG_UPDATE_CURRENT);

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this,
                "Electrical Bangal Book")
                .setAutoCancel(true)
                .setDefaults(Notification.DEFAULT_ALL)
                .setWhen(System.currentTimeMillis())
                .setSmallIcon(R.mipmap.ic_launcher)
                .setTicker("Electrical Bangla Book")
                .setContentTitle(title)
                .setContentIntent(resultIntent)
                .setContentText(content_text)
                .setContentInfo("SampleAuthor"); //It is a text which in right side

        // The fixed id 1 means each new message replaces the previous notification instead of
        // stacking beside it.
        notificationManager.notify(1,notificationBuilder.build());
    }

}
