package com.transsion.common.api;

import com.transsion.common.utils.LogUtil;

public final class LogBooleanConcat {
    /**
     * The logger parameter is unused; output goes through static LogUtil.logDebug.
     */
    public static void logBoolean(String prefix, boolean value, LogUtil logger) {
        LogUtil.INSTANCE.logDebug(prefix + value);
    }
}
