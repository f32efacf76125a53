/*
 * Writes one debug line of message plus number under the tag, e.g. ("code = ", 5) logs "code = 5".
 */
package app.login.listener;

import android.util.Log;

public final class LogHelper {
    public static void logWithNumber(String message, int number, String tag) {
        Log.d(tag, message + number);
    }
}
