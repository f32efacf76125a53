/*
 * Maps sport type codes to event names and sends tracking events. A caller passes an event id and
 * up to two string pairs, which are packed into a Bundle and forwarded with the device type held
 * by AthenaSender.
 */
package com.transsion.module.sport.global;

import android.os.Bundle;

import nullness.MaybeNull;
import nullness.NeverNull;

import com.caltenex.ble.lordanix.dfu.a_2;
import com.google.android.gms.internal.clearcut.BundleHashHelpers;
import com.transsion.baselib.utils.AthenaSender;
import com.transsion.baselib.utils.BaseLibLogger;

public final class SportUtil2 {

    // Maps a sport type to the name used in tracking events; unknown types fall back to "home".
    @NeverNull
    public static final String getSportName(int sportType) {
        // Each listed code maps to one name, for example 12 gives "yoga" and 14 gives "dance"; 9
        // to 11, 13, negatives and anything above 14 fall through every test to "home".
        return sportType != 0 ? sportType != 1 ? sportType != 2 ? sportType != 3 ? sportType != 4 ? sportType != 5 ? sportType != 6 ? sportType != 7 ? sportType != 8 ? sportType != 12 ? sportType != 14 ? "home" : "dance" : "yoga" : "mountain" : "swimming" : "football" : "basketball" : "badminton" : "roping" : "riding" : "jogging" : "walking";
    }

    public static final void sendAthenaData(@NeverNull String athId, @MaybeNull String key, @MaybeNull String value, @MaybeNull String extraKey, @MaybeNull String extraValue) {
        Bundle bundle = BundleHashHelpers.bundleOf(key, value);
        if (extraKey != null) {
            bundle.putString(extraKey, extraValue);
        }
        BaseLibLogger.INSTANCE.log("sendAthenaData:" + athId);
        Number deviceType = AthenaSender.athenaDeviceType;
        // With no device type set, the bundle is dropped after the log line, so a_2.c is never
        // called.
        if (deviceType != null) {
            a_2.c(athId, deviceType.intValue(), bundle);
        }
    }
}
