package ble.gatt.listener;

import app.dispatch.SyncOnlyCallback;

/**
 * 连接状态回调
 * Connection state callback
 */
public abstract class ConnectStateCallback extends SyncOnlyCallback {
    /**
     * 连接状态改变
     * Connection status changed
     *
     * @param mac   设备mac地址
     *              Device Mac Address
     * @param state 连接状态
     *              Connection status
     */
    public abstract void onConnectStatusChanged(String mac, int state);
    /**
     * Expects args[0] to be the MAC String and args[1] a boxed Integer. A null or other type
     * throws on the cast or unboxing.
     */
    @Override
    public void onSyncInvoke(Object... args) {
        onConnectStatusChanged((String) args[0], (int) args[1]);
    }
}
