// Stand-in for com.caltenex.ble.conn.bean.CRPDailyGoalsInfo of the watch vendor SDK (not available here); only the members its callers use.
package com.caltenex.ble.conn.bean;

public class CRPDailyGoalsInfo {
    public CRPDailyGoalsInfo(int p0, int p1, int p2) {
    }
}
