/*
 * Registered with the OTA manager by OtaController.startOta, it only forwards connection events to
 * the base callback and adds no behaviour of its own.
 */
package app.ota;

import android.bluetooth.BluetoothDevice;

import com.jieli.jl_bt_ota.interfaces.BtEventCallback;

public final class ConnectionEventCallback extends BtEventCallback
{
    @Override
    public final void onConnection(final BluetoothDevice bluetoothDevice, final int n) {
        super.onConnection(bluetoothDevice, n);
    }
}
