/*
 * Serves as an RxJava Single source that forwards each subscriber's emitter to
 * DeviceSDKProxy.invokeGetAlarms, while the interface method a does nothing.
 */
package com.transsion.dalnolix.qiwo;

import io.flutter.plugins.camerax.g0_2;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

public final class DeviceListenerAdapter implements SingleOnSubscribe, g0_2 {

    public DeviceListenerAdapter() {
    }

    @Override
    public void a() {
    }

    @Override
    public void subscribe(SingleEmitter singleEmitter) {
        DeviceSDKProxy.invokeGetAlarms(singleEmitter);
    }
}
