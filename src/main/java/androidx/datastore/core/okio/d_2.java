package androidx.datastore.core.okio;

import android.util.Log;

/**
 * Log lines of the watch Bluetooth link under one tag: a and c info, b debug (the bytes sent and
 * received), d errors. a (the field) is set once the link's logging is switched on.
 */
public final class d_2 {
    private static final String TAG = "BluetoothSDK";

    public static boolean a;

    private d_2() {
    }

    public static void a(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void b(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void c(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void d(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
