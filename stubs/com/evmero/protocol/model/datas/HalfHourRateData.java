// Stand-in for com.evmero.protocol.model.datas.HalfHourRateData of the watch vendor SDK (not available here); only the members its callers use.
package com.evmero.protocol.model.datas;

public class HalfHourRateData {
    private int ecgCount;
    private int ppgCount;

    private TimeData time;
    private int rateValue;

    /** A half hour's average heart rate. */
    public HalfHourRateData(com.evmero.protocol.model.datas.TimeData p0, int p1) {
        this.time = p0;
        this.rateValue = p1;
    }

    public TimeData getTime() { return time; }
    public int getRateValue() { return rateValue; }

    public int getEcgCount() {
        return ecgCount;
    }

    public void setEcgCount(int ecgCount) {
        this.ecgCount = ecgCount;
    }

    public int getPpgCount() {
        return ppgCount;
    }

    public void setPpgCount(int ppgCount) {
        this.ppgCount = ppgCount;
    }
}
