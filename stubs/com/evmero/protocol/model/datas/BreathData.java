// Stand-in for com.evmero.protocol.model.datas.BreathData of the watch vendor SDK (not available here); only the members its callers use.
package com.evmero.protocol.model.datas;

public class BreathData {
    private int deviceState;
    private int progressValue;
    private int value;
    private int functionState;

    public BreathData() {
    }

    public int getDeviceState() {
        return deviceState;
    }

    public void setDeviceState(int deviceState) {
        this.deviceState = deviceState;
    }

    public int getProgressValue() {
        return progressValue;
    }

    public void setProgressValue(int progressValue) {
        this.progressValue = progressValue;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    public int getFunctionState() {
        return functionState;
    }

    public void setFunctionState(int functionState) {
        this.functionState = functionState;
    }
}
