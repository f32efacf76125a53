/*
 * Listener for a device firmware update: progress, status messages, and a final success/finished
 * result.
 */
package bluetooth.callback;

import android.bluetooth.BluetoothDevice;

import bluetooth.model.BtMessage;

public interface BtOtaCallback {
    void onOtaMessage(BluetoothDevice device, BtMessage message);

    void onOtaProgress(BluetoothDevice device, int progress);

    void onOtaResult(boolean success, boolean finished);
}
