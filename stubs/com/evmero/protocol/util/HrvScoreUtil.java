// Stand-in for com.evmero.protocol.util.HrvScoreUtil of the watch vendor SDK (not available here); only the members its callers use.
package com.evmero.protocol.util;

public class HrvScoreUtil {
    public HrvScoreUtil() {
    }

    public static int getSocre(java.util.ArrayList<com.evmero.protocol.model.datas.HRVOriginData> p0) {
        return 0;
    }
}
