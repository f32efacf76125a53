// Stand-in for com.evmero.protocol.model.datas.LowPowerData of the watch vendor SDK (not available here); only the members its callers use.
package com.evmero.protocol.model.datas;

public class LowPowerData {
    public LowPowerData(int p0, int p1, int p2, int p3, int p4, int p5, int p6, int p7) {
    }
}
