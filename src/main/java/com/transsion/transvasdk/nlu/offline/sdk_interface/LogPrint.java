package com.transsion.transvasdk.nlu.offline.sdk_interface;

import android.util.Log;

/**
 * Logging of the offline NLU.
 */
public class LogPrint {
    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
