// Stand-in for com.evmero.protocol.util.SportUtil of the watch vendor SDK (not available here); only the members its callers use.
package com.evmero.protocol.util;

public class SportUtil {
    public static int getKcal1(int p0, int p1, boolean p2) {
        return 0;
    }

    public static double getKcal(int p0, int p1, int p2, boolean p3) {
        return 0.0;
    }

    public static int getDistance3(int p0, int p1) {
        return 0;
    }

    /** The value rounded half up to the given number of decimal places (12.34 to one place is 12.3). */
    public static double getPositionDouble(double value, int places) {
        return java.math.BigDecimal.valueOf(value).setScale(places, java.math.RoundingMode.HALF_UP).doubleValue();
    }
}
