// Stand-in for com.caltenex.ble.conn.callback.CRPDeviceSedentaryReminderPeriodCallback of the watch vendor SDK (not available here); members as its callers use them.
package com.caltenex.ble.conn.callback;

public interface CRPDeviceSedentaryReminderPeriodCallback {
    void onSedentaryReminderPeriod(com.caltenex.ble.conn.bean.CRPSedentaryReminderPeriodInfo periodInfo);
}
