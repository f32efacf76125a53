/*
 * A Single source that forwards each emitter to DeviceSDKProxy.runGetSilfiCurrentWatchface; its
 * reply callback discards whatever value it receives.
 */
package com.transsion.dalnolix.qiwo;

import io.flutter.plugins.camerax.GeneratedCameraXLibrary;

public final class DeviceSdkReplyListener implements io.reactivex.SingleOnSubscribe, GeneratedCameraXLibrary.d0_2.a_2 {
    @Override
    public final void subscribe(io.reactivex.SingleEmitter emitter) {
        DeviceSDKProxy.runGetSilfiCurrentWatchface(emitter);
    }

    @Override
    public final void reply(Object obj) {
    }
}
