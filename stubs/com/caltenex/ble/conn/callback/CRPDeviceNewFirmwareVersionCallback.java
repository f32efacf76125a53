// Stand-in for com.caltenex.ble.conn.callback.CRPDeviceNewFirmwareVersionCallback of the watch vendor SDK (not available here); members as its callers use them.
package com.caltenex.ble.conn.callback;

public interface CRPDeviceNewFirmwareVersionCallback {
    void onLatestVersion();
    void onNewFirmwareVersion(com.caltenex.ble.conn.bean.CRPFirmwareVersionInfo info);
}
