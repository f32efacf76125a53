// Stand-in for com.caltenex.ble.conn.listener.CRPAlarmListener of the watch vendor SDK (not available here); members as its callers use them.
package com.caltenex.ble.conn.listener;

public interface CRPAlarmListener {
    void onNewAlarmList(java.util.List<com.caltenex.ble.conn.bean.CRPAlarmInfo> list);
    void onAlarmList(java.util.List<com.caltenex.ble.conn.bean.CRPAlarmInfo> list);
}
