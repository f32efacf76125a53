// Stand-in for com.evmero.protocol.model.datas.NightTurnWristeData of the watch vendor SDK (not available here); only the members its callers use.
package com.evmero.protocol.model.datas;

public class NightTurnWristeData {
    private com.evmero.protocol.model.datas.TimeData startTime;
    private int level;
    private boolean supportCustomSettingTime;
    private int defaultLevel;
    private com.evmero.protocol.model.datas.TimeData endTime;
    private boolean open;
    private com.evmero.protocol.model.enums.ENightTurnWristeStatus oprateStauts;
    private boolean nightTureWirsteStatusOpen;

    public NightTurnWristeData() {
    }

    public com.evmero.protocol.model.datas.TimeData getStartTime() {
        return startTime;
    }

    public void setStartTime(com.evmero.protocol.model.datas.TimeData startTime) {
        this.startTime = startTime;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public boolean getSupportCustomSettingTime() {
        return supportCustomSettingTime;
    }

    public void setSupportCustomSettingTime(boolean supportCustomSettingTime) {
        this.supportCustomSettingTime = supportCustomSettingTime;
    }

    public int getDefaultLevel() {
        return defaultLevel;
    }

    public void setDefaultLevel(int defaultLevel) {
        this.defaultLevel = defaultLevel;
    }

    public com.evmero.protocol.model.datas.TimeData getEndTime() {
        return endTime;
    }

    public void setEndTime(com.evmero.protocol.model.datas.TimeData endTime) {
        this.endTime = endTime;
    }

    public boolean isOpen() {
        return open;
    }

    public void setOpen(boolean open) {
        this.open = open;
    }

    public com.evmero.protocol.model.enums.ENightTurnWristeStatus getOprateStauts() {
        return oprateStauts;
    }

    public void setOprateStauts(com.evmero.protocol.model.enums.ENightTurnWristeStatus oprateStauts) {
        this.oprateStauts = oprateStauts;
    }

    public boolean isNightTureWirsteStatusOpen() {
        return nightTureWirsteStatusOpen;
    }

    public void setNightTureWirsteStatusOpen(boolean nightTureWirsteStatusOpen) {
        this.nightTureWirsteStatusOpen = nightTureWirsteStatusOpen;
    }
}
