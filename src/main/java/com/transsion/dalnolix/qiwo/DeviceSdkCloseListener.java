package com.transsion.dalnolix.qiwo;

import io.flutter.plugins.camerax.h0_2;

public final class DeviceSdkCloseListener implements ry.m0_2, h0_2 {
    /**
     * Empty body. Only c does work, forwarding the emitter to DeviceSDKProxy.
     */
    @Override
    public final void a() {
    }

    @Override
    public final void c(ry.k0_2 emitter) {
        DeviceSDKProxy.getTimeFormat2(emitter);
    }
}
