// Stand-in for com.caltenex.ble.conn.callback.CRPElectronicCardCallback of the watch vendor SDK (not available here); members as its callers use them.
package com.caltenex.ble.conn.callback;

public interface CRPElectronicCardCallback {
    void onElectronicCard(com.caltenex.ble.conn.bean.CRPElectronicCardInfo cRPElectronicCardInfo);
}
