// Stand-in for com.caltenex.ble.util.BleLog of the watch vendor SDK (not available here); only the members its callers use.
package com.caltenex.ble.util;

public class BleLog {
    public static boolean isPrint;

    public static void i(String p0) {

    }

    public static void d(String p0, Object p1) {

    }

    public static void d(String p0) {

    }

    public static void d(String p0, Object p1, Object p2, Object p3) {

    }
}
