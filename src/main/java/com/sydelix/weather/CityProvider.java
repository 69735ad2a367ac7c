/*
 * A content provider over three SQLite tables, city, hotcity and tmpcity, each reached as a whole
 * table or as a single row through a numeric id segment. query serves all three tables. insert,
 * update and delete accept only tmpcity URIs and throw for the others. onCreate makes sure the
 * city database exists through CityUtils before it builds the helper. Each write notifies
 * observers of its URI, and query cursors register for those notifications. Most SQLite exceptions
 * are printed and turned into a null cursor or a count of 0, but a failed insert throws
 * SQLException.
 */
package com.sydelix.weather;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.text.TextUtils;

import com.sydelix.util.CityUtils;

public class CityProvider extends ContentProvider {
    public static final Uri TMP_CITY_URI = Uri.parse("content://com.sydelix.weahter.Citys/tmpcity");
    public static final Uri HOT_CITY_URI = Uri.parse("content://com.sydelix.weahter.Citys/hotcity");
    public static final Uri CITY_URI = Uri.parse("content://com.sydelix.weahter.Citys/city");
    
    /**
     * Codes 1–2 are city, 3–4 hotcity and 5–6 tmpcity, and each even code is the row form. "#"
     * matches only digits, so path segment 1 of a row URI is always numeric.
     */
    private static final UriMatcher URI_MATCHER;
    static {
        URI_MATCHER = new UriMatcher(UriMatcher.NO_MATCH);
        URI_MATCHER.addURI("com.sydelix.weahter.Citys", "city", 1);
        URI_MATCHER.addURI("com.sydelix.weahter.Citys", "city/#", 2);
        URI_MATCHER.addURI("com.sydelix.weahter.Citys", "hotcity", 3);
        URI_MATCHER.addURI("com.sydelix.weahter.Citys", "hotcity/#", 4);
        URI_MATCHER.addURI("com.sydelix.weahter.Citys", "tmpcity", 5);
        URI_MATCHER.addURI("com.sydelix.weahter.Citys", "tmpcity/#", 6);
    }
    private CityDatabaseHelper dbHelper;
    @Override
    public boolean onCreate() {
    	try {
            // A false result leads to one more ensureCityDb call, and an exception leads to
            // another call in the catch. The helper is built and true is returned in every case.
            if (!CityUtils.ensureCityDb(getContext())) {
            	CityUtils.ensureCityDb(getContext());
            }
        }  catch(Exception e) {
            CityUtils.ensureCityDb(getContext());
            e.printStackTrace();
        }
    	dbHelper = new CityDatabaseHelper(getContext());
        return true;
    }

    
    @Override
    public String getType(Uri uri) {
        String contentType = null;
        // Only city URIs have a MIME type. Every other URI, hotcity and tmpcity included, throws
        // here, even though query accepts them.
        switch (URI_MATCHER.match(uri)) {
            case 1:
                contentType = "vnd.android.cursor.dir/city";
                break;
            case 2:
                contentType = "vnd.android.cursor.item/city";
                break;
            default:
                throw new IllegalArgumentException("Unknown URL");
        }
        return contentType;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        SQLiteQueryBuilder qBuilder = new SQLiteQueryBuilder();
        switch (URI_MATCHER.match(uri)) {
            case 1:
                qBuilder.setTables("city");
                break;
            case 2:
                qBuilder.setTables("city");
                // The id segment becomes a fixed WHERE term, and the caller's selection is ANDed
                // with it. For example, .../city/7 with selection "name=?" gives _id=7 AND
                // (name=?).
                qBuilder.appendWhere("_id=");
                qBuilder.appendWhere(uri.getPathSegments().get(1));
                break;
            case 3:
                qBuilder.setTables("hotcity");
                break;
            case 4:
                qBuilder.setTables("hotcity");
                qBuilder.appendWhere("_id=");
                qBuilder.appendWhere(uri.getPathSegments().get(1));
                break;
            case 5:
                qBuilder.setTables("tmpcity");
                break;
            case 6:
                qBuilder.setTables("tmpcity");
                qBuilder.appendWhere("_id=");
                qBuilder.appendWhere(uri.getPathSegments().get(1));
                break;
            default:
                throw new IllegalArgumentException("Unknown URL " + uri);
        }
        String orderBy = null;
        // With no sort order given, rows come back in ascending _id order.
        if (TextUtils.isEmpty(sortOrder))
            orderBy = "_id ASC";
        else
            orderBy = sortOrder;
        Cursor queryCursor = null;
        try {
            // If opening the database or running the query throws, null is returned instead. The
            // notification URI is set only on a real cursor.
            SQLiteDatabase db = dbHelper.getWritableDatabase();
            queryCursor = qBuilder.query(db, projection, selection, selectionArgs, null, null, orderBy);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (queryCursor != null)
            queryCursor.setNotificationUri(getContext().getContentResolver(), uri);
        return queryCursor;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
    	long rowID = 0;
        switch (URI_MATCHER.match(uri)) {
             case 5: {
                ContentValues tmpValues;
                // The row written is a copy of the values, or an empty set when null.
                // "refreshTime" as the null-column hack lets an empty set still insert a row, with
                // refreshTime null.
                tmpValues = (values != null) ? new ContentValues(values) : new ContentValues();
                Uri insertUrl = TMP_CITY_URI;
                try {
                    rowID = dbHelper.getWritableDatabase().insert(
                            "tmpcity", "refreshTime", tmpValues);
                } catch (Exception e) {
                    e.printStackTrace();
                    // A thrown exception and insert's own -1 result both end in SQLException.
                    rowID = -1;
                }
                if (rowID < 0) {
                    throw new SQLException("Failed to insert row into " + uri);
                }
                // The result is the tmpcity URI with the new row id added. For example, row 12
                // gives .../tmpcity/12, and observers of that row URI are notified.
                insertUrl = ContentUris.withAppendedId(insertUrl, rowID);
                getContext().getContentResolver().notifyChange(insertUrl, null);
                return insertUrl;
            }
            default: 
                throw new IllegalArgumentException("Cannot insert into URL: " + uri);
        }
    }

    @Override
    public int delete(Uri uri, String where, String[] whereArgs) {
        int affected = 0;
        // The database is opened before the URI is checked, so even a URI that will be rejected
        // opens it.
        SQLiteDatabase tmpdb = dbHelper.getWritableDatabase();
        switch (URI_MATCHER.match(uri)) {
             case 5:
                try {
                    affected = tmpdb.delete("tmpcity", where, whereArgs);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 6:
                String segment = uri.getPathSegments().get(1);
                // The row id is prefixed to any caller condition. For example, .../tmpcity/3 with
                // where "name=?" gives "_id=3 AND (name=?)".
                if (TextUtils.isEmpty(where)) {
                    where = "_id=" + segment;
                } else {
                    where = "_id=" + segment + " AND (" + where + ")";
                }
                try {
                    affected = tmpdb.delete("tmpcity", where, whereArgs);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            default: 
                throw new IllegalArgumentException("Cannot delete from URL: " + uri);
        }
        try {
            // VACUUM runs after every accepted delete, even when no rows were removed, and its
            // failure is only printed.
            tmpdb.execSQL("VACUUM;");
        } catch (Exception e) {
            e.printStackTrace();
        }
        
        // Observers are notified even when no rows were affected or the delete threw.
        getContext().getContentResolver().notifyChange(uri, null);
        return affected;
    }

    @Override
    public int update(Uri uri, ContentValues values, String where, String[] whereArgs) {
        int count = 0;
        int type = URI_MATCHER.match(uri);
        SQLiteDatabase tmpdb = dbHelper.getWritableDatabase();
        switch (type) {
             case 5:
                try {
                    count = tmpdb.update("tmpcity", values, where, whereArgs);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 6:
                // This parse sits outside the try, so a digit run too long for a long throws
                // NumberFormatException to the caller.
                long id = Long.parseLong(uri.getPathSegments().get(1));
                try {
                    where = "_id=" + id + (TextUtils.isEmpty(where) ? "" : " AND (" + where + ")");
                    count = tmpdb.update("tmpcity", values, where, whereArgs);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            default:
                // Unlike insert and delete, which throw IllegalArgumentException, an unknown URI
                // here throws UnsupportedOperationException.
                throw new UnsupportedOperationException("Cannot update URL: " + uri);
        }
        // The change is announced whatever the count, including 0 after a caught exception.
        getContext().getContentResolver().notifyChange(uri, null);
        return count;
    }
}
