package dfulog;

import android.util.Log;

/** Stand-in for the UTE SDK's update logger (the vendor SDK: not rebuilt): writes to the Android log. */
public class DfuLogger {
    public static void log(String message) {
        Log.d("DfuLogger", message);
    }

    public static void d(String message) {
        Log.d("DfuLogger", message);
    }
}
