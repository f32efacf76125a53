// Stand-in for com.caltenex.ble.conn.bean.CRPUserInfo of the watch vendor SDK (not available here); only the members its callers use.
package com.caltenex.ble.conn.bean;

public class CRPUserInfo {
    public CRPUserInfo(Object p0, int p1, Object p2, int p3) {
    }
}
