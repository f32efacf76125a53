/*
 * Holds the Android context and Bluetooth device for one connected session, along with a helper
 * object created with the session.
 */
package ble.connection;

import android.bluetooth.BluetoothDevice;
import android.content.Context;

import app.session.SessionHandler;

public final class BleDeviceSession implements SessionHandler {

    /**
     * Built eagerly and final, so each session keeps its own helper for its whole life.
     */
    public final BleHelper helper = new BleHelper();

    public final Context context;
    public final BluetoothDevice device;

    public BleDeviceSession(Context context, BluetoothDevice device) {
        this.context = context;
        this.device = device;
    }
}
