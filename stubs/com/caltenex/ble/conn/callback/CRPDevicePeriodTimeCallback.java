// Stand-in for com.caltenex.ble.conn.callback.CRPDevicePeriodTimeCallback of the watch vendor SDK (not available here); members as its callers use them.
package com.caltenex.ble.conn.callback;

public interface CRPDevicePeriodTimeCallback {
    void onPeriodTime(int type, com.caltenex.ble.conn.bean.CRPPeriodTimeInfo periodInfo);
}
