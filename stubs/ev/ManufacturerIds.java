// Stand-in for the constants of the Bluetooth connection SDK (shrunk name ev.ManufacturerIds): the
// manufacturer id that BleDeviceScanner reads its advertisements under (0x0942).
package ev;

public final class ManufacturerIds {
    public static final int COMPANY_ID = 0x0942;

    private ManufacturerIds() {
    }
}
