/*
 * Holds the shared Bluetooth LE state: three GATT handles, the MTU (20 until changed) and the
 * protocol version. The one instance is reached through Holder.
 */
package ble.session;

import android.bluetooth.BluetoothGatt;

import com.caltenex.ble.conn.type.CRPProtocolVersion;

public final class BleSession {

    public BluetoothGatt gatt;
    public BluetoothGatt otaGatt;
    public BluetoothGatt notifyGatt;
    public int mtu = 20;

    public CRPProtocolVersion protocolVersion;

    public static final class Holder {
        public static final BleSession instance = new BleSession();
    }
}
