package com.transsion.dalnolix.qiwo;

import io.flutter.plugins.camerax.GeneratedCameraXLibrary;

import ry.c_2;
import ry.e_2;

/**
 * Holds no state. b hands the emitter to the cancel-connect subscription, and reply ignores
 * whatever comes back.
 */
public final class DeviceEventCallback implements e_2, GeneratedCameraXLibrary.f1_2.a_2 {

    public DeviceEventCallback() {
    }

    @Override
    public final void b(c_2 completableEmitter) {
        DeviceSDKProxy.subscribeCancelConnect(completableEmitter);
    }

    @Override
    public final void reply(Object object) {
    }
}
