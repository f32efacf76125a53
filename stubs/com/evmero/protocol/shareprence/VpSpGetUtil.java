// Stand-in for com.evmero.protocol.shareprence.VpSpGetUtil of the watch vendor SDK (not available here); only the members its callers use.
package com.evmero.protocol.shareprence;

public class VpSpGetUtil {
    public static VpSpGetUtil getVpSpVariInstance(Object p0) {
        return new VpSpGetUtil();
    }
}
