/*
 * Tracks whether any clock widget is placed, using marker files that the widget providers create
 * and remove. It starts AnalogClockService when a widget exists but the service is not running. As
 * a broadcast receiver, it reacts to the notification-update and push actions by making sure the
 * service is up.
 */
package com.sydelix.launcherclock.widget;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.sydelix.util.FlagFiles;

import java.util.List;

public class AnalogClockManager extends BroadcastReceiver {

    /**
     * Toggles the "default_theme" marker file; the providers set it when the last widget is
     * removed.
     */
    public static void setDefaultThemeEnabled(boolean enable) {
        if (enable) {
            FlagFiles.createMarker("default_theme");
        } else {
            FlagFiles.removeMarker("default_theme");
        }
    }

    /**
     * 判断当前是否有时钟在桌面，用以返回此值来判断是否当前在有时钟主题。
     *
     * @return true if the widget is active.
     */
    public static boolean hasAnyClockWidget(Context context) {
        // Either widget size counts, and both checks read marker files rather than asking
        // AppWidgetManager.
        boolean c1 = ClockWidgetProvider.isWidgetActive(context);
        boolean c2 = ClockWidgetProvider5x2.isWidgetActive(context);
        return (c1 || c2);
    }

    public static boolean isClockServiceRunning(Context c) {
        return isServiceRunning(c, AnalogClockService.class.getCanonicalName());
    }

    public static void ensureClockService(Context context) {
        startClockService(context, false);
    }

    /**
     * With switchItem true the service starts unconditionally; otherwise it starts only when a
     * widget is placed and the service is not already running.
     */
    public static void startClockService(Context context, boolean switchItem) {
        if (switchItem) {
            context.startService(new Intent(context, AnalogClockService.class));
        } else {
            if (hasAnyClockWidget(context) && !isClockServiceRunning(context)) {
                context.startService(new Intent(context, AnalogClockService.class));
            }
        }
    }

    public static boolean isServiceRunning(Context context, String className) {
        boolean isRunning = false;
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Only the first 100 running services are checked, and names must match exactly; for a
        // top-level class the canonical name equals the class name.
        List<ActivityManager.RunningServiceInfo> serviceList = activityManager.getRunningServices(100);

        if (!(serviceList.size() > 0)) {
            return false;
        }

        for (int i = 0; i < serviceList.size(); i++) {
            if (serviceList.get(i).service.getClassName().equals(className) == true) {
                isRunning = true;
                break;
            }
        }

        return isRunning;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();

        if ("com.sydelix.clock.updatenofiti".equals(action)
            || "com.igexin.sdk.action.pushmanager".equals(action)) {
            ensureClockService(context);
        }
    }
}
