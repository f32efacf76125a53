// Stand-in for com.evmero.protocol.util.Alarm2Util of the watch vendor SDK (not available here); only the members its callers use.
package com.evmero.protocol.util;

public class Alarm2Util {
    /** The CRC-16 of an alarm record or list, by the program's own frame checksum (CRC-16/CCITT). */
    public static int getAlarmCrc16(byte[] p0) {
        return com.google.android.gms.internal.firebase_perf.FrameCrc16.compute(p0);
    }
}
