/*
 * Creates and versions the city.db SQLite database, which holds the tmpcity table of saved cities,
 * at schema version 1.
 */
package com.sydelix.weather;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

class CityDatabaseHelper extends SQLiteOpenHelper {
    private final Context context;

    
    public CityDatabaseHelper(Context context) {
        super(context, "city.db", null, 1);
        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE table IF NOT EXISTS tmpcity (_id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, postID TEXT, refreshTime TEXT, isLocation TEXT);");
        // Each group of ALTER statements is wrapped separately. A failure, such as adding a column
        // that already exists, is swallowed, and creation carries on.
        try {
            db.execSQL("alter table tmpcity add latitude TEXT;");
            db.execSQL("alter table tmpcity add longitude TEXT;");
        } catch (Exception ex) {
        }
        try {
        	db.execSQL("alter table tmpcity add urlkey TEXT;");
        } catch (Exception ex) {
            
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // An upgrade from any version other than 1 drops the table and rebuilds it, losing the
        // saved cities. An upgrade from version 1 leaves the data as it is.
        if (oldVersion != 1) {
            db.execSQL("DROP TABLE IF EXISTS tmpcity");
            onCreate(db);
        }
    }
}
