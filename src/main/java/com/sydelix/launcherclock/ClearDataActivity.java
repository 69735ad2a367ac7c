/*
 * Wipes the app's local data as soon as the screen opens. It stops the push service, deletes
 * caches, files, prefs, themes and databases, shows a notice, restarts the clock service and
 * closes the activities in the task. clearAppData is static and needs only a Context.
 */
package com.sydelix.launcherclock;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.sydelix.launcherclock.widget.AnalogClockService;
import com.sydelix.sdk.util.PathUtil;
import com.sydelix.sdk.util.ToastUtil;
import com.sydelix.util.StoragePaths;
import com.sydelix.weather.CityProvider;
import com.igexin.sdk.PushService;
import com.way.ui.swipeback.SwipeBackActivity;

import java.io.File;

public class ClearDataActivity extends SwipeBackActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        clearAllData();
    }

    @SuppressLint("NewApi")
    private void clearAllData() {
        // The push service is stopped before its data is deleted.
        Intent push = new Intent(this, PushService.class);
        stopService(push);

        clearAppData(this);

        ToastUtil.showShortToastRes(this, R.string.cleardata_tip);
        // The clock service is restarted only after all data is gone.
        startService(new Intent(this, AnalogClockService.class));

        // finishAffinity closes this activity and the ones below it in the same task.
        finishAffinity();
    }

    public static void clearAppData(Context context) {
        PathUtil.clearDirectory(context.getCacheDir().getAbsolutePath());
        PathUtil.clearDirectory(context.getFilesDir().getAbsolutePath());
        PathUtil.clearDirectory("/data/data/" + context.getPackageName() + "/shared_prefs");

        // No external cache while external storage is unmounted.
        File externalCache = context.getExternalCacheDir();
        if (externalCache != null) {
            PathUtil.clearDirectory(externalCache.getAbsolutePath());
        }

        PathUtil.clearDirectory("/data/data/" + context.getPackageName() + "/theme");

        PathUtil.clearDirectory(StoragePaths.youClockDir);

        // A null selection deletes every row behind this URI, and it runs before the database
        // files below are removed.
        context.getContentResolver().delete(CityProvider.TMP_CITY_URI, null, null);
        deleteDirectoryContents("/data/data/" + context.getPackageName() + "/databases");
    }

    /**
     * Deletes the directory itself when it is empty. Otherwise it deletes each entry except files
     * named exactly "city.db" or "shuffle.db", so "city.db-journal", for example, is removed. A
     * path that is missing or is not a directory is left alone.
     */
    public static void deleteDirectoryContents(String path) {
        File file = new File(path);
        if (file.exists() && file.isDirectory()) {
            if (file.listFiles().length == 0) {
                file.delete();
            } else {
                File[] files = file.listFiles();
                int len = file.listFiles().length;
                for (int i = 0; i < len; i++) {
                    if (!TextUtils.equals(files[i].getName(), "city.db")
                            && !TextUtils.equals(files[i].getName(), "shuffle.db")) {
                        // File.delete only removes empty directories, so a subdirectory that still
                        // holds files stays.
                        files[i].delete();
                    }
                }
            }
        }
    }
}
