/*
 * Converts packed coordinate numbers to decimal degrees and builds a Location, using 200, 200 when
 * either value is out of range.
 */
package ble.parser;

import com.caltenex.ble.conn.bean.CRPGpsPathInfo;

import java.math.BigDecimal;
import java.util.HashMap;

import androidx.annotation.NonNull;

public final class GpsCoordinates {

    public static double toDegrees(long value) {
        // For example, 31152500 gives degrees 31, minutes 15 and a minute fraction of 0.25, so 31
        // + 15.25 / 60 rounds half-up to 31.254167. Division truncates toward zero, so a negative
        // input makes every part negative.
        int degrees = (int) (value / 1000000);
        long l1 = value % 1000000;
        int minutes = (int) (l1 / 10000);
        double seconds = (l1 % 10000) / 10000.;
        double sumDegrees = degrees + (minutes + seconds) / 60;
        return new BigDecimal(sumDegrees)
                .setScale(6, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /**
     * 0xFFFFFFFF, the low 32 bits set.
     */
    public static final long UNSIGNED_INT_MASK = Long.parseLong("FFFFFFFF", 16);

    public static final HashMap locationCache = new HashMap();

    public static @NonNull
    CRPGpsPathInfo.Location toLocation(long latiRaw, long longRaw) {
        double lati = toDegrees(latiRaw);
        double longi = toDegrees(longRaw);
        if (90 < Math.abs(lati) || 180 < Math.abs(longi)) {
            return new CRPGpsPathInfo.Location(200.0, 200.0);
        }
        return new CRPGpsPathInfo.Location(lati, longi);
    }

}
