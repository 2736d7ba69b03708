/*
 * Stores and reads single strings in one private preferences file; getString returns defValue when
 * the key was never put.
 */
package com.bradano.yongchihui.uitls;

import android.content.Context;

/**
 * Plain string storage in the app's own preferences file.
 */
public class SharedPreferencesUtil {
    private static final String FILE_NAME = "app_data";

    public static void putString(Context context, String key, String value) {
        // apply saves in the background but updates memory at once, so a getString right after
        // already sees the new value.
        context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    public static String getString(Context context, String key, String defValue) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).getString(key, defValue);
    }
}
