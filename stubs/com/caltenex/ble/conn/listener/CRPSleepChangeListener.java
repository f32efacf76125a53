// Stand-in for com.caltenex.ble.conn.listener.CRPSleepChangeListener of the watch vendor SDK (not available here); members as its callers use them.
package com.caltenex.ble.conn.listener;

public interface CRPSleepChangeListener {
    void onSleepChange(com.caltenex.ble.conn.bean.CRPSleepInfo sleepInfo);
    void onHistorySleepChange(com.caltenex.ble.conn.type.CRPHistoryDay historyDay, com.caltenex.ble.conn.bean.CRPSleepInfo sleepInfo);
}
