// Stand-in for com.caltenex.ble.conn.CRPBleDevice of the watch vendor SDK (not available here): one watch by its
// address. Connecting gives a connection that accepts commands and answers nothing (there is no watch).
package com.caltenex.ble.conn;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;

public class CRPBleDevice {
    private final String address;
    private CRPBleConnection connection;

    public CRPBleDevice(String address) {
        this.address = address;
    }

    public BluetoothDevice getBluetoothDevice() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        return adapter == null || address == null ? null : adapter.getRemoteDevice(address);
    }

    public CRPBleConnection connect() {
        if (connection == null) {
            connection = new CRPBleConnection() {
            };
        }
        return connection;
    }

    public void disconnect() {
        connection = null;
    }
}
