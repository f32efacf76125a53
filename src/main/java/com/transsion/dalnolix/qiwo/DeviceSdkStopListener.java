package com.transsion.dalnolix.qiwo;

import ry.e_2;

public final class DeviceSdkStopListener implements e_2, io.flutter.plugins.camerax.u0_2 {
    /**
     * Empty body, so calling it has no effect; only b does work.
     */
    @Override
    public final void a() {
    }

    @Override
    public final void b(ry.c_2 emitter) {
        DeviceSDKProxy.getDeviceType2(emitter);
    }
}
