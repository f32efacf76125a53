package androidx.core.text;

import android.util.Log;

/**
 * Logs text followed by a value under the given tag.
 */
public final class ProviderLog {
    private ProviderLog() {
    }

    public static void debug(String text, Object value, String tag) {
        Log.d(tag, text + value);
    }
}
