/*
 * Small helpers. One builds a RequestBuilder for a path and returns the result of prepare(). The
 * others turn a value into text with String.valueOf, so null becomes "null", and log the prefix
 * plus that text at debug level.
 */
package com.transsion.common.api;

import com.transsion.common.utils.LogUtil;

import request.RequestBuilder;

public final class StringLogHelper {
    public static RequestBuilder createRequest(String path) {
        return new RequestBuilder(path).prepare();
    }

    public static void logDebug(String prefix, String value, LogUtil logger) {
        String message = new StringBuilder(prefix).append(value).toString();
        LogUtil.INSTANCE.logDebug(message);
    }

    public static void log(String prefix, Object value, LogUtil logger) {
        logDebug(prefix, String.valueOf(value), logger);
    }

    public static void logConcat(String prefix, Object value, LogUtil logger) {
        logDebug(prefix, String.valueOf(value), logger);
    }
}
