package logging;

import android.util.Log;

/**
 * Ends a log line with one more piece and writes it at debug level.
 */
public final class LogHelper {
    private LogHelper() {
    }

    public static void appendAndLog(StringBuilder builder, String last, String tag) {
        Log.d(tag, builder.append(last).toString());
    }
}
