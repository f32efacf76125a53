// Stand-in for com.jieli.otasdk.tool.ota.ble.BleManager of the JieLi OTA tools (not available here): with no
// watch there is no link to close.
package com.jieli.otasdk.tool.ota.ble;

import android.bluetooth.BluetoothDevice;

public class BleManager {
    private static final BleManager INSTANCE = new BleManager();

    public static BleManager getInstance() {
        return INSTANCE;
    }

    public void disconnectBleDevice(BluetoothDevice device) {
    }
}
