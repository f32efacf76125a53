// Stand-in for com.caltenex.ble.conn.callback.CRPContactConfigCallback of the watch vendor SDK (not available here); members as its callers use them.
package com.caltenex.ble.conn.callback;

public interface CRPContactConfigCallback {
    void onContactConfig(com.caltenex.ble.conn.bean.CRPContactConfigInfo cRPContactConfigInfo);
}
