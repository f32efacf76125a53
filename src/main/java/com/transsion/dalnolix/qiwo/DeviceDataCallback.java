/*
 * Acts as an RxJava Completable source by handing each subscriber's emitter straight to
 * DeviceSDKProxy.invokePhoneFound; the Flutter reply callback discards whatever value arrives.
 */
package com.transsion.dalnolix.qiwo;

import io.flutter.plugins.camerax.GeneratedCameraXLibrary;

import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableOnSubscribe;

public final class DeviceDataCallback implements CompletableOnSubscribe, GeneratedCameraXLibrary.a_2.a_3 {

    public DeviceDataCallback() {
    }

    @Override
    public final void subscribe(CompletableEmitter completableEmitter) {
        DeviceSDKProxy.invokePhoneFound(completableEmitter);
    }

    @Override
    public final void reply(Object object) {
    }
}
