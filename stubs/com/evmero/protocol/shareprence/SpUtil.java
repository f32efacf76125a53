// Stand-in for com.evmero.protocol.shareprence.SpUtil of the watch vendor SDK (not available here); only the members its callers use.
package com.evmero.protocol.shareprence;

public class SpUtil {
    public static String getString(Object p0, String p1, String p2) {
        return null;
    }
}
