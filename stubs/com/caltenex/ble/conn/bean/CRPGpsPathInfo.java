// Stand-in for com.caltenex.ble.conn.bean.CRPGpsPathInfo of the watch vendor SDK (not available here); only the members its callers use.
package com.caltenex.ble.conn.bean;

public class CRPGpsPathInfo {
    /** One point of a GPS path. */
    public static class Location {
    }
}
