/*
 * Stand-in for Tencent Mars' xlog logger (not served): hands each line on to android.util.Log.
 */
package com.tencent.mars.xlog;

public final class Log {
    private Log() {
    }

    public static void i(String tag, String msg) {
        android.util.Log.i(tag, msg);
    }
}
