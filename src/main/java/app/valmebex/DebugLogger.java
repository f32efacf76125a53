/*
 * Joins the tag and the message with no separator and writes the result through the given
 * LogUtil's logError.
 */
package app.valmebex;

import com.transsion.common.utils.LogUtil;

public final class DebugLogger {

    public static void logDebug(String mTag, String msg, LogUtil logUtil) {
        var builder = new StringBuilder(mTag);
        builder.append(msg);

        logUtil.logError(builder.toString());
    }
}
