package com.transsion.common.api;

import com.transsion.common.utils.LogUtil;

public final class LogStringConcat {
    /**
     * The logger parameter is unused; output goes through static LogUtil.logDebug.
     */
    public static void logConcat(String prefix, String value, LogUtil logger) {
        LogUtil.INSTANCE.logDebug(prefix + value);
    }
}
