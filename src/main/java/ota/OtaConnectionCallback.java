/*
 * Watches the connection during an update and fails the run when the link drops before 90 % of
 * totalBytes has been sent.
 */
package ota;

import android.bluetooth.BluetoothAdapter;

import app.ble.connect.BleConnectionHub;

import device.callback.ConnectionListener;

import gateway.BleGateway;

public final class OtaConnectionCallback extends ConnectionListener {
    public final OtaManager manager;

    public OtaConnectionCallback(OtaManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onConnectionStateChange(boolean connected) {
        OtaManager manager = this.manager;
        float progress = (float) ((float) manager.sentBytes / (manager.totalBytes * 1.0));
        // Example: 950 of 1000 bytes gives 0.95, so a drop at that point is ignored.
        if (!connected && progress < 0.9d) {
            BleGateway gattApiRx = BleConnectionHub.gateway;
            BluetoothAdapter bluetoothAdapter = gattApiRx.adapter;
            // Reports 13 if the Bluetooth adapter is still on, and 9 if it is off or absent.
            manager.fail(bluetoothAdapter != null && bluetoothAdapter.isEnabled() ? 13 : 9);
        }
    }
}
