/*
 * Holds one process-wide wrapper around a named SharedPreferences file. init must run before
 * getInstance, which otherwise returns null, and a later init replaces the earlier wrapper.
 */
package com.pelririo.teacher.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences 工具：App 启动时 init，之后通过 getInstance() 读写。
 */
public class SharedPreferencesUtil {

    private static SharedPreferencesUtil instance;
    private final SharedPreferences prefs;

    private SharedPreferencesUtil(Context context, String name, int mode) {
        prefs = context.getSharedPreferences(name, mode);
    }

    public static void init(Context context, String name, int mode) {
        instance = new SharedPreferencesUtil(context, name, mode);
    }

    public static SharedPreferencesUtil getInstance() {
        return instance;
    }

    public String getString(String key, String defValue) {
        return prefs.getString(key, defValue);
    }

    public void putString(String key, String value) {
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // getString right after already sees the new value.
        prefs.edit().putString(key, value).apply();
    }
}
