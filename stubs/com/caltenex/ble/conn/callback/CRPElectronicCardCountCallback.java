// Stand-in for com.caltenex.ble.conn.callback.CRPElectronicCardCountCallback of the watch vendor SDK (not available here); members as its callers use them.
package com.caltenex.ble.conn.callback;

public interface CRPElectronicCardCountCallback {
    void onElectronicCardCount(com.caltenex.ble.conn.bean.CRPElectronicCardCountInfo cRPElectronicCardCountInfo);
}
