/*
 * Listener for per-device GATT events: characteristic changes, read status per UUID, and service
 * discovery.
 */
package bluetooth.callback;

import android.bluetooth.BluetoothDevice;

import java.util.UUID;

public interface BtGattCallback {
    void onCharacteristicChanged(BluetoothDevice device, UUID uuid, byte[] value);

    void onCharacteristicRead(BluetoothDevice device, UUID uuid, int status);

    void onServicesDiscovered(BluetoothDevice device);
}
