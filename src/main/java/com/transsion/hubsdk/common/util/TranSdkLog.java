package com.transsion.hubsdk.common.util;

import android.util.Log;

/**
 * The hub SDK's log: every line goes to the Android log under the SDK's prefix.
 */
public final class TranSdkLog {
    private static final String PREFIX = "TranHubSdk-";

    private TranSdkLog() {
    }

    public static void d(String tag, String msg) {
        Log.d(PREFIX + tag, msg);
    }

    public static void i(String tag, String msg) {
        Log.i(PREFIX + tag, msg);
    }

    public static void w(String tag, String msg) {
        Log.w(PREFIX + tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(PREFIX + tag, msg);
    }
}
