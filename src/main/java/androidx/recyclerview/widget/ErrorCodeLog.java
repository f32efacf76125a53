package androidx.recyclerview.widget;

import android.util.Log;

/**
 * Shared log helper: logs the text and the number joined, at error level.
 */
public final class ErrorCodeLog {
    public static void log(String prefix, int value, String tag) {
        Log.e(tag, prefix + value);
    }
}
