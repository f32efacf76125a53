// Stand-in for com.jieli.otasdk.tool.bluetooth.BluetoothHelper of the JieLi OTA tools (not available here): the
// BLE link to the watch. With no watch there is nothing to connect: no device is connected and a connect request
// is refused.
package com.jieli.otasdk.tool.bluetooth;

import android.bluetooth.BluetoothDevice;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class BluetoothHelper {
    private static final BluetoothHelper INSTANCE = new BluetoothHelper();
    private final List<OnBTEventCallback> callbacks = new CopyOnWriteArrayList<>();

    public static BluetoothHelper getInstance() {
        return INSTANCE;
    }

    public void registerCallback(OnBTEventCallback callback) {
        callbacks.add(callback);
    }

    public void unregisterCallback(OnBTEventCallback callback) {
        callbacks.remove(callback);
    }

    public BluetoothDevice getConnectedDevice() {
        return null;
    }

    public boolean connectBleDevice(BluetoothDevice device) {
        return false;
    }
}
