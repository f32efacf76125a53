package com.google.android.gms.internal.clearcut;

import android.util.Log;

/**
 * Log lines of the Bluetooth profiles and scanner under one tag: info and failure at info level,
 * debug, infoWithFlag with a flag appended.
 */
public final class BtProfileLog {
    private static final String TAG = "HealthLife.bt";

    private BtProfileLog() {
    }

    public static void info(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void debug(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void infoWithFlag(String msg, boolean flag) {
        Log.i(TAG, msg + " " + flag);
    }

    public static void failure(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }
}
