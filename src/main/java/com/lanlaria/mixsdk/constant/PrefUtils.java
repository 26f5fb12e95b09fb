/*
 * Reads and writes booleans in the private "mixsdk" preferences file. A key never written reads as
 * false, and writes apply in memory at once and reach disk later.
 */
package com.lanlaria.mixsdk.constant;

import android.content.Context;

/**
 * SharedPreferences读写
 */
public class PrefUtils {
    private static final String PREF_NAME = "mixsdk";

    public static boolean getBooleanData(Context context, String key) {
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).getBoolean(key, false);
    }

    public static void saveBooleanData(Context context, String key, boolean value) {
        context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).edit().putBoolean(key, value).apply();
    }
}
