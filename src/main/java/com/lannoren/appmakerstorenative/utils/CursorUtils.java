package com.lannoren.appmakerstorenative.utils;

import android.database.Cursor;

/**
 * Reads the current row of a cursor by column name.
 */
public class CursorUtils {

    public static String getString(Cursor cursor, String column) {
        return cursor.getString(cursor.getColumnIndexOrThrow(column));
    }

    public static long getLong(Cursor cursor, String column) {
        return cursor.getLong(cursor.getColumnIndexOrThrow(column));
    }
}
