// Stand-in for com.caltenex.ble.conn.callback.CRPTimingTempStateCallback of the watch vendor SDK (not available here); members as its callers use them.
package com.caltenex.ble.conn.callback;

public interface CRPTimingTempStateCallback {
    void onTimingState(com.caltenex.ble.conn.type.CRPTimingTempState it);
}
