package blelog;

import android.util.Log;

/** Stand-in for the UTE SDK's BLE logger (the vendor SDK: not rebuilt): writes to the Android log. */
public class BleLog {
    public static void log(String message) {
        Log.d("BleLog", message);
    }

    public static void d(String message) {
        Log.d("BleLog", message);
    }
}
