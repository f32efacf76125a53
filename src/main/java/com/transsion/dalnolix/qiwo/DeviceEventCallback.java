/*
 * Serves as an RxJava Completable source whose subscribe passes the emitter to
 * DeviceSDKProxy.invokeCancelConnect; its reply method is empty, so any reply value is dropped.
 */
package com.transsion.dalnolix.qiwo;

import io.flutter.plugins.camerax.GeneratedCameraXLibrary;

import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableOnSubscribe;

public final class DeviceEventCallback implements CompletableOnSubscribe, GeneratedCameraXLibrary.f1_2.a_2 {

    public DeviceEventCallback() {
    }

    @Override
    public final void subscribe(CompletableEmitter completableEmitter) {
        DeviceSDKProxy.invokeCancelConnect(completableEmitter);
    }

    @Override
    public final void reply(Object object) {
    }
}
