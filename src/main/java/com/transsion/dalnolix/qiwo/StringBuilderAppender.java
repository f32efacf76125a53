/*
 * Offers a helper that appends a long and a suffix character and returns the builder's full text;
 * for instance, builder "id=", 5 and ';' give "id=5;". A Single source calls
 * DeviceSDKProxy.invokeGetBattery.
 */
package com.transsion.dalnolix.qiwo;

public final class StringBuilderAppender implements io.reactivex.SingleOnSubscribe {
    public static String appendLong(StringBuilder builder, long value, char suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    @Override
    public final void subscribe(io.reactivex.SingleEmitter emitter) {
        DeviceSDKProxy.invokeGetBattery(emitter);
    }
}
