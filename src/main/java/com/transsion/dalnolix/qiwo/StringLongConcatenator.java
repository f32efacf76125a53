/*
 * Provides concat, which joins a prefix and a long, so that "v" and 3 give "v3". A Single source
 * calls DeviceSDKProxy.subscribeGetSedentaryReminder.
 */
package com.transsion.dalnolix.qiwo;

public final class StringLongConcatenator implements io.reactivex.SingleOnSubscribe {
    public static String concat(String prefix, long value) {
        return new StringBuilder(prefix).append(value).toString();
    }

    @Override
    public final void subscribe(io.reactivex.SingleEmitter emitter) {
        DeviceSDKProxy.subscribeGetSedentaryReminder(emitter);
    }
}
