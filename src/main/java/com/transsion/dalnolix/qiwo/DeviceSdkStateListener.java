/*
 * A Completable source: subscribe passes each CompletableEmitter to
 * DeviceSDKProxy.runCompletableAction, and reply, required by the callback interface, discards its
 * value.
 */
package com.transsion.dalnolix.qiwo;

import io.flutter.plugins.camerax.GeneratedCameraXLibrary;

import io.reactivex.CompletableOnSubscribe;

public final class DeviceSdkStateListener implements CompletableOnSubscribe, GeneratedCameraXLibrary.f1_2.a_2 {
    @Override
    public final void subscribe(io.reactivex.CompletableEmitter emitter) {
        DeviceSDKProxy.runCompletableAction(emitter);
    }

    @Override
    public final void reply(Object obj) {
    }
}
