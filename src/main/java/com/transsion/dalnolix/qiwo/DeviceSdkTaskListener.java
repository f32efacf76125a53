package com.transsion.dalnolix.qiwo;

import com.google.android.gms.tasks.k_2;
import com.google.firebase.remoteconfig.internal.a_2;

import ry.e_2;

public final class DeviceSdkTaskListener implements ry.m0_2, com.google.android.gms.tasks.g_2, e_2 {
    @Override
    public final com.google.android.gms.tasks.h_2 a(Object obj) {
        // Any other argument type throws ClassCastException here. The cast value itself is not
        // used.
        a_2.a_3 value = (a_2.a_3) obj;
        return k_2.e(null);
    }

    @Override
    public final void b(ry.c_2 emitter) {
        DeviceSDKProxy.disconnectDevice(emitter);
    }

    @Override
    public final void c(ry.k0_2 emitter) {
        DeviceSDKProxy.fetchHeartrates(emitter);
    }
}
