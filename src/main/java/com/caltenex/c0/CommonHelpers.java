package com.caltenex.c0;

import android.content.res.Resources;
import android.util.Log;

/**
 * Small shared helpers: the account server mode, a builder opened with a text, log lines under
 * one tag, and dp to px on the device's screen density.
 */
public final class CommonHelpers {
    private static final String TAG = "HealthLife";

    public static int serverMode;

    private CommonHelpers() {
    }

    public static StringBuilder builder(String text) {
        return new StringBuilder(text);
    }

    public static void info(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void error(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    /** dp to whole pixels, rounded. */
    public static int dpToPx(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static int toPixels(float dp) {
        return dpToPx(dp);
    }

    public static int toPixels(int dp) {
        return dpToPx(dp);
    }
}
