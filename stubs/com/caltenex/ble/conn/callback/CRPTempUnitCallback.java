// Stand-in for com.caltenex.ble.conn.callback.CRPTempUnitCallback of the watch vendor SDK (not available here); members as its callers use them.
package com.caltenex.ble.conn.callback;

public interface CRPTempUnitCallback {
    void onTempUnitChange(int tempUnit);
}
