package com.transsion.dalnolix.qiwo;

import io.flutter.plugins.camerax.GeneratedCameraXLibrary;

public final class DeviceSdkCallbackJ implements ry.m0_2, GeneratedCameraXLibrary.k_2.a_2 {
    @Override
    public final void c(ry.k0_2 emitter) {
        DeviceSDKProxy.runSingleQuery(emitter);
    }

    /**
     * The reply value is ignored. Only c does work, via DeviceSDKProxy.
     */
    @Override
    public final void reply(Object obj) {
    }
}
