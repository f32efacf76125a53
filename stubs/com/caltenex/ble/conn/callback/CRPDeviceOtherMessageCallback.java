// Stand-in for com.caltenex.ble.conn.callback.CRPDeviceOtherMessageCallback of the watch vendor SDK (not available here); members as its callers use them.
package com.caltenex.ble.conn.callback;

public interface CRPDeviceOtherMessageCallback {
    void onOtherMessage(boolean state);
}
