/*
 * Small working replacement for xUtils 2 (not served by any registry), with the members the app
 * calls: the converters registered for field types.
 */
package com.lidroid.xutils.db.converter;

import java.util.HashMap;
import java.util.Map;

public class ColumnConverterFactory {
    private static final Map<Class<?>, ColumnConverter> converters = new HashMap<Class<?>, ColumnConverter>();

    public static void registerColumnConverter(Class<?> type, ColumnConverter converter) {
        converters.put(type, converter);
    }

    public static ColumnConverter getColumnConverter(Class<?> type) {
        return converters.get(type);
    }
}
