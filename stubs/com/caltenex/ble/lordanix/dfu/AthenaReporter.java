// Stand-in for the Athena analytics SDK's track call under a second shrunk name, com.caltenex.ble.lordanix.dfu.AthenaReporter
// (the analytics service is not had here): track and report hand each event on to a_2.c, the stand-in that keeps them.
package com.caltenex.ble.lordanix.dfu;

import android.os.Bundle;

public class AthenaReporter {
    public static int track(String p0, int p1, Object p2) {
        return a_2.c(p0, p1, (Bundle) p2);
    }

    public static int report(Object p0, Object p1, Object p2) {
        return a_2.c((String) p0, ((Number) p1).intValue(), (Bundle) p2);
    }

    public static int report() {
        return 0;
    }
}
