package com.transsion.dalnolix.qiwo;

import com.google.android.gms.internal.clearcut.x2_2;
import com.realsil.sdk.dfu.exception.OtaException;

import io.reactivex.functions.Action;

public final class OtaErrorFactory implements Action {
    /**
     * Returns the exception instead of throwing it. format and args only feed the log.
     */
    public static OtaException createOtaException(String format, Object[] args, String message, int errorCode) {
        x2_2.i(String.format(format, args));
        return new OtaException(message, errorCode);
    }

    @Override
    public final void run() {
        DeviceSDKProxy.runRemovePairAction();
    }
}
