/*
 * Shows the reminder notification when a broadcast arrives, with or without the default
 * notification sound. It reads the language and the "recon_sound" flag from the same preferences
 * file that AppPrefs uses. It picks a Spanish or a default layout and points the tap action at
 * ReconnectionActivity. The two branches build the same notification and differ only in the sound
 * set on the builder. On Android O and above it also registers a high-importance channel before
 * posting under notification id 1.
 */
package app.reminder;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.os.Build;
import android.util.Log;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import app.preferences.AppPrefs;

import com.quaverel.joyapp.R;
import com.quaverel.joyapp.activity.ReconnectionActivity;

public class ReminderReceiver extends BroadcastReceiver {

    /**
     * Static, so each broadcast replaces the view built by the one before.
     */
    public static RemoteViews contentView;
    /**
     * Holds "" unless other code sets it; here it is only logged in the silent branch.
     */
    public String soundName = "";

    public ReminderReceiver() {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Same file name as AppPrefs, so these reads see values written through AppPrefs.
        SharedPreferences sharedPref = context.getSharedPreferences("adabyrinku", Context.MODE_PRIVATE);
        //default value en
        String langaugestring = sharedPref.getString("language", "en");
        boolean notificationstatus = sharedPref.getBoolean("notificationstatus", true);
        Log.v("TRACE_ALARMM", sharedPref.getString("language", "en") + "");
        // Building AppPrefs with a Context rebinds its static preferences for every other AppPrefs
        // user too.
        AppPrefs prefs = new AppPrefs(context);
        String reconSound = prefs.getString("recon_sound");
        Log.v("TRACE_ALARMM", "keyid" + reconSound);
        // Only the exact string "1" selects the sounded branch; a missing key reads as "" and goes
        // to the silent one.
        if (reconSound.equals("1")) {
            Intent reconnectionIntent = new Intent(context, ReconnectionActivity.class);
            reconnectionIntent.putExtra("reminder_id", Integer.toString(1));
            // A fixed request code of 1 with FLAG_UPDATE_CURRENT makes every reminder reuse one
            // PendingIntent, with its extras replaced each time.
            PendingIntent pendingIntent = PendingIntent.getActivity(context, 1, reconnectionIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            Log.e("onReceiveddddd", ">>>" + pendingIntent);
            // Only "es" gets the Spanish layout; any other code, including the "en" default, gets
            // the standard one.
            if (langaugestring.equals("es")) {
                contentView = new RemoteViews("com.quaverel.joyapp", R.layout.notification_spanish);
            } else {
                contentView = new RemoteViews("com.quaverel.joyapp", R.layout.notification_window);
            }
            contentView.setImageViewResource(R.id.image, R.mipmap.ic_launcher);
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "my_channel_01");
            // small icon of the built notification
            builder.setSmallIcon(R.drawable.logo);
            builder.setContentIntent(pendingIntent);
            builder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(),
                    R.mipmap.ic_launcher));
            // This null sound and the auto-cancel just after are both overridden further down,
            // because each setter keeps only its last value.
            builder.setSound(null);
            builder.setAutoCancel(true);
            builder.setOnlyAlertOnce(false);
            builder.setChannelId("my_channel_01");
            // notification sound
            builder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
            // The later false replaces the earlier true, so tapping does not dismiss the
            // notification.
            builder.setAutoCancel(false);
            builder.setOngoing(false);
            builder.setPriority(Notification.PRIORITY_HIGH);
            builder.setContent(contentView);
            // setPriority is called twice; PRIORITY_MAX, the later value, is what build()
            // sees.
            builder.setPriority(Notification.PRIORITY_MAX);
            builder.setShowWhen(true);
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            Log.e("onReceivedddddbuilder", ">>>" + builder);
            // for oreo above
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                String CHANNEL_ID = "my_channel_01";
                NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ID,
                        "NOTIFICATION_CHANNEL_NAME", NotificationManager.IMPORTANCE_HIGH);
                notificationChannel.enableLights(true);
                notificationChannel.setLightColor(Color.RED);
                notificationChannel.enableVibration(true);
                // Alternating off and on times in milliseconds, starting with a 100 ms wait before
                // the first vibration.
                notificationChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
                builder.setChannelId(CHANNEL_ID);
                notificationManager.createNotificationChannel(notificationChannel);
            }
            // The fixed id 1 makes each new reminder replace the one still showing instead of
            // stacking.
            notificationManager.notify(1, builder.build());
        } else {
            // Silent branch: built like the one above, but with no sound set on the builder.
            Intent reconnectionIntent = new Intent(context, ReconnectionActivity.class);
            reconnectionIntent.putExtra("reminder_id", Integer.toString(1));
            PendingIntent pendingIntent = PendingIntent.getActivity(context, 1, reconnectionIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            Log.e("onReceiveddddd", ">>>" + pendingIntent);
            Log.e("TRACEAAAAA", "SOUND ELSE>>>" + soundName);
            if (langaugestring.equals("es")) {
                contentView = new RemoteViews("com.quaverel.joyapp", R.layout.notification_spanish);
            } else {
                contentView = new RemoteViews("com.quaverel.joyapp", R.layout.notification_window);
            }
            contentView.setImageViewResource(R.id.image, R.mipmap.ic_launcher);
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "my_channel_01");
            // small icon of the built notification
            builder.setSmallIcon(R.drawable.logo);
            builder.setContentIntent(pendingIntent);
            builder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(),
                    R.mipmap.ic_launcher));
            builder.setSound(null);
            builder.setAutoCancel(true);
            builder.setOnlyAlertOnce(false);
            builder.setChannelId("my_channel_01");
            // no notification sound
            builder.setSound(null);
            builder.setAutoCancel(false);
            builder.setOngoing(false);
            builder.setPriority(Notification.PRIORITY_HIGH);
            builder.setContent(contentView);
            builder.setPriority(Notification.PRIORITY_MAX);
            builder.setShowWhen(true);
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            Log.e("onReceivedddddbuilder", ">>>" + builder);

            // for oreo above
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                String CHANNEL_ID = "my_channel_01";
                NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ID,
                        "NOTIFICATION_CHANNEL_NAME", NotificationManager.IMPORTANCE_HIGH);
                notificationChannel.enableLights(true);
                notificationChannel.setLightColor(Color.RED);
                notificationChannel.enableVibration(true);
                notificationChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
                builder.setChannelId(CHANNEL_ID);
                notificationManager.createNotificationChannel(notificationChannel);
            }
            // Same id 1 as the sounded branch, so either kind replaces the other.
            notificationManager.notify(1, builder.build());
        }
    }
}
