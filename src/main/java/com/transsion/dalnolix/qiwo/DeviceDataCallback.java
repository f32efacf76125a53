package com.transsion.dalnolix.qiwo;

import io.flutter.plugins.camerax.GeneratedCameraXLibrary;

import ry.c_2;
import ry.e_2;

/**
 * Holds no state. b passes the completable emitter to the phone-found subscription, and reply
 * drops the response.
 */
public final class DeviceDataCallback implements e_2, GeneratedCameraXLibrary.a_2.a_3 {

    public DeviceDataCallback() {
    }

    @Override
    public final void b(c_2 completableEmitter) {
        DeviceSDKProxy.subscribeNotifyPhoneFound(completableEmitter);
    }

    @Override
    public final void reply(Object object) {
    }
}
