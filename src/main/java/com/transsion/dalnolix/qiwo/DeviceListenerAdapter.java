package com.transsion.dalnolix.qiwo;

import io.flutter.plugins.camerax.g0_2;

import ry.k0_2;
import ry.m0_2;

/**
 * c forwards the single emitter to the alarm query. a does nothing.
 */
public final class DeviceListenerAdapter implements m0_2, g0_2 {

    public DeviceListenerAdapter() {
    }

    @Override
    public void a() {
    }

    @Override
    public void c(k0_2 singleEmitter) {
        DeviceSDKProxy.subscribeGetAlarms(singleEmitter);
    }
}
