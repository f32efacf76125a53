/*
 * An Rx Consumer that prints the stack trace of each Throwable it receives. It also holds two
 * static helpers that log a prefix followed by a boolean through LogUtil.INSTANCE, one at info
 * level and one at debug level.
 */
package com.transsion.common.api;

import com.transsion.common.utils.LogUtil;

import io.reactivex.rxjava3.functions.Consumer;

public final class ErrorLogConsumer implements Consumer {
    public static void logInfo(String prefix, boolean value, LogUtil logger) {
        String message = new StringBuilder(prefix).append(value).toString();
        LogUtil.INSTANCE.logInfo(message);
    }

    public static void logBooleanDebug(String prefix, boolean value, LogUtil logger) {
        LogUtil.INSTANCE.logDebug(prefix + value);
    }

    @Override
    public void accept(Object throwable) {
        ((Throwable) throwable).printStackTrace();
    }
}
