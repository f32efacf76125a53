package log;

import app.log.LogUtils2;

/**
 * The protocol's log helpers; they hand on to LogUtils2, which writes the same lines.
 */
public final class LogUtils {
    private LogUtils() {
    }

    public static void info(String msg) {
        LogUtils2.info(msg);
    }

    public static void infoWithTag(String msg, String tag) {
        LogUtils2.infoWithTag(msg, tag);
    }

    public static void debugWithTag(String msg, String tag) {
        LogUtils2.debugWithTag(msg, tag);
    }
}
