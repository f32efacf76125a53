/*
 * Turns connection events from GattConnectHelper into provider state. A BLE link stores the gatt
 * and, 500 ms later on the main looper, runs StartLogRunnable. A failure clears prepared and
 * reports error 1003 to the listener, if one is set.
 */
package app.btlog;

import android.bluetooth.BluetoothGatt;
import android.util.Log;

import gatt.GattConnectHelper;

public final class ConnectCallback implements GattConnectHelper.GattCallback {
    public final DeviceLogProvider provider;
    public ConnectCallback(DeviceLogProvider provider){
        this.provider = provider;
    }
    @Override
    public void onSppConnected() {
        Log.e("BTLOG-DeviceLogProvider", "log connect success spp");
    }

    @Override
    public void onConnectFail() {
        provider.prepared = false;
        if (provider.listener == null) {return;}
        provider.listener.onError(1003, "ConnectFail");
    }

    @Override
    public void onBleConnected(BluetoothGatt gatt) {
        Log.e("BTLOG-DeviceLogProvider", "log connect success ble");
        provider.gatt = gatt;
        // The runnable goes to mainHandler, so LogManager is created on the main thread and not on
        // the thread that delivered this callback.
        final StartLogRunnable mStartLogRunnable = new StartLogRunnable(this);
        provider.mainHandler.postDelayed(mStartLogRunnable, 500);
    }
}
