// Stands in for RxAndroidBle 3's RxBleClient (not served): the phone's BLE client. It hands out one
// RxBleDevice a MAC address, each a stand-in for the watch at that address.
package com.polidea.rxandroidble3;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class RxBleClient {
    private final Map<String, RxBleDevice> devices = new HashMap<>();

    public static RxBleClient create(Context context) {
        return new RxBleClient();
    }

    public synchronized RxBleDevice getBleDevice(String macAddress) {
        RxBleDevice device = devices.get(macAddress);
        if (device == null) {
            device = new RxBleDevice(macAddress);
            devices.put(macAddress, device);
        }
        return device;
    }
}
