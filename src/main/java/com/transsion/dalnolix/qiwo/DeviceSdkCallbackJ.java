/*
 * A Single source that passes each subscriber's emitter to DeviceSDKProxy.runSingleQuery; reply
 * ignores whatever value it receives.
 */
package com.transsion.dalnolix.qiwo;

import io.flutter.plugins.camerax.GeneratedCameraXLibrary;

public final class DeviceSdkCallbackJ implements io.reactivex.SingleOnSubscribe, GeneratedCameraXLibrary.k_2.a_2 {
    @Override
    public final void subscribe(io.reactivex.SingleEmitter emitter) {
        DeviceSDKProxy.runSingleQuery(emitter);
    }

    @Override
    public final void reply(Object obj) {
    }
}
