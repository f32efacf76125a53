// Stand-in for com.evmero.protocol.shareprence.VpSpSaveUtil of the watch vendor SDK (not available here); only the members its callers use.
package com.evmero.protocol.shareprence;

public class VpSpSaveUtil {
    public static VpSpSaveUtil getVpSpVariInstance(Object p0) {
        return new VpSpSaveUtil();
    }
}
