// Stand-in for com.jieli.jl_bt_ota.tool.DeviceReConnectManager of the JieLi OTA SDK (not available here): keeps the
// address to reconnect to after the watch restarts into its update mode; with no watch nothing reconnects.
package com.jieli.jl_bt_ota.tool;

import android.content.Context;

import com.jieli.jl_bt_ota.impl.BluetoothOTAManager;

public class DeviceReConnectManager {
    private String reconnectAddress;

    public DeviceReConnectManager(Context context, BluetoothOTAManager manager) {
    }

    public void setReconnectAddress(String address) {
        reconnectAddress = address;
    }

    public String getReconnectAddress() {
        return reconnectAddress;
    }
}
