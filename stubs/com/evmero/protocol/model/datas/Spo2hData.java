// Stand-in for com.evmero.protocol.model.datas.Spo2hData of the watch vendor SDK (not available here); only the members its callers use.
package com.evmero.protocol.model.datas;

public class Spo2hData {
    private int rateValue;
    private com.evmero.protocol.model.enums.EDeviceStatus deviceState;
    private int value;
    private com.evmero.protocol.model.enums.ESPO2HStatus spState;
    private boolean checking;
    private int checkingProgress;

    public Spo2hData() {
    }

    public int getRateValue() {
        return rateValue;
    }

    public void setRateValue(int rateValue) {
        this.rateValue = rateValue;
    }

    public com.evmero.protocol.model.enums.EDeviceStatus getDeviceState() {
        return deviceState;
    }

    public void setDeviceState(com.evmero.protocol.model.enums.EDeviceStatus deviceState) {
        this.deviceState = deviceState;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    public com.evmero.protocol.model.enums.ESPO2HStatus getSpState() {
        return spState;
    }

    public void setSpState(com.evmero.protocol.model.enums.ESPO2HStatus spState) {
        this.spState = spState;
    }

    public boolean isChecking() {
        return checking;
    }

    public void setChecking(boolean checking) {
        this.checking = checking;
    }

    public int getCheckingProgress() {
        return checkingProgress;
    }

    public void setCheckingProgress(int checkingProgress) {
        this.checkingProgress = checkingProgress;
    }
}
