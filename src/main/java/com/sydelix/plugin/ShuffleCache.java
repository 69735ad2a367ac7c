/*
 * Opens a private SQLite database with a shuffle table of url and selected columns, and refreshes
 * it on request. refresh posts message 0 to a CacheHandler, which runs ShuffleRefreshTask on a new
 * thread to fill the table.
 */
package com.sydelix.plugin;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;

import com.sydelix.launcherclock.App;
import com.sydelix.sdk.util.UrlUtil;
import com.sydelix.util.CityUtils;

public class ShuffleCache {
    public static final String baseUrl = App.APP_KEY
            + UrlUtil.path("");

    Context context;

    /**
     * Static, so every instance shares it and each new constructor replaces it; it is left
     * unchanged if opening throws.
     */
    static SQLiteDatabase database;

    public ShuffleCache(Context context) {
        this.context = context;
        try {
            database = context.openOrCreateDatabase(
                    CityUtils.shuffleDbPath(context), Context.MODE_PRIVATE,
                    null);
            if (null != database)
                database
                        .execSQL("CREATE table IF NOT EXISTS shuffle (_id INTEGER PRIMARY KEY AUTOINCREMENT, url TEXT, selected TEXT)");
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public void refresh() {
        handler.sendEmptyMessage(0);
    }

    /**
     * Built before the constructor body runs, on the constructing thread, which needs a Looper for
     * the Handler to be created.
     */
    private Handler handler = new CacheHandler(this);

}
