/*
 * A Completable source that passes each subscriber's emitter to
 * DeviceSDKProxy.invokeGetDeviceType; a is implemented as a no-op.
 */
package com.transsion.dalnolix.qiwo;

import io.reactivex.CompletableOnSubscribe;

public final class DeviceSdkStopListener implements CompletableOnSubscribe, io.flutter.plugins.camerax.u0_2 {
    @Override
    public final void a() {
    }

    @Override
    public final void subscribe(io.reactivex.CompletableEmitter emitter) {
        DeviceSDKProxy.invokeGetDeviceType(emitter);
    }
}
