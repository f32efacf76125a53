package app.log;

import android.util.Log;

/**
 * Debug logging under one tag.
 */
public final class Logu {
    private static final String TAG = "Logu";

    private Logu() {
    }

    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }
}
