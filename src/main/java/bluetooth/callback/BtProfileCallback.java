/*
 * Listener for Bluetooth profile events: per-device ACL, bond and connection state changes,
 * profile proxy connection changes, and UUIDs discovered on a device.
 */
package bluetooth.callback;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothProfile;
import android.os.ParcelUuid;

public interface BtProfileCallback {
    void onAclStateChanged(BluetoothDevice device, int state);

    void onBondStateChanged(BluetoothDevice device, int state);

    void onConnectionStateChanged(BluetoothDevice device, int state);

    void onProfileServiceChanged(boolean connected, int profile, BluetoothProfile proxy);

    void onServiceDiscovered(BluetoothDevice device, ParcelUuid[] uuids);
}
