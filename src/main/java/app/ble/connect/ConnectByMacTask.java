/*
 * Runs one connect attempt by MAC address. It checks the Bluetooth runtime permissions, refuses
 * when the hub already flags a connection or its busy field is set, then raises the connected flag
 * and hands the MAC, a 30-second timeout and a new ConnectCallback to the gateway. Each failure is
 * reported through the optional DeviceCallback with its own code. The connected flag is cleared
 * only when permissions are missing or the gateway call throws.
 */
package app.ble.connect;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import androidx.core.content.ContextCompat;
import androidx.datastore.core.okio.SdkLog;
import ble.callback.DeviceCallback;
import gateway.BleGateway;

public final class ConnectByMacTask implements Runnable {
    public final DeviceCallback callback;
    public final String mac;
    public final long timeoutMillis;

    public ConnectByMacTask(DeviceCallback callback, String mac) {
        this.callback = callback;
        this.mac = mac;
        // Fixed at 30000 ms (30 s); the constructor gives no way to change it.
        this.timeoutMillis = 30000L;
    }

    @Override
    public final void run() {
        boolean hasPerm = false;
        // From Android 12 (API 31, S), scanning and connecting need both BLUETOOTH_SCAN and
        // BLUETOOTH_CONNECT granted; older versions skip the check and count as permitted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            BleGateway gateway = BleConnectionHub.gateway;
            boolean hasScan = ContextCompat.checkSelfPermission(gateway.application, Manifest.permission.BLUETOOTH_SCAN) == PackageManager.PERMISSION_GRANTED;
            boolean hasConn = ContextCompat.checkSelfPermission(gateway.application, Manifest.permission.BLUETOOTH_CONNECT) == PackageManager.PERMISSION_GRANTED;
            if (hasScan && hasConn) hasPerm = true;
        } else {
            hasPerm = true;
        }

        // Missing permission clears the connected flag and reports 400, so the isConnected check
        // below cannot block a later attempt.
        if (!hasPerm) {
            BleConnectionHub.setConnected(false);
            if (callback != null) callback.onFail(400);
            return;
        }

        // Reports 22 and leaves the flag as it is.
        if (BleConnectionHub.isConnected()) {
            if (callback != null) callback.onFail(22);
            return;
        }

        boolean otaActive;
        // busy is read while holding the BleConnectionHub class monitor; a true value reports 24
        // and nothing is started.
        synchronized (BleConnectionHub.class) {
            otaActive = BleConnectionHub.busy;
        }
        if (otaActive) {
            if (callback != null) callback.onFail(24);
            return;
        }

        BleConnectionHub.setConnected(true);
        try {
            BleGateway bleSDK = BleConnectionHub.gateway;
            String macAddress = this.mac;
            long timeout = this.timeoutMillis;
            // ConnectCallback is built with no arguments, so the caller's callback reaches later
            // connect events only through this hub field, which must be set before connect is
            // called.
            BleConnectionHub.connectCallback = callback;
            ConnectCallback connectCallback = new ConnectCallback();
            bleSDK.connect(macAddress, timeout, connectCallback);
        } catch (Exception e) {
            BleConnectionHub.setConnected(false);
            if (callback != null) callback.onFail(500);
            SdkLog.error("Failed to connect by mac: " + mac + ": " + e);
        }
    }
}
