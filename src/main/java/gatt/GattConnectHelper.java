package gatt;

import android.bluetooth.BluetoothGatt;

/**
 * Connects the device-log link over GATT or SPP and reports to its callbacks.
 */
public final class GattConnectHelper {
    private GattConnectHelper() {
    }

    public interface GattCallback {
        void onSppConnected();

        void onConnectFail();

        void onBleConnected(BluetoothGatt gatt);
    }

    public interface ServiceConnectCallback {
        void onServiceConnected();

        void onServiceConnectFail();
    }
}
