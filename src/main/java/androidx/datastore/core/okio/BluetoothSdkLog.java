package androidx.datastore.core.okio;

import android.util.Log;

import app.log2.Logger2;

/**
 * Log lines of the watch Bluetooth link: a and c info, b debug (the bytes sent and received),
 * d errors. They go to the logger the app installs in b, or to logcat while none is installed.
 * a (the field) is set once the link's logging is switched on.
 */
public final class BluetoothSdkLog {
    private static final String TAG = "BluetoothSDK";

    public static boolean a;
    public static Logger2 b;

    private BluetoothSdkLog() {
    }

    public static void a(String msg) {
        c(msg);
    }

    public static void b(String msg) {
        if (b != null) {
            b.d(msg);
        } else {
            Log.d(TAG, String.valueOf(msg));
        }
    }

    public static void c(String msg) {
        if (b != null) {
            b.i(msg);
        } else {
            Log.i(TAG, String.valueOf(msg));
        }
    }

    public static void d(String msg) {
        if (b != null) {
            b.e(msg);
        } else {
            Log.e(TAG, String.valueOf(msg));
        }
    }
}
