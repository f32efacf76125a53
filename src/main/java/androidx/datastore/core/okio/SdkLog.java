package androidx.datastore.core.okio;

import android.util.Log;

/**
 * Info and error lines of the watch Bluetooth link, under the same tag as its other lines.
 */
public final class SdkLog {
    private static final String TAG = "BluetoothSDK";

    private SdkLog() {
    }

    public static void info(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void error(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
