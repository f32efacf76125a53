package transfer;

import android.util.Log;

/** Stand-in for the UTE SDK's transfer logger (the vendor SDK: not rebuilt): writes to the Android log. */
public class TransferLogger {
    public static void log(String message) {
        Log.d("TransferLogger", message);
    }

    public static void d(String message) {
        Log.d("TransferLogger", message);
    }
}
