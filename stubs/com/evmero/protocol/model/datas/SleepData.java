// Stand-in for com.evmero.protocol.model.datas.SleepData of the watch vendor SDK (not available here); only the members its callers use.
package com.evmero.protocol.model.datas;

public class SleepData {
    private int deepSleepTime;
    private int sleepUp;
    private int sleepLine;
    private int sleepDown;
    private int lowSleepTime;

    public int getDeepSleepTime() {
        return deepSleepTime;
    }

    public void setDeepSleepTime(int deepSleepTime) {
        this.deepSleepTime = deepSleepTime;
    }

    public int getSleepUp() {
        return sleepUp;
    }

    public void setSleepUp(int sleepUp) {
        this.sleepUp = sleepUp;
    }

    public int getSleepLine() {
        return sleepLine;
    }

    public void setSleepLine(int sleepLine) {
        this.sleepLine = sleepLine;
    }

    public int getSleepDown() {
        return sleepDown;
    }

    public void setSleepDown(int sleepDown) {
        this.sleepDown = sleepDown;
    }

    public int getLowSleepTime() {
        return lowSleepTime;
    }

    public void setLowSleepTime(int lowSleepTime) {
        this.lowSleepTime = lowSleepTime;
    }
}
