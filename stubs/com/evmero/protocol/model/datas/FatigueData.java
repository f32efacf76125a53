// Stand-in for com.evmero.protocol.model.datas.FatigueData of the watch vendor SDK (not available here); only the members its callers use.
package com.evmero.protocol.model.datas;

public class FatigueData {
    private com.evmero.protocol.model.enums.EDeviceStatus deviceState;
    private int progress;
    private int value;
    private com.evmero.protocol.model.enums.EFatigueStatus fatigueState;

    public FatigueData() {
    }

    public com.evmero.protocol.model.enums.EDeviceStatus getDeviceState() {
        return deviceState;
    }

    public void setDeviceState(com.evmero.protocol.model.enums.EDeviceStatus deviceState) {
        this.deviceState = deviceState;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    public com.evmero.protocol.model.enums.EFatigueStatus getFatigueState() {
        return fatigueState;
    }

    public void setFatigueState(com.evmero.protocol.model.enums.EFatigueStatus fatigueState) {
        this.fatigueState = fatigueState;
    }
}
