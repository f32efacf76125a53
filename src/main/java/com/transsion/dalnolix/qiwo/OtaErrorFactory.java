/*
 * Provides a helper that logs a formatted failure and builds an OtaException with a separate
 * message and code. It also provides an Action that calls DeviceSDKProxy.runRemovePairAction.
 */
package com.transsion.dalnolix.qiwo;

import com.google.android.gms.internal.clearcut.BtProfileLog;
import com.realsil.sdk.dfu.exception.OtaException;

import io.reactivex.functions.Action;

public final class OtaErrorFactory implements Action {
    /**
     * The exception is returned, not thrown, so the caller decides whether to throw it.
     */
    public static OtaException createOtaException(String format, Object[] args, String message, int errorCode) {
        BtProfileLog.failure(String.format(format, args));
        return new OtaException(message, errorCode);
    }

    @Override
    public final void run() {
        DeviceSDKProxy.runRemovePairAction();
    }
}
