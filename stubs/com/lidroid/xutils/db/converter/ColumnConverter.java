/*
 * Small working replacement for xUtils 2 (not served by any registry), with the members the app
 * calls: how a field of a type DbUtils does not know is kept in a column.
 */
package com.lidroid.xutils.db.converter;

import android.database.Cursor;

import com.lidroid.xutils.db.sqlite.ColumnDbType;

public interface ColumnConverter {
    Object fieldValue2ColumnValue(Object fieldValue);

    Object getFieldValue(Cursor cursor, int index);

    Object getFieldValue(String fieldStringValue);

    ColumnDbType getColumnDbType();
}
