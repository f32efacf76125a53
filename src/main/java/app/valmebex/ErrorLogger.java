/*
 * Joins the tag and the message with no separator and writes the result through the given
 * LogUtil's logWarn.
 */
package app.valmebex;

import com.transsion.common.utils.LogUtil;

public final class ErrorLogger {

    public static void logError(String mTag, String msg, LogUtil logUtil) {
        var builder = new StringBuilder(mTag);
        builder.append(msg);

        logUtil.logWarn(builder.toString());
    }
}
