/*
 * Holds absolute paths under the external storage root, computed once when the class is first
 * loaded.
 */
package com.sydelix.util;

import android.os.Environment;

public class StoragePaths {
    public static final String testThemeDir = Environment.getExternalStorageDirectory() + "/VarietyClock/TestTheme/";
    public static final String varietyClockDir = Environment.getExternalStorageDirectory() + "/VarietyClock/";
    public static final String digitalClockDir = Environment.getExternalStorageDirectory() + "/VarietyClock/DigitalClock/";
    public static final String externalStorageRoot = ""+ Environment.getExternalStorageDirectory();
    /**
     * The YouClock paths are built from externalStorageRoot, which must stay declared above them;
     * youClockDir has no trailing slash, so callers append their own separator, as FlagFiles does
     * with "/.prefs".
     */
    public static final String youClockDir =  externalStorageRoot+ "/YouClock";
    public static final String widgetThemeDir =  externalStorageRoot+ "/YouClock/WidgetTheme/";
    public static final String weatherBackgroundDir =  externalStorageRoot+ "/YouClock/WeatherBackground/";
    public static final String cacheDir =  externalStorageRoot+ "/YouClock/.Cache/";
    public static final String downloadDir =  externalStorageRoot + "/YouClock/download/";
}
