// Stand-in for com.evmero.protocol.model.datas.BreathBreakRemindData of the watch vendor SDK (not available here); only the members its callers use.
package com.evmero.protocol.model.datas;

public class BreathBreakRemindData {
    private int remindTime;
    private int startHour;
    private int endMinute;
    private int remindTimeDefault;
    private int endHour;
    private int minOxygen;
    private int startMinute;
    private int openStatus;
    private com.evmero.protocol.model.enums.ESBBRStatus eSBBRStatus;

    public BreathBreakRemindData() {
    }

    public int getRemindTime() {
        return remindTime;
    }

    public void setRemindTime(int remindTime) {
        this.remindTime = remindTime;
    }

    public int getStartHour() {
        return startHour;
    }

    public void setStartHour(int startHour) {
        this.startHour = startHour;
    }

    public int getEndMinute() {
        return endMinute;
    }

    public void setEndMinute(int endMinute) {
        this.endMinute = endMinute;
    }

    public int getRemindTimeDefault() {
        return remindTimeDefault;
    }

    public void setRemindTimeDefault(int remindTimeDefault) {
        this.remindTimeDefault = remindTimeDefault;
    }

    public int getEndHour() {
        return endHour;
    }

    public void setEndHour(int endHour) {
        this.endHour = endHour;
    }

    public int getMinOxygen() {
        return minOxygen;
    }

    public void setMinOxygen(int minOxygen) {
        this.minOxygen = minOxygen;
    }

    public int getStartMinute() {
        return startMinute;
    }

    public void setStartMinute(int startMinute) {
        this.startMinute = startMinute;
    }

    public int getOpenStatus() {
        return openStatus;
    }

    public void setOpenStatus(int openStatus) {
        this.openStatus = openStatus;
    }

    public com.evmero.protocol.model.enums.ESBBRStatus getESBBRStatus() {
        return eSBBRStatus;
    }

    public void setESBBRStatus(com.evmero.protocol.model.enums.ESBBRStatus eSBBRStatus) {
        this.eSBBRStatus = eSBBRStatus;
    }
}
