// Stand-in for com.evmero.protocol.model.datas.SleepData of the watch vendor SDK (not available here); only the members its callers use.
package com.evmero.protocol.model.datas;

public class SleepData {
    private TimeData sleepDown;
    private TimeData sleepUp;
    private int deepSleepTime;
    private int lowSleepTime;
    /** One character a minute from sleepDown on: '0' deep, '1' light. */
    private String sleepLine = "";

    public TimeData getSleepDown() { return sleepDown; }
    public void setSleepDown(TimeData sleepDown) { this.sleepDown = sleepDown; }
    public TimeData getSleepUp() { return sleepUp; }
    public void setSleepUp(TimeData sleepUp) { this.sleepUp = sleepUp; }
    public int getDeepSleepTime() { return deepSleepTime; }
    public void setDeepSleepTime(int deepSleepTime) { this.deepSleepTime = deepSleepTime; }
    public int getLowSleepTime() { return lowSleepTime; }
    public void setLowSleepTime(int lowSleepTime) { this.lowSleepTime = lowSleepTime; }
    public String getSleepLine() { return sleepLine; }
    public void setSleepLine(String sleepLine) { this.sleepLine = sleepLine; }
}
