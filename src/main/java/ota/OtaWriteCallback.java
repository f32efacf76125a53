/*
 * Turns the result of one chunk write into the ActionDoneCallback that sendQueue supplies: any
 * returned data counts as success and lets the next chunk go, while an error stops the run.
 */
package ota;

import com.prisavan.sdk.bluetoothsdk.core.exception.BleException;

import app.ble.connect.BleConnectionHub;

import ble.callback2.ErrorDataCallback;

import device.callback.ActionDoneCallback;

public final class OtaWriteCallback extends ErrorDataCallback {
    public final ActionDoneCallback callback;
    public final OtaManager manager;

    public OtaWriteCallback(OtaManager manager, ActionDoneCallback actionDoneCallback) {
        this.manager = manager;
        this.callback = actionDoneCallback;
    }

    @Override
    public final void onError(BleException bleException) {
        this.manager.running = false;
        int i = BleConnectionHub.isDeviceConnected() ? 1010 : 13;
        this.callback.onFail(i);
        // The sendQueue callback's onFail already calls fail, so this second call finds listener
        // cleared and notifies no one again.
        this.manager.fail(i);
    }

    @Override
    public final void onData(byte[] value) {
        this.callback.onSuccess();
    }
}
