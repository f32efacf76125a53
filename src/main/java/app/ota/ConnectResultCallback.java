/*
 * Acts on the response code this JLNotifyCallbacks instance receives after GattServiceCallback's
 * client call. On success it asks the controller's Bluetooth client for a 247-byte MTU on the same
 * device address, and MtuResponseCallback only logs what is granted. Notify payloads are ignored.
 */
package app.ota;

import android.util.Log;

import ble.JLNotifyCallbacks;
import com.inuker.bluetooth.library.BluetoothClient;

import java.util.UUID;

public final class ConnectResultCallback implements JLNotifyCallbacks
{
    public final GattServiceCallback connectCallback;

    public ConnectResultCallback(final GattServiceCallback connectCallback) {
        this.connectCallback = connectCallback;
    }

    @Override
    public final void onNotify(final UUID uuid, final UUID uuid2, final byte[] array) {
    }

    @Override
    public final void onResponse(final int n) {
        // Only code 0 counts as success; with any other code no MTU request is sent and nothing
        // else happens.
        if (n == 0) {
            boolean b = OtaController.otaInProgress;
            Log.i("i", "杰理通知打开成功->申请MTU");
            final GattServiceCallback connectCallback = this.connectCallback;
            final BluetoothClient bleClient = connectCallback.controller.bleClient;
            final MtuResponseCallback callback = new MtuResponseCallback();
            bleClient.requestMtu(connectCallback.deviceAddress, 247, callback);
        }
    }
}
