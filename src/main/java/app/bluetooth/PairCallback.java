/*
 * Adapts a DeviceCallback to pairing. A success starts BluetoothConnector.startPairing with the
 * Android device and TaskCallback given to the constructor, ignoring the Device passed in. A
 * failure passes its code straight to that TaskCallback, so both paths end at the same callback.
 */
package app.bluetooth;

import android.bluetooth.BluetoothDevice;

import com.prisavan.sdk.bluetoothsdk.core.model.Device;

import app.ble.connect.BleConnectionHub;

import ble.callback.DeviceCallback;

import device.callback.TaskCallback;

public final class PairCallback extends DeviceCallback {
    public final BluetoothConnector connector;
    public final BluetoothDevice device;
    public final TaskCallback callback;

    public PairCallback(BluetoothConnector connector, BluetoothDevice device, TaskCallback callback) {
        this.connector = connector;
        this.device = device;
        this.callback = callback;
    }

    @Override // ble.callback.DeviceCallback
    public final void onFail(int i) {
        this.callback.onFail(i);
    }

    @Override // ble.callback.DeviceCallback
    public final void onSuccess(Device device) {
        this.connector.startPairing(this.device, this.callback);
    }
}
