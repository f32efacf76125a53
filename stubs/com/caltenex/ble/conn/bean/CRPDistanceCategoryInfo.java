// Stand-in for com.caltenex.ble.conn.bean.CRPDistanceCategoryInfo of the watch vendor SDK (not available here); only the members its callers use.
package com.caltenex.ble.conn.bean;

public class CRPDistanceCategoryInfo {
    public CRPDistanceCategoryInfo(com.caltenex.ble.conn.type.CRPCategoryHistoryDay p0, int p1, java.util.ArrayList p2) {
    }
}
