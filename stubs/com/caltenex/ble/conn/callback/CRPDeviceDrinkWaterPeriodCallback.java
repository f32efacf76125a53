// Stand-in for com.caltenex.ble.conn.callback.CRPDeviceDrinkWaterPeriodCallback of the watch vendor SDK (not available here); members as its callers use them.
package com.caltenex.ble.conn.callback;

public interface CRPDeviceDrinkWaterPeriodCallback {
    void onDrinkWaterPeriod(com.caltenex.ble.conn.bean.CRPDrinkWaterPeriodInfo cRPDrinkWaterPeriodInfo);
}
