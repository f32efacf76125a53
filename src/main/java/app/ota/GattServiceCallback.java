/*
 * Handles the outcome of the BLE connect started by TargetScanListener. On code 0 it tells the
 * controller's listener the device is ready and clears the RCSP auth handler's authenticated flag.
 * It then passes the service and write-characteristic UUIDs to the client, with a
 * ConnectResultCallback that continues to the MTU request. Any other code reports
 * onDeviceConnectFailed.
 */
package app.ota;

import ble.auth.RcspAuthHandler;
import bleresponse.ConnectCallback;
import com.inuker.bluetooth.library.BluetoothClient;

import java.util.UUID;

public final class GattServiceCallback implements ConnectCallback
{
    public final OtaController controller;
    public final String deviceAddress;

    public GattServiceCallback(final OtaController controller, final String deviceAddress) {
        this.controller = controller;
        this.deviceAddress = deviceAddress;
    }

    @Override
    public final void onResponse(final int n, final Object o) {
        if (n == 0) {
            final OtaController.OtaListener listener = controller.listener;
            if (listener != null) {
                listener.onDeviceReady();
            }
            final String tag = RcspAuthHandler.TAG;
            // Cleared on every successful connect, so an authenticated state from an earlier
            // connection does not carry over to this one.
            RcspAuthHandler.InstanceHolder.HANDLER.authenticated = false;
            final BluetoothClient bleClient = controller.bleClient;
            final UUID serviceUuid = OtaController.serviceUuid;
            final UUID writeCharUuid = OtaController.writeCharUuid;
            final ConnectResultCallback callback = new ConnectResultCallback(this);
            bleClient.o(this.deviceAddress, serviceUuid, writeCharUuid, callback);
        }
        else {
            final OtaController.OtaListener listener2 = controller.listener;
            if (listener2 != null) {
                listener2.onDeviceConnectFailed();
            }
        }
    }
}
