package log;

import android.util.Log;

/**
 * Log lines of the video pipeline, each with its tag.
 */
public final class VideoLog {
    private VideoLog() {
    }

    public static void debug(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void log(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void warn(String tag, String msg) {
        Log.w(tag, String.valueOf(msg));
    }
}
