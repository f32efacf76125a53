package com.transsion.common.api;

import com.transsion.common.utils.LogUtil;

public final class LogIntConcat {
    /**
     * The logger parameter is unused; output goes through static LogUtil.logDebug.
     */
    public static void logInt(String prefix, int value, LogUtil logger) {
        LogUtil.INSTANCE.logDebug(prefix + value);
    }
}
