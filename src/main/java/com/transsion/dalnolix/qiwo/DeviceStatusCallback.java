/*
 * Serves as an RxJava Single source: subscribe hands the emitter to
 * DeviceSDKProxy.invokeGetWorkouts, and the reply callback ignores the object it receives.
 */
package com.transsion.dalnolix.qiwo;

import io.flutter.plugins.camerax.GeneratedCameraXLibrary;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

public final class DeviceStatusCallback implements SingleOnSubscribe, GeneratedCameraXLibrary.z_2.a_2 {

    public DeviceStatusCallback() {
    }

    @Override
    public final void subscribe(SingleEmitter singleEmitter) {
        DeviceSDKProxy.invokeGetWorkouts(singleEmitter);
    }

    @Override
    public final void reply(Object object) {
    }
}
