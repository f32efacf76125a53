/*
 * Runs after a connection succeeds. It queues message 1 on the hub's watchdog handler, then checks
 * for a current device. With no device it closes the gateway and reports code 13. Otherwise it
 * hands the device to the pending connectCallback, broadcasts whether the gateway reports it
 * available, and clears the callback so a later run does not call it again.
 */
package app.ble.connect;

import androidx.datastore.core.okio.BluetoothSdkLog;
import com.prisavan.sdk.bluetoothsdk.core.model.Device;

/**
 * 连接成功后的后处理任务
 */
public final class ConnectSuccessTask implements Runnable {

    @Override
    public final void run() {
        // A delay of 0 places message 1 right behind what is already queued on the watchdog
        // handler; it does not run inline.
        BleConnectionHub.watchdogHandler.sendEmptyMessageDelayed(1, 0);
        BleConnectionHub.setConnected(false);
        Device device = BleConnectionHub.currentDevice();
        if (device == null) {
            BluetoothSdkLog.debug("connect success but get null device");
            BleConnectionHub.gateway.close();
            BleConnectionHub.disconnectWithCode(13);
            return;
        }
        String lastMac = device.getMac();
        if (lastMac != null) {
            lastMac.equals(BleConnectionHub.pendingMac);
        }
        if (BleConnectionHub.connectCallback != null) {
            BluetoothSdkLog.info("connect success callback");
            BleConnectionHub.connectCallback.onSuccess(BleConnectionHub.currentDevice());
        }
        BleConnectionHub.notifyConnectionStateChanged(BleConnectionHub.gateway.isAvailable(device));
        BleConnectionHub.connectCallback = null;
    }
}
