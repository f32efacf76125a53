package logging;

import android.util.Log;

/**
 * Error lines under one tag.
 */
public final class ErrorLog {
    private ErrorLog() {
    }

    public static void log(String msg) {
        Log.e("ErrorLog", String.valueOf(msg));
    }
}
