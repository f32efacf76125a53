package com.transsion.dalnolix.qiwo;

import io.flutter.plugins.camerax.GeneratedCameraXLibrary;

public final class DeviceSdkResultListener implements ry.m0_2, GeneratedCameraXLibrary.l1_2.a_2 {
    @Override
    public final void c(ry.k0_2 emitter) {
        DeviceSDKProxy.getConnectDevice2(emitter);
    }

    /**
     * The reply value is ignored. c forwards the emitter to DeviceSDKProxy.
     */
    @Override
    public final void reply(Object obj) {
    }
}
