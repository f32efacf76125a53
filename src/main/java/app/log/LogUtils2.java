/*
 * Provides static wrappers over android.util.Log at debug, info, warn and error levels. Most of
 * them use the fixed tag LogUtils unless a tag is passed. A null message is logged as the text
 * "null" instead of being handed to Log.
 */
package app.log;

import android.util.Log;

public final class LogUtils2 {
    public static void debugWithTag(Object obj, String tag) {
        Log.d(tag, obj != null ? obj.toString() : "null");
    }

    public static void debug(String msg) {
        Log.d("LogUtils", msg != null ? msg.toString() : "null");
    }

    public static void error(String msg) {
        Log.e("LogUtils", msg != null ? msg.toString() : "null");
    }

    public static void info(String msg) {
        Log.i("LogUtils", msg != null ? msg.toString() : "null");
    }

    public static void infoWithTag(String msg, String tag) {
        Log.i(tag, msg != null ? msg.toString() : "null");
    }

    /**
     * methodName is not null-checked, so a null argument throws NullPointerException from
     * toString().
     */
    public static void errorNotCalled(String methodName) {
        Log.e("LogUtils", "You should Call " + methodName.toString() + " first!");
    }

    public static void warn(String msg) {
        Log.w("LogUtils", msg != null ? msg.toString() : "null");
    }
}
