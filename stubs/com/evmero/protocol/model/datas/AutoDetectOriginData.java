// Stand-in for com.evmero.protocol.model.datas.AutoDetectOriginData of the watch vendor SDK (not available here); only the members its callers use.
package com.evmero.protocol.model.datas;

public class AutoDetectOriginData {
    public AutoDetectOriginData(com.evmero.protocol.model.datas.TimeData p0, int p1, int p2) {
    }
}
