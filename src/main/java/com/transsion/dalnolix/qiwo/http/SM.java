package com.transsion.dalnolix.qiwo.http;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The Qiwo driver's small settings store (one SharedPreferences file).
 */
public final class SM {
    private static final String NAME = "qiwo_sm";

    private SM() {
    }

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    /** The stored text, or "" when there is none. */
    public static String spLoadStringno(Context context, String key) {
        return sp(context).getString(key, "");
    }

    public static void spSaveString(Context context, String key, String value) {
        sp(context).edit().putString(key, value).apply();
    }

    public static boolean spLoadBoolean(Context context, String key) {
        return spLoadBoolean(context, key, false);
    }

    public static boolean spLoadBoolean(Context context, String key, boolean defaultValue) {
        return sp(context).getBoolean(key, defaultValue);
    }

    public static void spSaveBoolean(Context context, String key, boolean value) {
        sp(context).edit().putBoolean(key, value).apply();
    }

    public static long spLoadLong(Context context, String key) {
        return sp(context).getLong(key, 0L);
    }

    public static void spSaveLong(Context context, String key, long value) {
        sp(context).edit().putLong(key, value).apply();
    }
}
