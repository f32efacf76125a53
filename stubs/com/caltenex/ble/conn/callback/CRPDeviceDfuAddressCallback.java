// Stand-in for com.caltenex.ble.conn.callback.CRPDeviceDfuAddressCallback of the watch vendor SDK (not available here); members as its callers use them.
package com.caltenex.ble.conn.callback;

public interface CRPDeviceDfuAddressCallback {
    void onAddress(String address);
}
