package com.transsion.dalnolix.qiwo;

import io.flutter.plugins.camerax.GeneratedCameraXLibrary;

import ry.e_2;

public final class DeviceSdkStateListener implements e_2, GeneratedCameraXLibrary.f1_2.a_2 {
    @Override
    public final void b(ry.c_2 emitter) {
        DeviceSDKProxy.runCompletableAction(emitter);
    }

    /**
     * The reply value is ignored. b hands the emitter to DeviceSDKProxy.runCompletableAction.
     */
    @Override
    public final void reply(Object obj) {
    }
}
