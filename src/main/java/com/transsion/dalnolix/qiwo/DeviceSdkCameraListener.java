package com.transsion.dalnolix.qiwo;

import io.flutter.plugins.camerax.GeneratedCameraXLibrary;

public final class DeviceSdkCameraListener implements io.reactivex.SingleOnSubscribe, GeneratedCameraXLibrary.w0_2.a_2 {
    @Override
    public final void subscribe(io.reactivex.SingleEmitter emitter) {
        DeviceSDKProxy.runGetConnectDeviceFollowUp(emitter);
    }

    /**
     * The reply value is ignored. subscribe forwards the emitter to DeviceSDKProxy.runGetConnectDeviceFollowUp.
     */
    @Override
    public final void reply(Object obj) {
    }
}
