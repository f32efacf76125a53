/*
 * Success callback that only logs a debug line; TaskWriteCallback passes it to the disconnect made
 * after a write fails with code 102.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.task;

import androidx.datastore.core.okio.BluetoothSdkLog;

import ble.callback.SuccessCallback;

public final class DisconnectCallback extends SuccessCallback {
    @Override
    public final void onSuccess() {
        BluetoothSdkLog.debug("8001 Sent failed: do disconnection");
    }
}
