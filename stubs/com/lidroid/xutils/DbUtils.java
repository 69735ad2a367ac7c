/*
 * Small working replacement for xUtils 2 (not served by any registry), with the members the app
 * calls: a small object store on SQLite. An entity class is a table of the
 * same name; its fields (not static, not transient) are columns, String, int, long and boolean
 * directly and other types through a registered ColumnConverter. The long field "id" is the key.
 */
package com.lidroid.xutils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.lidroid.xutils.db.converter.ColumnConverter;
import com.lidroid.xutils.db.converter.ColumnConverterFactory;
import com.lidroid.xutils.exception.DbException;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

public class DbUtils {
    private final SQLiteDatabase db;

    private DbUtils(SQLiteDatabase db) {
        this.db = db;
    }

    /** The store in the app's database xUtils.db. */
    public static DbUtils create(Context context) {
        return new DbUtils(context.openOrCreateDatabase("xUtils.db", Context.MODE_PRIVATE, null));
    }

    private static List<Field> columns(Class<?> type) {
        List<Field> fields = new ArrayList<Field>();
        for (Field field : type.getDeclaredFields()) {
            int modifiers = field.getModifiers();
            if (!Modifier.isStatic(modifiers) && !Modifier.isTransient(modifiers) && !field.isSynthetic()) {
                field.setAccessible(true);
                fields.add(field);
            }
        }
        return fields;
    }

    private static String sqlType(Field field) {
        Class<?> type = field.getType();
        if (type == String.class) {
            return "TEXT";
        }
        ColumnConverter converter = ColumnConverterFactory.getColumnConverter(type);
        return converter != null ? converter.getColumnDbType().name() : "INTEGER";
    }

    private void createTable(Class<?> type) {
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(type.getSimpleName()).append(" (");
        boolean first = true;
        for (Field field : columns(type)) {
            sql.append(first ? "" : ", ").append(field.getName()).append(' ');
            sql.append("id".equals(field.getName()) ? "INTEGER PRIMARY KEY AUTOINCREMENT" : sqlType(field));
            first = false;
        }
        db.execSQL(sql.append(')').toString());
    }

    /** Inserts the entity (setting its id) or, when it has an id, updates its row. */
    public void saveOrUpdate(Object entity) throws DbException {
        try {
            Class<?> type = entity.getClass();
            createTable(type);
            ContentValues values = new ContentValues();
            Field idField = null;
            for (Field field : columns(type)) {
                Object value = field.get(entity);
                if ("id".equals(field.getName())) {
                    idField = field;
                    continue;
                }
                ColumnConverter converter = ColumnConverterFactory.getColumnConverter(field.getType());
                if (value != null && converter != null) {
                    value = converter.fieldValue2ColumnValue(value);
                } else if (value instanceof Boolean) {
                    value = ((Boolean) value) ? 1 : 0;
                }
                if (value == null) {
                    values.putNull(field.getName());
                } else if (value instanceof Number) {
                    values.put(field.getName(), ((Number) value).longValue());
                } else {
                    values.put(field.getName(), value.toString());
                }
            }
            long id = idField == null ? 0 : idField.getLong(entity);
            if (id > 0) {
                db.update(type.getSimpleName(), values, "id=?", new String[]{String.valueOf(id)});
            } else {
                id = db.insertOrThrow(type.getSimpleName(), null, values);
                if (idField != null) {
                    idField.setLong(entity, id);
                }
            }
        } catch (Exception e) {
            throw new DbException(e);
        }
    }

    public void delete(Object entity) throws DbException {
        try {
            Class<?> type = entity.getClass();
            createTable(type);
            Field idField = type.getDeclaredField("id");
            idField.setAccessible(true);
            db.delete(type.getSimpleName(), "id=?", new String[]{String.valueOf(idField.getLong(entity))});
        } catch (Exception e) {
            throw new DbException(e);
        }
    }

    /** Every stored entity of the type, in insertion order. */
    public <T> List<T> findAll(Class<T> type) throws DbException {
        List<T> result = new ArrayList<T>();
        try {
            createTable(type);
            Cursor cursor = db.query(type.getSimpleName(), null, null, null, null, null, "id");
            try {
                while (cursor.moveToNext()) {
                    T entity = type.getDeclaredConstructor().newInstance();
                    for (Field field : columns(type)) {
                        int index = cursor.getColumnIndex(field.getName());
                        if (index < 0 || cursor.isNull(index)) {
                            continue;
                        }
                        Class<?> fieldType = field.getType();
                        ColumnConverter converter = ColumnConverterFactory.getColumnConverter(fieldType);
                        if (converter != null) {
                            field.set(entity, converter.getFieldValue(cursor, index));
                        } else if (fieldType == String.class) {
                            field.set(entity, cursor.getString(index));
                        } else if (fieldType == long.class) {
                            field.setLong(entity, cursor.getLong(index));
                        } else if (fieldType == int.class) {
                            field.setInt(entity, cursor.getInt(index));
                        } else if (fieldType == boolean.class) {
                            field.setBoolean(entity, cursor.getInt(index) != 0);
                        }
                    }
                    result.add(entity);
                }
            } finally {
                cursor.close();
            }
        } catch (Exception e) {
            throw new DbException(e);
        }
        return result;
    }
}
