package logging;

import android.util.Log;

/**
 * Logs the start-up steps: log and error under one tag, or log(priority, tag, msg).
 */
public final class ResultLogger {
    private static final String TAG = "ResultLogger";

    private ResultLogger() {
    }

    public static void log(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void log(int priority, String tag, String msg) {
        Log.println(priority, tag, String.valueOf(msg));
    }

    public static void error(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
