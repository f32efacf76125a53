package androidx.camera.camera2.internal;

import android.util.Log;

/**
 * Shrunk name of a shared log helper: logs the two texts joined, at debug level.
 */
public final class w4_2 {
    public static void d(String prefix, String value, String tag) {
        Log.d(tag, prefix + value);
    }
}
