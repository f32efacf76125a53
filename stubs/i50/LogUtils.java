// Stand-in for the log helper of the Bluetooth connection SDK (shrunk name i50.LogUtils): writes
// a flag with its label to the Android log.
package i50;

import android.util.Log;

public final class LogUtils {
    private LogUtils() {
    }

    public static void logBoolean(String label, boolean value) {
        Log.d("BleScan", label + value);
    }
}
