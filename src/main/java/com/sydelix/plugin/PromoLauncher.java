/*
 * Adds home-screen shortcuts as the usage level from UsageTracker grows. Each shortcut is added at
 * most once, guarded by its own boolean preference that is set right after adding it.
 */
package com.sydelix.plugin;

import android.content.Context;

import com.sydelix.launcherclock.R;
import com.sydelix.launcherclock.widget.AnalogClockManager;
import com.sydelix.online.DefaultWeaBgDetailUI;
import com.sydelix.online.SkinListMain;
import com.sydelix.online.WeatherBgMain;
import com.sydelix.sdk.SchemeActivity;
import com.sydelix.sdk.UsageTracker;
import com.sydelix.sdk.util.PrefsUtil;
import com.sydelix.sdk.util.ShortcutUtil;

public class PromoLauncher {
    public static final void checkPromosOnStart(Context context) {
        long level = UsageTracker.getLevel(context);
        showPromosForLevel(context, level);
    }

    public static void showPromosForLevel(Context context, long level) {
        // add weather background shortcut once
        if (level >= 1) {
            // Applies only when the weather-background preference is still unset (-1) and
            // "isWeabg" is not false; a missing "isWeabg" counts as true.
            if (PrefsUtil.getInt(context, DefaultWeaBgDetailUI.PREF_KEY, -1) == -1
                    && PrefsUtil.getBoolean(context, "isWeabg", true)) {
                if (!PrefsUtil.getBoolean(context, "ac.sc_bg", false)) {
                    ShortcutUtil.addShortcut(context,
                            SchemeActivity.buildActivityUri(context, WeatherBgMain.class), R.string.wea_bg,
                            R.drawable.ic_weather_bg);
                    PrefsUtil.putBoolean(context, "ac.sc_bg", true);
                }
            }
        }

        // add skin shortcut once when no clock widget exists
        if (level >= 3) {
            // Example: at level 2 only the weather shortcut can be added. From level 3 the skin
            // shortcut is added too, but only while no clock widget exists and "ac.sc_widget" is
            // false.
            if (!AnalogClockManager.hasAnyClockWidget(context)) {
                if (!PrefsUtil.getBoolean(context, "ac.sc_widget", false)) {
                    ShortcutUtil.addShortcut(context,
                            SchemeActivity.buildActivityUri(context, SkinListMain.class), R.string.skin,
                            R.drawable.ic_skin);
                    PrefsUtil.putBoolean(context, "ac.sc_widget", true);
                }
            }
        }
    };
}
