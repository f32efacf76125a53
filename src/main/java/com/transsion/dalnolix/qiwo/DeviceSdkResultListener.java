/*
 * A Single source that forwards each subscriber's emitter to
 * DeviceSDKProxy.invokeGetConnectDevice; the reply callback ignores its argument and returns.
 */
package com.transsion.dalnolix.qiwo;

import io.flutter.plugins.camerax.GeneratedCameraXLibrary;

public final class DeviceSdkResultListener implements io.reactivex.SingleOnSubscribe, GeneratedCameraXLibrary.l1_2.a_2 {
    @Override
    public final void subscribe(io.reactivex.SingleEmitter emitter) {
        DeviceSDKProxy.invokeGetConnectDevice(emitter);
    }

    @Override
    public final void reply(Object obj) {
    }
}
