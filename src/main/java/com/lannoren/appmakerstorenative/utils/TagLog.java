package com.lannoren.appmakerstorenative.utils;

import android.util.Log;

/**
 * Logs under the simple class name of the caller.
 */
public class TagLog {

    public static void d(Object caller, String message) {
        Log.d(caller.getClass().getSimpleName(), message);
    }
}
