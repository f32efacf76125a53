// Stand-in for the Wi-Fi/BLE connection of the Bluetooth connection SDK (shrunk name
// v90.WifiBleConnection): only the service UUID its advertisements carry, taken as the 0xFD35
// service that BleDeviceScanner scans for.
package v90;

import java.util.UUID;

public final class WifiBleConnection {
    public static final UUID SERVICE_UUID = UUID.fromString("0000FD35-0000-1000-8000-00805f9b34fb");

    private WifiBleConnection() {
    }
}
