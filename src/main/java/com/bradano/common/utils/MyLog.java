/*
 * Writes debug-level log lines under the tag "MyLog". Concatenating with "" turns a null message
 * into the text "null".
 */
package com.bradano.common.utils;

import android.util.Log;

public class MyLog {
    public static void logResponse(String msg) {
        Log.d("MyLog", "" + msg);
    }
}
