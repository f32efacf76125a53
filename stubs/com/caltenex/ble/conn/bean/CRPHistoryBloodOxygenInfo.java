// Stand-in for com.caltenex.ble.conn.bean.CRPHistoryBloodOxygenInfo of the watch vendor SDK (not available here); only the members its callers use.
package com.caltenex.ble.conn.bean;

public class CRPHistoryBloodOxygenInfo {
}
