/*
 * A Single source whose subscribe forwards each emitter to DeviceSDKProxy.runGetSocialAppSwitches;
 * reply, needed by the two callback interfaces, ignores its value.
 */
package com.transsion.dalnolix.qiwo;

import io.flutter.plugins.camerax.GeneratedCameraXLibrary;

import oq.e_2;

public final class DeviceSdkFilterListener implements io.reactivex.SingleOnSubscribe, GeneratedCameraXLibrary.k_2.a_2, e_2.b_2 {
    @Override
    public final void subscribe(io.reactivex.SingleEmitter emitter) {
        DeviceSDKProxy.runGetSocialAppSwitches(emitter);
    }

    @Override
    public final void reply(Object obj) {
    }
}
