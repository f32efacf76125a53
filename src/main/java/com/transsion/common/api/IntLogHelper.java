/*
 * Appends an int's decimal text to a prefix and writes it as a debug message through
 * LogUtil.INSTANCE.
 */
package com.transsion.common.api;

import com.transsion.common.utils.LogUtil;

public final class IntLogHelper {
    public static void logDebug(String prefix, int value, LogUtil logger) {
        String message = new StringBuilder(prefix).append(value).toString();
        LogUtil.INSTANCE.logDebug(message);
    }
}
