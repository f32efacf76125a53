/*
 * Logs msg with the text of flag ("true" or "false") appended directly after it, at info level
 * under the given tag.
 */
package com.transsion.hubsdk.core.app;

import com.transsion.hubsdk.common.util.TranSdkLog;

public final class LogHelper {
    public static void logWithFlag(String msg, boolean flag, String tag) {
        StringBuilder stringBuilder = new StringBuilder(msg);
        stringBuilder.append(flag);
        TranSdkLog.i(tag, stringBuilder.toString());
    }
}
