/*
 * Handles Firebase Cloud Messaging data messages by logging their "body" and "status" values and
 * parsing status as an int. A missing or non-numeric status makes the parse throw, and that path
 * builds and posts a notification whose text is the "message" value. Tapping the notification
 * opens MainActivity when the stored "user_id" preference is empty, and DashBoard with
 * notificationposition 4 otherwise. On Android O and later a high-importance channel is created
 * before posting.
 */
package com.quaverel.joyapp.firebase;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.RemoteMessage;
import app.common.context.ContextHolder;
import app.preferences.AppPrefs;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.quaverel.joyapp.DashBoard;
import com.quaverel.joyapp.MainActivity;
import com.quaverel.joyapp.R;

public class MyFirebaseMessagingService extends FirebaseMessagingService {
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        Log.e("MyFirebaerv.akva", "onMessageReceived: " + remoteMessage);
        // The value is read before the try so the catch block can use it, and it is null when the
        // data map has no "message" key.
        String App_notification = remoteMessage.getData().get("message");
        try {
            // An empty data map skips parsing entirely, so nothing throws and no notification is
            // posted.
            if (remoteMessage.getData().size() > 0) {

                String dummynoti = remoteMessage.getData().get("body");
                String status = remoteMessage.getData().get("status");
                // Integer.parseInt throws NumberFormatException for a null or non-numeric status,
                // such as a missing key or "abc", and that exception leads into the catch block.
                int statusnoti = Integer.parseInt(status);
                Log.e("JSONOBJECTDADA", ">>> " + dummynoti + " " + statusnoti);

            }
        } catch (Exception e) {

            e.printStackTrace();
            // the notification is shown only when the payload could not be read

            ContextHolder contextHolder = new ContextHolder(this);
            new AppPrefs(contextHolder.context);
            final String CHANNEL_ID = "my_channel_01";
            NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(contextHolder.context, CHANNEL_ID);
            notificationBuilder.setSmallIcon(R.drawable.joy_app_icon);
            notificationBuilder.setContentTitle("Joy");
            notificationBuilder.setColor(getResources().getColor(R.color.colorAccent));
            notificationBuilder.setChannelId(CHANNEL_ID);
            notificationBuilder.setContentText(App_notification);

            Intent intent;
            // An empty user_id sends the tap to MainActivity; any other value opens DashBoard at
            // position 4.
            String itemID = AppPrefs.getInstance(contextHolder.context).getString("user_id");
            if (itemID.equals("")) {
                intent = new Intent(contextHolder.context, MainActivity.class);
            } else {
                intent = new Intent(contextHolder.context, DashBoard.class);
                intent.putExtra("notificationposition", 4);
            }


            // Request code 0 with FLAG_UPDATE_CURRENT means every notification shares one
            // PendingIntent, whose extras are replaced by this intent's.
            PendingIntent pendingNotificationIntent = PendingIntent.getActivity(contextHolder.context, 0,
                    intent, PendingIntent.FLAG_UPDATE_CURRENT);
            notificationBuilder.setContentIntent(pendingNotificationIntent);
            NotificationManager notificationManager = (NotificationManager) contextHolder.context.getSystemService(NOTIFICATION_SERVICE);
            // Channels exist only from API 26, so earlier versions post without one. Creating a
            // channel whose id already exists does not add a second one.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel mChannel = new NotificationChannel(
                        CHANNEL_ID, "NOTIFICATION_CHANNEL_NAME", NotificationManager.IMPORTANCE_HIGH);
                mChannel.enableLights(true);
                mChannel.setLightColor(Color.RED);
                mChannel.enableVibration(true);
                mChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
                notificationBuilder.setChannelId(CHANNEL_ID);
                notificationManager.createNotificationChannel(mChannel);
            }
            if (notificationManager != null) {
                // The fixed id of 1 makes each new notification replace the one already shown.
                notificationManager.notify(1/* ID of notification */, notificationBuilder.build());
            }


        }


    }


}
