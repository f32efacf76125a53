// Stand-in for com.evmero.protocol.model.settings.ScreenSetting of the watch vendor SDK (not available here); only the members its callers use.
package com.evmero.protocol.model.settings;

public class ScreenSetting {
    private int level;
    private int auto;
    private int startHour;
    private int startMinute;
    private int endMinute;
    private int endHour;
    private int otherLeverl;
    private int maxLevel;

    public ScreenSetting(int p0, int p1, int p2, int p3, int p4, int p5) {
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getAuto() {
        return auto;
    }

    public void setAuto(int auto) {
        this.auto = auto;
    }

    public int getStartHour() {
        return startHour;
    }

    public void setStartHour(int startHour) {
        this.startHour = startHour;
    }

    public int getStartMinute() {
        return startMinute;
    }

    public void setStartMinute(int startMinute) {
        this.startMinute = startMinute;
    }

    public int getEndMinute() {
        return endMinute;
    }

    public void setEndMinute(int endMinute) {
        this.endMinute = endMinute;
    }

    public int getEndHour() {
        return endHour;
    }

    public void setEndHour(int endHour) {
        this.endHour = endHour;
    }

    public int getOtherLeverl() {
        return otherLeverl;
    }

    public void setOtherLeverl(int otherLeverl) {
        this.otherLeverl = otherLeverl;
    }

    public int getMaxLevel() {
        return maxLevel;
    }

    public void setMaxLevel(int maxLevel) {
        this.maxLevel = maxLevel;
    }
}
