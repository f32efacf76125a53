package androidx.camera.camera2.internal;

import android.util.Log;

/** The account screens' debug log of a message and its value (a shrunk name the callers use). */
public final class w4_2 {
    public static void d(String message, String value, String tag) {
        Log.d(tag, message + value);
    }
}
