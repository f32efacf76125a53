// Stand-in for com.evmero.protocol.model.datas.SportModelOriginItemData of the watch vendor SDK (not available here); only the members its callers use.
package com.evmero.protocol.model.datas;

public class SportModelOriginItemData {
    private int rate;

    public SportModelOriginItemData(Object p0, com.evmero.protocol.model.datas.TimeData p1, int p2, int p3, int p4, int p5, Object p6) {
    }

    public int getRate() {
        return rate;
    }

    public void setRate(int rate) {
        this.rate = rate;
    }
}
