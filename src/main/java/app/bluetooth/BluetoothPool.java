package app.bluetooth;

import com.prisavan.sdk.bluetoothsdk.core.bluetooth.Bluetooth;
import com.prisavan.sdk.bluetoothsdk.core.model.Device;

import java.util.HashMap;

/**
 * The watches the gateway holds a GATT link to, keyed by the device key (its address).
 */
public final class BluetoothPool {
    public final HashMap<String, Bluetooth> bluetoothMap = new HashMap<>();

    public synchronized Bluetooth get(Device device) {
        return device == null ? null : bluetoothMap.get(device.getKey());
    }

    public synchronized Bluetooth get(String key) {
        return key == null ? null : bluetoothMap.get(key);
    }

    public synchronized void put(Bluetooth bluetooth) {
        bluetoothMap.put(bluetooth.device.getKey(), bluetooth);
    }

    public synchronized void remove(Bluetooth bluetooth) {
        if (bluetooth != null && bluetoothMap.get(bluetooth.device.getKey()) == bluetooth) {
            bluetoothMap.remove(bluetooth.device.getKey());
        }
    }
}
