// Stand-in for the Kolun OS service SDK's logger (com.transsion.kolun.util.KolunLog): writes to the
// Android log.
package com.transsion.kolun.util;

import android.util.Log;

public final class KolunLog {
    private KolunLog() {
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void w(String tag, String msg) {
        Log.w(tag, msg);
    }

    public static void w(String tag, String msg, Throwable tr) {
        Log.w(tag, msg, tr);
    }
}
