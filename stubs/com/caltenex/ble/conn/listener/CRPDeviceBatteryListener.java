// Stand-in for com.caltenex.ble.conn.listener.CRPDeviceBatteryListener of the watch vendor SDK (not available here); members as its callers use them.
package com.caltenex.ble.conn.listener;

public interface CRPDeviceBatteryListener {
    void onDeviceBattery(int battery);
    void onSubscribe(boolean isEnabled);
}
