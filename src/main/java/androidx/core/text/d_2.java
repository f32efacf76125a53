package androidx.core.text;

import android.util.Log;

/**
 * Logs text followed by a value under the given tag.
 */
public final class d_2 {
    private d_2() {
    }

    public static void b(String text, Object value, String tag) {
        Log.d(tag, text + value);
    }
}
