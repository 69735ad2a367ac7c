/*
 * Relaunches this app's launcher activity from any context.
 */
package com.sydelix.weather;

import android.content.Context;
import android.content.Intent;

/** Starts the app afresh from its launcher screen, in a new task. */
class AppRestarter {
    static void restart(Context context) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // NEW_TASK with CLEAR_TASK drops the activities already in the task, so the launcher
        // screen starts alone; the app must have a launcher activity, or the intent is null.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }
}
