package com.transsion.hubsdk.aosp.hardware.input;

import com.transsion.hubsdk.common.util.TranSdkLog;

/**
 * Logs a failed OS service call: the message followed by the exception.
 */
public final class ResultLogger {
    private ResultLogger() {
    }

    public static void logException(String msg, Exception e, String tag) {
        TranSdkLog.e(tag, msg + e);
    }

    public static void logError(String msg, Exception e, String tag) {
        TranSdkLog.e(tag, msg + e);
    }
}
