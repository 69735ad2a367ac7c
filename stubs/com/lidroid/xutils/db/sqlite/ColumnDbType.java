/*
 * Small working replacement for xUtils 2 (not served by any registry), with the members the app
 * calls: the SQLite type of a column.
 */
package com.lidroid.xutils.db.sqlite;

public enum ColumnDbType {
    INTEGER, REAL, TEXT, BLOB
}
