// Stand-in for com.caltenex.ble.conn.bean.CRPWatchFaceInfo of the watch vendor SDK (not available here); only the members its callers use.
package com.caltenex.ble.conn.bean;

public class CRPWatchFaceInfo {
    public enum WacthFaceType { DEFAULT, JIELI }

    public CRPWatchFaceInfo(java.io.File p0, Object p1) {
    }
}
