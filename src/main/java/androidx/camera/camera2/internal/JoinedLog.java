package androidx.camera.camera2.internal;

import android.util.Log;

/**
 * Shared log helper: logs the two texts joined, at debug level.
 */
public final class JoinedLog {
    public static void debug(String prefix, String value, String tag) {
        Log.d(tag, prefix + value);
    }
}
