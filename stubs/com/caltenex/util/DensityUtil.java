// Stand-in for com.caltenex.util.DensityUtil of the watch vendor SDK (not available here); only the members its callers use.
package com.caltenex.util;

public class DensityUtil {
    public static int dpIntToPx(int p0) {
        return 0;
    }
}
