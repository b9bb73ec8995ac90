package com.quaverel.joyapp;

import app.reminder.ReminderReceiver;

/**
 * Receives the repeating reconnection alarm that ReconnectionUpdateActivity sets (request code
 * 100) and posts the same reminder notification that ReminderReceiver builds.
 */
public class AlarmReceiverMain extends ReminderReceiver {
}
