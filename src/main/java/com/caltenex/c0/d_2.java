package com.caltenex.c0;

import android.content.res.Resources;
import android.util.Log;

/**
 * Small shared helpers: the account server mode, a builder opened with a text, log lines under
 * one tag, and dp to px on the device's screen density.
 */
public final class d_2 {
    private static final String TAG = "HealthLife";

    public static int a;

    private d_2() {
    }

    public static StringBuilder a(String text) {
        return new StringBuilder(text);
    }

    public static void c(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void f(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    /** dp to whole pixels, rounded. */
    public static int d(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static int e(float dp) {
        return d(dp);
    }

    public static int e(int dp) {
        return d(dp);
    }
}
