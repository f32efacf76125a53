/*
 * Re-checks the Bluetooth link when it runs. It logs and reports STATE_DISCONNECTED to the
 * BleCallback only if BlueManager still reports no connection. If the device has reconnected, or
 * no callback is set, it does nothing.
 */
package transfer;

import android.bluetooth.BluetoothProfile;

import com.lormeza.syncservice.utils.LogUtils;

import callback.BleCallback;

public final class DeviceDisconnectNotifier implements Runnable {
    @Override
    public void run() {
        if (!BlueManager.INSTANCE.isDeviceConnected()) {
            LogUtils.INSTANCE.printLog("mDeviceDisconnectNotifyRunable(): notify state = BluetoothProfile.STATE_DISCONNECTED");
            BleCallback bleCallback = BlueManager.INSTANCE.getBleCallback();
            if (bleCallback != null) {
                bleCallback.onConnectionStateChanged(BluetoothProfile.STATE_DISCONNECTED);
            }
        }
    }
}
