// Stand-in for com.caltenex.ble.conn.callback.CRPDeviceWatchFaceLayoutCallback of the watch vendor SDK (not available here); members as its callers use them.
package com.caltenex.ble.conn.callback;

public interface CRPDeviceWatchFaceLayoutCallback {
    void onWatchFaceLayoutChange(com.caltenex.ble.conn.bean.CRPWatchFaceLayoutInfo layoutInfo);
}
