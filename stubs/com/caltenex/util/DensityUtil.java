// Stand-in for com.caltenex.util.DensityUtil of the watch vendor SDK (not available here): dp to pixels on the
// current display.
package com.caltenex.util;

import android.content.res.Resources;

public class DensityUtil {
    public static int dpIntToPx(int dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
