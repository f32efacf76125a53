package app.bluetooth;

import com.prisavan.sdk.bluetoothsdk.core.bluetooth.Bluetooth;

import java.util.Comparator;

/**
 * Orders the watches of the pool by their device key, so the hub picks the same current device
 * whatever order the pool's map gives.
 */
public final class BluetoothComparator implements Comparator<Bluetooth> {
    @Override
    public int compare(Bluetooth a, Bluetooth b) {
        return a.device.getKey().compareTo(b.device.getKey());
    }
}
