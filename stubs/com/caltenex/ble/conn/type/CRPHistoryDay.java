// Stand-in for com.caltenex.ble.conn.type.CRPHistoryDay of the watch vendor SDK (not available here); only the members its callers use.
package com.caltenex.ble.conn.type;

public enum CRPHistoryDay {
    THE_DAY_BEFORE_YESTERDAY, TODAY, YESTERDAY;

    public static CRPHistoryDay getInstance(int value) {
        return values()[Math.max(0, Math.min(values().length - 1, value))];
    }
}
