/*
 * Appends an int to a message builder and logs it at debug level.
 */
package app.account.contact;

import android.util.Log;

public final class LogHelper {
    public static void appendAndLog(StringBuilder sb, int value, String tag) {
        sb.append(value);
        Log.d(tag, sb.toString());
    }
}
