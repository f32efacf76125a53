package com.google.android.gms.internal.clearcut;

import android.util.Log;

/**
 * Log lines of the Bluetooth profiles and scanner under one tag: c and i info, g debug, h with a
 * flag appended.
 */
public final class x2_2 {
    private static final String TAG = "HealthLife.bt";

    private x2_2() {
    }

    public static void c(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void g(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void h(String msg, boolean flag) {
        Log.i(TAG, msg + " " + flag);
    }

    public static void i(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }
}
