/*
 * Offers a static helper that logs a DFU failure and returns its error code, and a Consumer that
 * passes each Throwable to DeviceSDKProxy.handleError.
 */
package com.transsion.dalnolix.qiwo;

import com.google.android.gms.internal.clearcut.BtProfileLog;
import com.realsil.sdk.dfu.DfuException;

import m0.k_2;

public final class DfuErrorReporter implements io.reactivex.rxjava3.functions.Consumer {
    /**
     * Appends k_2.f of value, the text and the exception to builder, then logs the whole builder.
     * Any earlier contents of builder are therefore part of the log.
     */
    public static int reportDfuError(int value, StringBuilder builder, String text, DfuException e) {
        builder.append(k_2.f(value));
        builder.append(text);
        builder.append(e.toString());
        BtProfileLog.failure(builder.toString());
        return e.getErrCode();
    }

    @Override
    public final void accept(Object obj) {
        Throwable it = (Throwable) obj;
        DeviceSDKProxy.handleError(it);
    }
}
