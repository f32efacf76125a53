package logutil;

import android.util.Log;

public final class LogHelper {
    /**
     * Appends message to the caller's builder, which is modified, and logs the whole text at debug
     * level.
     */
    public static void appendAndLog(StringBuilder sb, String message, String tag) {
        sb.append(message);
        Log.d(tag, sb.toString());
    }
}
