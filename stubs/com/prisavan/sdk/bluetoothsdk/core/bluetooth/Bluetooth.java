// Stand-in for com.prisavan.sdk.bluetoothsdk.core.bluetooth.Bluetooth of the watch vendor SDK (not available
// here): the GATT link to one watch. With no watch there is no GATT; disconnect closes one if it was set.
package com.prisavan.sdk.bluetoothsdk.core.bluetooth;

import android.bluetooth.BluetoothGatt;
import ble.callback2.ResultCallback;
import com.prisavan.sdk.bluetoothsdk.core.model.Device;

public class Bluetooth {
    public final Device device;
    public BluetoothGatt gatt;
    public ResultCallback requestCallback;
    public boolean isDisconnected;

    public Bluetooth(Device device) {
        this.device = device;
    }

    public synchronized void disconnect() {
        isDisconnected = true;
        if (gatt != null) {
            gatt.disconnect();
            gatt.close();
            gatt = null;
        }
    }
}
