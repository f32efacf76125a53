package ble.gatt.listener;

import app.dispatch.SyncOnlyCallback;

/**
 * 蓝牙开关状态改变回调
 * Bluetooth switch state change callback
 */

public abstract class BluetoothStateCallback extends SyncOnlyCallback {
    /**
     * 蓝牙开关状态改变回调
     * Bluetooth switch state change callback
     *
     * @param enable 是否打开
     *               Is it turned on
     */
    public abstract void onBluetoothStateChanged(boolean enable);
    @Override
    public void onSyncInvoke(Object... args) {
        // args[0] must be a boxed Boolean. A null or other type throws on the cast or unboxing.
        onBluetoothStateChanged((boolean) args[0]);
    }
}
