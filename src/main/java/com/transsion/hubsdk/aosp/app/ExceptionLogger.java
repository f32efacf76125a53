/*
 * Writes an exception to the SDK error log, tagged with the given class name.
 */
package com.transsion.hubsdk.aosp.app;

import com.transsion.hubsdk.common.util.TranSdkLog;

public final class ExceptionLogger {
    public static void logException(String methodName, Exception e, String className) {
        // The message is the method name followed directly by the exception's text, with no
        // separator.
        TranSdkLog.e(className, new StringBuilder(methodName).append(e).toString());
    }
}
