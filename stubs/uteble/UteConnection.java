package uteble;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.content.Context;

import app.ble.callback.ConnectStateListener;

/**
 * Stand-in for the UTE SDK's BLE connection (a device: not rebuilt). It reports link states to its
 * listener: 1 while connecting, 0 once disconnected. No watch answers here, so it never reports 2.
 */
public class UteConnection {
    private final BluetoothManager bluetoothManager;
    public ConnectStateListener connectListener;
    public DataCallback dataCallback;
    BluetoothDevice device;

    public UteConnection(Context context) {
        this.bluetoothManager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
    }

    public void setConnectListener(ConnectStateListener listener) {
        this.connectListener = listener;
    }

    public void setDataCallback(DataCallback callback) {
        this.dataCallback = callback;
    }

    public BluetoothDevice getDevice() {
        return device;
    }

    public BluetoothManager getBluetoothManager() {
        return bluetoothManager;
    }

    void report(int state) {
        if (connectListener != null) {
            connectListener.onConnectStateChange(state);
        }
    }
}
