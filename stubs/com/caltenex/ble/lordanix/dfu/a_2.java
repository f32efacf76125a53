// Stand-in for com.caltenex.ble.lordanix.dfu.a_2 of the watch vendor SDK (not available here); only the members its callers use.
package com.caltenex.ble.lordanix.dfu;

public class a_2 {
    public static int c;

    public static int c(String p0, int p1, android.os.Bundle p2) {
        return 0;
    }

    public static int c() {
        return 0;
    }
}
