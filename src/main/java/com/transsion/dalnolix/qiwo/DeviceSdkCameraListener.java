package com.transsion.dalnolix.qiwo;

import io.flutter.plugins.camerax.GeneratedCameraXLibrary;

public final class DeviceSdkCameraListener implements ry.m0_2, GeneratedCameraXLibrary.w0_2.a_2 {
    @Override
    public final void c(ry.k0_2 emitter) {
        DeviceSDKProxy.queryConnectDevice(emitter);
    }

    /**
     * The reply value is ignored. c forwards the emitter to DeviceSDKProxy.queryConnectDevice.
     */
    @Override
    public final void reply(Object obj) {
    }
}
