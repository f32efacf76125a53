// Stand-in for com.jieli.jl_bt_ota.interfaces.BtEventCallback of the JieLi OTA SDK (not available here): the
// upgrade engine's connection events.
package com.jieli.jl_bt_ota.interfaces;

import android.bluetooth.BluetoothDevice;

public abstract class BtEventCallback {
    public void onConnection(BluetoothDevice device, int status) {
    }
}
