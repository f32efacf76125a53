// Stand-in for com.evmero.protocol.model.enums.EWatchUIType of the watch vendor SDK (not available here); only the members its callers use.
package com.evmero.protocol.model.enums;

public class EWatchUIType {
    public static int getEWatchUIType(int p0) {
        return 0;
    }
}
