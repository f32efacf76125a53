// Stands in for RxAndroidBle 3's discovered services of a watch (RxBleDeviceServices, not served;
// the name the first commit gives it): the GATT services the watch answered discovery with.
package lk;

import android.bluetooth.BluetoothGattService;

import java.util.List;
import java.util.UUID;

public final class ConnectionRequest {
    private final List<BluetoothGattService> services;

    public ConnectionRequest(List<BluetoothGattService> services) {
        this.services = services;
    }

    /** The service of that UUID, or null when the watch has none. */
    public BluetoothGattService getService(UUID uuid) {
        for (BluetoothGattService service : services) {
            if (service.getUuid().equals(uuid)) {
                return service;
            }
        }
        return null;
    }
}
