// Stand-in for com.evmero.protocol.model.datas.BatteryData of the watch vendor SDK (not available here); only the members its callers use.
package com.evmero.protocol.model.datas;

public class BatteryData {
    private byte bat;
    private boolean percent;
    private byte state;
    private byte powerModel;
    private boolean lowBattery;
    private int batteryLevel;
    private byte batteryPercent;

    public BatteryData() {
    }

    public byte getBat() {
        return bat;
    }

    public void setBat(byte bat) {
        this.bat = bat;
    }

    public boolean isPercent() {
        return percent;
    }

    public void setPercent(boolean percent) {
        this.percent = percent;
    }

    public byte getState() {
        return state;
    }

    public void setState(byte state) {
        this.state = state;
    }

    public byte getPowerModel() {
        return powerModel;
    }

    public void setPowerModel(byte powerModel) {
        this.powerModel = powerModel;
    }

    public boolean isLowBattery() {
        return lowBattery;
    }

    public void setLowBattery(boolean lowBattery) {
        this.lowBattery = lowBattery;
    }

    public int getBatteryLevel() {
        return batteryLevel;
    }

    public void setBatteryLevel(int batteryLevel) {
        this.batteryLevel = batteryLevel;
    }

    public byte getBatteryPercent() {
        return batteryPercent;
    }

    public void setBatteryPercent(byte batteryPercent) {
        this.batteryPercent = batteryPercent;
    }
}
