package com.transsion.dalnolix.qiwo;

import com.google.android.gms.tasks.k_2;
import com.google.firebase.remoteconfig.internal.a_2;

import io.reactivex.CompletableOnSubscribe;

public final class DeviceSdkTaskListener implements io.reactivex.SingleOnSubscribe, com.google.android.gms.tasks.g_2, CompletableOnSubscribe {
    @Override
    public final com.google.android.gms.tasks.h_2 a(Object obj) {
        // Any other argument type throws ClassCastException here. The cast value itself is not
        // used.
        a_2.a_3 value = (a_2.a_3) obj;
        return k_2.e(null);
    }

    @Override
    public final void subscribe(io.reactivex.CompletableEmitter emitter) {
        DeviceSDKProxy.invokeDisconnect(emitter);
    }

    @Override
    public final void subscribe(io.reactivex.SingleEmitter emitter) {
        DeviceSDKProxy.runGetHeartrates(emitter);
    }
}
