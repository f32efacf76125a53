package com.transsion.common.flutter;

import com.transsion.common.utils.LogUtil;

/** Logs a label joined with a value at info level. */
public final class LogJoiner {
    private LogJoiner() {
    }

    public static void logJoined(String label, Object value, LogUtil logger) {
        logger.logInfo(label + value);
    }
}
