// Stand-in for com.evmero.protocol.util.Alarm2Util of the watch vendor SDK (not available here); only the members its callers use.
package com.evmero.protocol.util;

public class Alarm2Util {
    public static int getAlarmCrc16(byte[] p0) {
        return 0;
    }
}
