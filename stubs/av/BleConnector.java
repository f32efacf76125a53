// Stand-in for the BLE connector of the Bluetooth connection SDK (shrunk name av.BleConnector),
// which links a device found by the scan: the watches connect through their drivers instead, so
// connect does nothing.
package av;

import android.content.Context;

public class BleConnector {
    public final String address;

    public BleConnector(String address, Context context) {
        this.address = address;
    }

    public void connect() {
    }
}
