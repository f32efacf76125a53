// Stand-in for com.jieli.otasdk.tool.bluetooth.OnBTEventCallback of the JieLi OTA tools (not available here): the
// Bluetooth connection events.
package com.jieli.otasdk.tool.bluetooth;

import android.bluetooth.BluetoothDevice;

public abstract class OnBTEventCallback {
    public void onDeviceConnection(BluetoothDevice device, int profile, int state) {
    }
}
