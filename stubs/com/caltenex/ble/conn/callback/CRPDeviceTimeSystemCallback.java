// Stand-in for com.caltenex.ble.conn.callback.CRPDeviceTimeSystemCallback of the watch vendor SDK (not available here); members as its callers use them.
package com.caltenex.ble.conn.callback;

public interface CRPDeviceTimeSystemCallback {
    void onTimeSystem(int format);
}
