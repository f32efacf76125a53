/*
 * Applies the watch SDK's bind and unbind results to WizBluetoothManager and its
 * WizConnectionManager (reconnectState). A bind reply cancels the connection manager's pending
 * bind timeout and sets bindState. Success, or an already-bound watch, starts Bluetooth pairing
 * through BlueManager and reports status 2. A failure disconnects the device and reports status 0.
 * The status listener is read from the connection manager and may be null, in which case only
 * logging happens.
 */
package app.wiz;

import android.os.Handler;

import app.bluetooth.wiz.WizBluetoothManager;

import com.lormeza.syncservice.sdk.interfaces.OnWizBindDeviceListener;
import com.lormeza.syncservice.sdk.interfaces.OnWizDeviceStatusListener;

import transfer.BlueManager;

public final class WizBindCallback implements OnWizBindDeviceListener {
    public OnWizBindDeviceListener bindListener;
    public final WizBluetoothManager manager;

    public WizBindCallback(WizBluetoothManager wizBluetoothManager) {
        new Handler();
        this.manager = wizBluetoothManager;
    }

    @Override
    public void onUnBindDevice(int result) {
        String message;
        OnWizDeviceStatusListener onWizDeviceStatusListener = this.manager.reconnectState.statusListener;
        // Only result 0 counts as a successful unbind and reports status 0 to the listener. Any
        // other code just logs "failed" and leaves state unchanged.
        if (result == 0) {
            if (onWizDeviceStatusListener != null) {
                onWizDeviceStatusListener.onDeviceStatusChange(0);
            }
            message = "success";
        } else {
            message = "failed";
        }
        WizBluetoothManager.logDebug("onUnBindDevice(): ".concat(message));
    }

    @Override
    public void onBindDevice(int result, int i2) {
        String message;
        int status;
        WizBluetoothManager wizBluetoothManager = this.manager;
        WizConnectionManager connectionManager = wizBluetoothManager.reconnectState;
        OnWizDeviceStatusListener onWizDeviceStatusListener = connectionManager.statusListener;
        // WizConnectionManager's timeoutTask returns early while watchFaceFlag is TRUE. Setting it
        // first means any bind reply, even a failed one, stops the timeout from reporting -255 or
        // 0. The next line also removes the task if it is still queued.
        wizBluetoothManager.watchFaceFlag = Boolean.TRUE;
        connectionManager.timeoutHandler.removeCallbacks(connectionManager.timeoutTask);
        // Result codes map as 0 = bound, 2 = already bound (handled the same as success), 1 =
        // failed, and anything else = unknown failure. Both failure branches have the same effect
        // and differ only in the log text.
        if (result == 0) {
            wizBluetoothManager.bindState = 2;
            message = "bind success";
            WizBluetoothManager.logDebug("onBindDevice(): bind success");
            WizBluetoothManager.logDebug("bind success, begin to invoke bt pair");
            BlueManager.INSTANCE.invokeBtPair();
            status = 2;
        } else if (result != 2) {
            if (result == 1) {
                wizBluetoothManager.bindState = 0;
                WizBluetoothManager.logDebug("onBindDevice(): bind failedbegin to call disconnectBleDevice()");
                wizBluetoothManager.disconnectDevice();
                message = "bind failed";
                status = 0;
            } else {
                wizBluetoothManager.bindState = 0;
                WizBluetoothManager.logDebug("onBindDevice(): bind failed :unknownbegin to call disconnectBleDevice()");
                wizBluetoothManager.disconnectDevice();
                message = "bind failed :unknown";
                status = 0;
            }
        } else {
            wizBluetoothManager.bindState = 2;
            message = "already bind";
            WizBluetoothManager.logDebug("onBindDevice(): already bind");
            WizBluetoothManager.logDebug("bind success, begin to invoke bt pair");
            BlueManager.INSTANCE.invokeBtPair();
            status = 2;
        }
        WizBluetoothManager.logDebug("onBindDevice(): " + message);
        // Reports 2 after a success or an already-bound reply, and 0 after a failure. The value
        // matches the connected and disconnected codes WizConnectionManager handles.
        if (onWizDeviceStatusListener != null) {
            onWizDeviceStatusListener.onDeviceStatusChange(status);
        }
    }
}
