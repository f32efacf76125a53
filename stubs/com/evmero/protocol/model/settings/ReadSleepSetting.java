// Stand-in for com.evmero.protocol.model.settings.ReadSleepSetting of the watch vendor SDK (not available here); only the members its callers use.
package com.evmero.protocol.model.settings;

public class ReadSleepSetting {
    private int watchDataDay;
    private int dayInt;
    private boolean readOneDay;

    public int getWatchDataDay() {
        return watchDataDay;
    }

    public void setWatchDataDay(int watchDataDay) {
        this.watchDataDay = watchDataDay;
    }

    public int getDayInt() {
        return dayInt;
    }

    public void setDayInt(int dayInt) {
        this.dayInt = dayInt;
    }

    public boolean isReadOneDay() {
        return readOneDay;
    }

    public void setReadOneDay(boolean readOneDay) {
        this.readOneDay = readOneDay;
    }
}
