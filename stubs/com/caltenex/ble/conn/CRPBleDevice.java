// Stand-in for com.caltenex.ble.conn.CRPBleDevice of the watch vendor SDK (not available here); only the members its callers use.
package com.caltenex.ble.conn;

public class CRPBleDevice {
    private int bluetoothDevice;

    public int getBluetoothDevice() {
        return bluetoothDevice;
    }

    public void setBluetoothDevice(int bluetoothDevice) {
        this.bluetoothDevice = bluetoothDevice;
    }

    public int disconnect() {
        return 0;
    }
}
