// Stand-in for com.jieli.otasdk.util.AppUtil of the JieLi OTA tools (not available here): looks up the remote
// device of a Bluetooth address.
package com.jieli.otasdk.util;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;

public class AppUtil {
    public static BluetoothDevice getBleDevice(String address) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null || address == null || !BluetoothAdapter.checkBluetoothAddress(address)) {
            return null;
        }
        return adapter.getRemoteDevice(address);
    }
}
