// Stand-in for com.evmero.protocol.util.TextAlarmSp of the watch vendor SDK (not available here); only the members its callers use.
package com.evmero.protocol.util;

public class TextAlarmSp {
    public static TextAlarmSp getInstance(Object p0) {
        return new TextAlarmSp();
    }
}
