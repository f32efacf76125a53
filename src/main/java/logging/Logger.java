package logging;

import android.util.Log;

import java.util.Locale;

/**
 * Logger of the operation queue: printf-style lines at android.util.Log priorities.
 */
public final class Logger {
    private static final String TAG = "Queue";

    private Logger() {
    }

    public static boolean isLoggable(int priority) {
        return Log.isLoggable(TAG, priority);
    }

    public static void verbose(String format, Object... args) {
        Log.v(TAG, String.format(Locale.US, format, args));
    }

    public static void log(int priority, Throwable t, String msg) {
        Log.println(priority, TAG, msg + '\n' + Log.getStackTraceString(t));
    }
}
