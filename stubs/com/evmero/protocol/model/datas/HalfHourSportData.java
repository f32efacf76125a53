// Stand-in for com.evmero.protocol.model.datas.HalfHourSportData of the watch vendor SDK (not available here); only the members its callers use.
package com.evmero.protocol.model.datas;

public class HalfHourSportData {
    private TimeData time;
    private int stepValue;

    public HalfHourSportData() {
    }

    public HalfHourSportData(TimeData time, int stepValue) {
        this.time = time;
        this.stepValue = stepValue;
    }

    public TimeData getTime() { return time; }
    public void setTime(TimeData time) { this.time = time; }
    public int getStepValue() { return stepValue; }
    public void setStepValue(int stepValue) { this.stepValue = stepValue; }
}
