package androidx.datastore.core.okio;

import android.util.Log;

import app.log2.Logger2;

/**
 * Log lines of the watch Bluetooth link: log and info at info level, debug (the bytes sent and received),
 * error. They go to the logger the app installs in logger, or to logcat while none is installed.
 * enabled is set once the link's logging is switched on.
 */
public final class BluetoothSdkLog {
    private static final String TAG = "BluetoothSDK";

    public static boolean enabled;
    public static Logger2 logger;

    private BluetoothSdkLog() {
    }

    public static void log(String msg) {
        info(msg);
    }

    public static void debug(String msg) {
        if (logger != null) {
            logger.d(msg);
        } else {
            Log.d(TAG, String.valueOf(msg));
        }
    }

    public static void info(String msg) {
        if (logger != null) {
            logger.i(msg);
        } else {
            Log.i(TAG, String.valueOf(msg));
        }
    }

    public static void error(String msg) {
        if (logger != null) {
            logger.e(msg);
        } else {
            Log.e(TAG, String.valueOf(msg));
        }
    }
}
