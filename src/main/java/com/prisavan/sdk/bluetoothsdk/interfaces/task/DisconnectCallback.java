package com.prisavan.sdk.bluetoothsdk.interfaces.task;

import androidx.datastore.core.okio.d_2;

import ble.callback.SuccessCallback;

public final class DisconnectCallback extends SuccessCallback {
    /**
     * Only logs once the disconnect after a failed 8001 write succeeds.
     */
    @Override
    public final void onSuccess() {
        d_2.b("8001 Sent failed: do disconnection");
    }
}
