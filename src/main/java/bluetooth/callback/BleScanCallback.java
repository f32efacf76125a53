/*
 * Listener for Bluetooth scans: scanned devices with parsed messages, scan failures, and scanning
 * state changes flagged as BLE or not.
 */
package bluetooth.callback;

import android.bluetooth.BluetoothDevice;

import com.jieli.jl_bt_ota.model.BleScanMessage;

import bluetooth.model.BtMessage;

public interface BleScanCallback {
    void onDeviceScanned(BluetoothDevice device, BleScanMessage scanMessage);

    void onScanFailed(BtMessage message);

    void onScanStateChanged(boolean isBle, boolean isScanning);
}
