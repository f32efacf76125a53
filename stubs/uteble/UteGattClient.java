package uteble;

import android.bluetooth.BluetoothGatt;

/** Stand-in for the UTE SDK's GATT client: no GATT link is opened here, so gatt stays null. */
public class UteGattClient {
    public BluetoothGatt gatt;
}
