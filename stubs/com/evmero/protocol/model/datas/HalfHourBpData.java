// Stand-in for com.evmero.protocol.model.datas.HalfHourBpData of the watch vendor SDK (not available here); only the members its callers use.
// A half hour's average blood pressure.
package com.evmero.protocol.model.datas;

public class HalfHourBpData {
    private final TimeData time;
    private final int highValue;
    private final int lowValue;

    public HalfHourBpData(TimeData time, int highValue, int lowValue) {
        this.time = time;
        this.highValue = highValue;
        this.lowValue = lowValue;
    }

    public TimeData getTime() { return time; }
    public int getHighValue() { return highValue; }
    public int getLowValue() { return lowValue; }
}
