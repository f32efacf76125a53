package com.transsion.dalnolix.qiwo;

import io.flutter.plugins.camerax.GeneratedCameraXLibrary;

import ry.k0_2;
import ry.m0_2;

/**
 * Holds no state. c passes the single emitter to the workouts subscription, and reply discards the
 * result.
 */
public final class DeviceStatusCallback implements m0_2, GeneratedCameraXLibrary.z_2.a_2 {

    public DeviceStatusCallback() {
    }

    @Override
    public final void c(k0_2 singleEmitter) {
        DeviceSDKProxy.subscribeGetWorkouts(singleEmitter);
    }

    @Override
    public final void reply(Object object) {
    }
}
