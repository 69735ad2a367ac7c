/*
 * Maps the HttpHandler.State field of a download record to an integer database column and back.
 * Writing stores state.value(). Reading from a cursor turns the stored int back into a State with
 * State.valueOf(int). The string form goes through the enum's name lookup, and null gives null.
 */
package com.sydelix.online;

import android.database.Cursor;

import com.lidroid.xutils.db.converter.ColumnConverter;
import com.lidroid.xutils.db.sqlite.ColumnDbType;
import com.lidroid.xutils.http.HttpHandler;

class StateColumnConverter implements ColumnConverter {

    final AppDatabaseHelper downloadManager;

    StateColumnConverter(AppDatabaseHelper downloadManager){

        this.downloadManager = downloadManager;
    }

    @Override
    public Object fieldValue2ColumnValue(Object fieldValue) {
        return stateToValue((HttpHandler.State) fieldValue);
    }

    @Override
    public Object getFieldValue(Cursor cursor, int index) {
        return getStateFromCursor(cursor, index);
    }

    @Override
    public Object getFieldValue(String fieldStringValue) {
        return getStateFromString(fieldStringValue);
    }

    public HttpHandler.State getStateFromCursor(Cursor cursor, int index){
        return HttpHandler.State.valueOf(cursor.getInt(index));
    }

    public HttpHandler.State getStateFromString(String value){
        // The enum name lookup needs the string to match a constant name exactly; otherwise
        // valueOf throws IllegalArgumentException.
        return (value == null) ? null : HttpHandler.State.valueOf(value);
    }

    public Object stateToValue(HttpHandler.State state){
        return state.value();
    }

    @Override
    public ColumnDbType getColumnDbType() {
        return ColumnDbType.INTEGER;
    }
}
