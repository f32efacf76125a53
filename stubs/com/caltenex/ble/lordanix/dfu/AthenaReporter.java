// Stand-in for com.caltenex.ble.lordanix.dfu.AthenaReporter of the watch vendor SDK (not available here); only the members its callers use.
package com.caltenex.ble.lordanix.dfu;

public class AthenaReporter {
    public static int track(String p0, int p1, Object p2) {
        return 0;
    }

    public static int report(Object p0, Object p1, Object p2) {
        return 0;
    }

    public static int report() {
        return 0;
    }
}
