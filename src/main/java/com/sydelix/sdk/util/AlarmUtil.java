/*
 * Schedules and cancels wall-clock alarms that deliver a PendingIntent through the system
 * AlarmManager; cancelAlarm needs a PendingIntent matching the one given to setAlarm.
 */
package com.sydelix.sdk.util;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;

public class AlarmUtil {

    /** Fires after the given hours, minutes and seconds, and again at that interval if repeat. */
    public static void setAlarm(Context context, int hours, int minutes, int seconds, PendingIntent operation,
                                boolean repeat) {
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // The sum is done in long from the first term, so large hour counts don't overflow int: 1
        // h 30 min 0 s gives 5,400,000 ms.
        long interval = ((hours * 60L + minutes) * 60L + seconds) * 1000L;
        long first = System.currentTimeMillis() + interval;
        if (repeat) {
            // RTC alarms don't wake a sleeping device; they fire when it next wakes.
            am.setRepeating(AlarmManager.RTC, first, interval, operation);
        } else {
            am.set(AlarmManager.RTC, first, operation);
        }
    }

    public static void cancelAlarm(Context context, PendingIntent operation) {
        ((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).cancel(operation);
    }
}
