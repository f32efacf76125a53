/*
 * A Single source that gives each subscriber's emitter to DeviceSDKProxy.invokeGetTimeFormat; a
 * does nothing.
 */
package com.transsion.dalnolix.qiwo;

import io.flutter.plugins.camerax.h0_2;

public final class DeviceSdkCloseListener implements io.reactivex.SingleOnSubscribe, h0_2 {
    @Override
    public final void a() {
    }

    @Override
    public final void subscribe(io.reactivex.SingleEmitter emitter) {
        DeviceSDKProxy.invokeGetTimeFormat(emitter);
    }
}
