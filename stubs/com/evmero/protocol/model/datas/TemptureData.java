// Stand-in for com.evmero.protocol.model.datas.TemptureData of the watch vendor SDK (not available here); only the members its callers use.
package com.evmero.protocol.model.datas;

public class TemptureData {
    public TemptureData(int p0, int p1, Object p2, boolean p3, float p4, float p5) {
    }
}
