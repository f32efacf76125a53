/*
 * Combines three callbacks: a does nothing, b returns the length of an Editable, and subscribe
 * hands a Single emitter to DeviceSDKProxy.runGetAllElectronicCard.
 */
package com.transsion.dalnolix.qiwo;

import android.text.Editable;

import com.google.android.material.textfield.TextInputLayout;

public final class DeviceInputWatcher implements io.reactivex.SingleOnSubscribe, TextInputLayout.h_2, io.flutter.plugins.camerax.o0_2 {
    @Override
    public final void a() {
    }

    @Override
    public final int b(Editable editable) {
        int ignored = TextInputLayout.f2;
        // A null Editable counts as length 0.
        if (editable != null) {
            return editable.length();
        }
        return 0;
    }

    @Override
    public final void subscribe(io.reactivex.SingleEmitter emitter) {
        DeviceSDKProxy.runGetAllElectronicCard(emitter);
    }
}
