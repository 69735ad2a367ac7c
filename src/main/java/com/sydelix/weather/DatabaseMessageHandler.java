/*
 * Handles messages for the weather screen through a weak reference, so a queued message does not
 * keep the activity alive. Message 0 takes the next entry from the local shuffle database: it
 * opens the first row's link and deletes that row. It asks ShuffleCache to refresh when fewer than
 * three rows remain. When the table is empty, it opens the skin list instead.
 */
package com.sydelix.weather;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.os.Handler;
import android.os.Message;

import com.sydelix.online.SkinListMain;
import com.sydelix.plugin.ShuffleCache;
import com.sydelix.sdk.version.UpdateHelper;
import com.sydelix.util.CityUtils;

import java.lang.ref.WeakReference;

class DatabaseMessageHandler extends Handler {
    WeakReference activityRef;

    DatabaseMessageHandler(WeatherUIMain activity) {
        activityRef = new WeakReference(activity);
    }

    @Override
    public void handleMessage(Message msg) {
        Context activity = (Context) activityRef.get();
        // The activity may be gone before a queued message arrives.
        if (activity == null) {
            return;
        }
        switch (msg.what) {
            case 0:
                try {
                    final SQLiteDatabase db = activity.openOrCreateDatabase(
                            CityUtils.shuffleDbPath(activity), Context.MODE_PRIVATE, null);
                    if (db != null) {
                        final Cursor cursor = db.query("shuffle", null, null, null, null, null, null);
                        // The count is read before any row is used, so a refresh is requested when
                        // the table holds 0, 1 or 2 rows.
                        if (cursor.getCount() < 3) {
                            new ShuffleCache(activity).refresh();
                        }
                        if (cursor.getCount() == 0) {
                            cursor.close();
                            activity.startActivity(new Intent(activity, SkinListMain.class));
                            return;
                        }
                        cursor.moveToFirst();
                        // Column 1 is passed as the link and column 0 as the _id for deletion, so
                        // each entry is opened only once.
                        UpdateHelper.openUrl(activity, cursor.getString(1), "");
                        db.delete("shuffle", "_id=?", new String[] { cursor.getString(0) });
                        cursor.close();
                    } else {
                        return;
                    }
                } catch (SQLiteException e) {
                    e.printStackTrace();
                }
                break;
        }
        // An empty table returns early and skips this call; every other message, and a caught
        // SQLiteException, reach it.
        super.handleMessage(msg);
    }
}
