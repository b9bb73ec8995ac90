/*
 * Tests reconnection reminders and push handling. ReconnectionUpdateActivity schedules one
 * repeating alarm for AlarmReceiverMain over an hour range and repeat count, and
 * ReconnectionActivity schedules a twenty-minute alarm for ReminderReceiver. Firing an alarm posts
 * notification 1 with a layout chosen by language, and MyFirebaseMessagingService turns data
 * messages into that same notification id. Alarms are read from each screen's AlarmManager shadow,
 * notifications from the application's NotificationManager, and stored switches through AppPrefs.
 */
package com.quaverel.joyapp.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.ToggleButton;

import app.preferences.AppPrefs;

import com.google.firebase.messaging.RemoteMessage;
import com.jaygoo.widget.RangeSeekBar;
import com.quaverel.joyapp.AlarmReceiverMain;
import com.quaverel.joyapp.DashBoard;
import com.quaverel.joyapp.JoyHost;
import com.quaverel.joyapp.MainActivity;
import com.quaverel.joyapp.R;
import com.quaverel.joyapp.firebase.MyFirebaseMessagingService;

import app.reminder.ReminderReceiver;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowPendingIntent;

import java.util.Calendar;
import java.util.List;

/** Reconnection reminders and push messages. */
@RunWith(RobolectricTestRunner.class)
public class ReconnectionTest {

    private Application app;

    @Before
    public void setUp() {
        JoyHost.start();
        app = RuntimeEnvironment.getApplication();
    }

    /** The alarms the screen's AlarmManager holds (each screen's language context has its own). */
    private static ShadowAlarmManager alarmManager(Activity screen) {
        return shadowOf((AlarmManager) screen.getSystemService(Context.ALARM_SERVICE));
    }

    private static List<ScheduledAlarm> alarms(Activity screen) {
        // An empty list means no alarm is armed, or the last one was cancelled.
        return alarmManager(screen).getScheduledAlarms();
    }

    private Notification notification() {
        // Id 1 is where every notification these tests expect is posted; null when none has been
        // posted.
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(1);
    }

    /** Today at hour:minute, seconds and milliseconds dropped. */
    private static long today(int hour, int minute) {
        // Always today's date, even when the time has already passed.
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, hour);
        c.set(Calendar.MINUTE, minute);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    /** Drags the thumb at fromValue to toValue (the bar runs from 0 to 24 h). */
    private static void drag(RangeSeekBar bar, float fromValue, float toValue) {
        // The track runs between half a thumb width inside each padding; value v maps to start +
        // v/24 × (end − start). For example, with start 20 and end 500, 8.5 h lands at 20 + 8.5/24
        // × 480 = 190 px.
        float room = Math.max(bar.getLeftSeekBar().getThumbWidth(), bar.getRightSeekBar().getThumbWidth()) / 2f;
        float start = bar.getPaddingLeft() + room;
        float end = bar.getWidth() - bar.getPaddingRight() - room;
        float from = start + fromValue / 24f * (end - start);
        float to = start + toValue / 24f * (end - start);
        long t = SystemClock.uptimeMillis();
        // Down, move and up at a fixed y of 5 make one drag from the first point to the second.
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, from, 5, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, to, 5, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, to, 5, 0));
    }

    @Test
    public void reminderSettingsArmTheAlarmOverTheRangeAndRepeatCount() throws Exception {
        Activity dashboard = JoyHost.open(new Intent(app, DashBoard.class), 100);
        dashboard.findViewById(R.id.imv_third2).performClick();
        Activity settings = JoyHost.next(dashboard, 100);
        assertEquals(ReconnectionUpdateActivity.class, settings.getClass());

        RangeSeekBar bar = settings.findViewById(R.id.rangeSeekbar);
        drag(bar, 0, 20.5f);
        drag(bar, 0, 8.5f);
        ((SeekBar) settings.findViewById(R.id.rangeSeekbar1)).setProgress(3);
        // After the two drags the range reads 8 to 20: the half hours are dropped in the labels.
        assertEquals("8hrs", ((TextView) settings.findViewById(R.id.textMin4)).getText().toString());
        assertEquals("20hrs", ((TextView) settings.findViewById(R.id.textMax4)).getText().toString());
        assertEquals("3", ((TextView) settings.findViewById(R.id.textMin1)).getText().toString());

        // Turning the switch on arms exactly one alarm.
        settings.findViewById(R.id.toggle_reschedule_switch).performClick();
        ScheduledAlarm alarm = alarms(settings).get(0);
        assertEquals(1, alarms(settings).size());
        // Compared in whole seconds; the first alarm is due at the start of the range, 8:00 today.
        assertEquals(today(8, 0) / 1000, alarm.triggerAtTime / 1000);
        // The interval is the range split by the count: (20 − 8) h = 43,200 s, divided by 3 gives
        // 14,400 s, or 14,400,000 ms, which is four hours.
        assertEquals(12 * 3600 / 3 * 1000L, alarm.interval);
        ShadowPendingIntent operation = shadowOf(alarm.operation);
        // Request code 100 and the AlarmReceiverMain target identify this alarm.
        assertEquals(100, operation.getRequestCode());
        assertEquals(AlarmReceiverMain.class.getName(), operation.getSavedIntent().getComponent().getClassName());

        // the range and count come back on reopening; a count of 0 falls back to a daily alarm
        Activity again = JoyHost.open(new Intent(app, ReconnectionUpdateActivity.class), 100);
        assertTrue(((ToggleButton) again.findViewById(R.id.toggle_reschedule_switch)).isChecked());
        assertEquals("8hrs", ((TextView) again.findViewById(R.id.textMin4)).getText().toString());
        assertEquals(3, ((SeekBar) again.findViewById(R.id.rangeSeekbar1)).getProgress());
        ((SeekBar) again.findViewById(R.id.rangeSeekbar1)).setProgress(0);
        again.findViewById(R.id.toggle_reschedule_switch).performClick();
        // Turning the switch off and on again re-arms the alarm with the new count of 0.
        again.findViewById(R.id.toggle_reschedule_switch).performClick();
        assertEquals(AlarmManager.INTERVAL_DAY, alarms(again).get(0).interval);
        assertEquals(today(8, 0) / 1000, alarms(again).get(0).triggerAtTime / 1000);
    }

    @Test
    public void reminderSettingsOffCancelsAndTheSoundToggleStoresTheStatus() throws Exception {
        Activity settings = JoyHost.open(new Intent(app, ReconnectionUpdateActivity.class), 100);
        AppPrefs prefs = AppPrefs.getInstance(settings);
        // Turning the switch on both arms the alarm and sets notificationstatus.
        settings.findViewById(R.id.toggle_reschedule_switch).performClick();
        assertEquals(1, alarms(settings).size());
        assertTrue(prefs.getBoolean("notificationstatus"));

        // Turning it off cancels the alarm and clears notificationstatus, shedulemodel and
        // soundonoff.
        settings.findViewById(R.id.toggle_reschedule_switch).performClick();
        assertTrue(alarms(settings).isEmpty());
        assertFalse(prefs.getBoolean("notificationstatus"));
        assertFalse(prefs.getBoolean("shedulemodel"));
        assertEquals(0, (int) prefs.getInt("soundonoff"));

        // The sound toggle alone sets notificationstatus again.
        settings.findViewById(R.id.toggle_alrm_sound).performClick();
        assertTrue(prefs.getBoolean("notificationstatus"));
        Activity again = JoyHost.open(new Intent(app, ReconnectionUpdateActivity.class), 100);
        // The reopened screen shows the stored sound setting, and turning it off clears
        // notificationstatus while the reminder switch stays off.
        assertTrue(((ToggleButton) again.findViewById(R.id.toggle_alrm_sound)).isChecked());
        again.findViewById(R.id.toggle_alrm_sound).performClick();
        assertFalse(prefs.getBoolean("notificationstatus"));
        assertFalse(((ToggleButton) again.findViewById(R.id.toggle_reschedule_switch)).isChecked());
    }

    @Test
    public void theReminderNotificationFollowsTheLanguageAndOpensTheReminderScreen() throws Exception {
        Activity settings = JoyHost.open(new Intent(app, ReconnectionUpdateActivity.class), 100);
        settings.findViewById(R.id.toggle_reschedule_switch).performClick();
        ScheduledAlarm alarm = alarms(settings).get(0);
        // Firing the armed alarm posts a notification on channel my_channel_01 with the
        // notification_window layout; its tap intent opens ReconnectionActivity.
        alarmManager(settings).fireAlarm(alarm);
        JoyHost.idle(100);
        Notification shown = notification();
        assertEquals("my_channel_01", shown.getChannelId());
        assertEquals(R.layout.notification_window, shown.contentView.getLayoutId());
        Intent tap = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals(ReconnectionActivity.class, JoyHost.open(tap, 100).getClass());

        AppPrefs.getInstance(app).setLanguage("es");
        // A direct broadcast to AlarmReceiverMain after the language changes to "es" posts the
        // notification_spanish layout instead.
        app.sendBroadcast(new Intent(app, AlarmReceiverMain.class));
        JoyHost.idle(100);
        assertEquals(R.layout.notification_spanish, notification().contentView.getLayoutId());
    }

    @Test
    public void reminderScreenArmsTheTwentyMinuteAlarmAndSwitchingOffCancelsIt() throws Exception {
        ReconnectionActivity screen = Robolectric.buildActivity(ReconnectionActivity.class).setup().get();
        AppPrefs prefs = AppPrefs.getInstance(screen);
        View reschedule = screen.findViewById(R.id.toggle_reschedule_switch);
        reschedule.performClick();
        assertEquals(1, alarms(screen).size());
        ScheduledAlarm alarm = alarms(screen).get(0);
        // 1,200,000 ms is twenty minutes.
        assertEquals(1200000L, alarm.interval);
        Calendar start = Calendar.getInstance();
        start.setTimeInMillis(alarm.triggerAtTime);
        assertEquals(Calendar.getInstance().get(Calendar.HOUR_OF_DAY), start.get(Calendar.HOUR_OF_DAY));
        // The first alarm falls in the current hour at minute 5.
        assertEquals(5, start.get(Calendar.MINUTE));
        // Request code 0 and the ReminderReceiver target set it apart from the settings screen's
        // alarm.
        assertEquals(0, shadowOf(alarm.operation).getRequestCode());
        assertEquals(ReminderReceiver.class.getName(),
                shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
        assertTrue(prefs.getBoolean("notificationstatus"));

        // Turning it off cancels the alarm and resets notificationstatus and soundonoff.
        reschedule.performClick();
        assertTrue(alarms(screen).isEmpty());
        assertFalse(prefs.getBoolean("notificationstatus"));
        assertEquals(0, (int) prefs.getInt("soundonoff"));
    }

    @Test
    public void reminderScreenSoundToggleStoresWhatItShows() throws Exception {
        ReconnectionActivity screen = Robolectric.buildActivity(ReconnectionActivity.class).setup().get();
        screen.findViewById(R.id.toggle_alrm_sound).performClick();
        // One tap turns sound on and stores 1.
        assertEquals(1, (int) AppPrefs.getInstance(screen).getInt("soundonoff"));

        // A new screen instance reads the stored 1 back as a checked toggle, and unchecking it
        // stores 0.
        screen = Robolectric.buildActivity(ReconnectionActivity.class).setup().get();
        ToggleButton sound = screen.findViewById(R.id.toggle_alrm_sound);
        assertTrue(sound.isChecked());
        sound.performClick();
        assertFalse(sound.isChecked());
        assertEquals(0, (int) AppPrefs.getInstance(screen).getInt("soundonoff"));
    }

    private void push(String status) {
        // Each call builds a new service and hands it the message directly, without any delivery
        // step.
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        RemoteMessage.Builder message = new RemoteMessage.Builder("joy@fcm.googleapis.com").addData("message", "Breathe in");
        // A null status leaves the key out of the message entirely.
        if (status != null) {
            message.addData("status", status);
        }
        service.onMessageReceived(message.build());
    }

    @Test
    public void aPushWithoutNumericStatusPostsJoyOpeningTheDashboardOrSignIn() throws Exception {
        push("1");
        // A numeric status posts nothing.
        assertNull(notification());

        push("x");
        Notification shown = notification();
        // A non-numeric status posts a "Joy" notification with the message text and the accent
        // colour; with no user_id set, tapping it opens MainActivity.
        assertEquals("Joy", shown.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Breathe in", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals(app.getResources().getColor(R.color.colorAccent), shown.color);
        assertEquals(MainActivity.class.getName(),
                shadowOf(shown.contentIntent).getSavedIntent().getComponent().getClassName());

        AppPrefs.getInstance(app).setString("user_id", "u1");
        // With a user_id set, a message with no status still posts, and tapping it opens DashBoard
        // with notificationposition 4.
        push(null);
        Intent tap = shadowOf(notification().contentIntent).getSavedIntent();
        assertEquals(DashBoard.class.getName(), tap.getComponent().getClassName());
        assertEquals(4, tap.getIntExtra("notificationposition", 0));
    }
}
