/*
 * Stores strings, booleans and ints in one private SharedPreferences file. A missing key reads as
 * "", false or 0, so a stored default looks the same as an absent key.
 */
package com.bradano.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 本地存储（文件 "ShareUtil"）
 */
public class ShareUtil {
    private SharedPreferences sp;

    public ShareUtil(Context context) {
        sp = context.getSharedPreferences("ShareUtil", Context.MODE_PRIVATE);
    }

    public String GetContent(String key) {
        return sp.getString(key, "");
    }

    public void SetContent(String key, String value) {
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // read straight after this sees the new value.
        sp.edit().putString(key, value).apply();
    }

    public boolean GetStatus(String key) {
        return sp.getBoolean(key, false);
    }

    public void SetStatus(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }

    public int GetIntContent(String key) {
        return sp.getInt(key, 0);
    }

    public void SetIntContent(String key, int value) {
        sp.edit().putInt(key, value).apply();
    }

    /** 清空全部内容 */
    public void ClearContent() {
        // Removes every key, but only in this "ShareUtil" file.
        sp.edit().clear().apply();
    }
}
