// Stand-in for com.evmero.protocol.model.settings.DeviceTimeSetting of the watch vendor SDK (not available here); only the members its callers use.
package com.evmero.protocol.model.settings;

public class DeviceTimeSetting {
    private int day;
    private int year;
    private int hour;
    private int second;
    private int month;
    private int minute;

    public DeviceTimeSetting() {
    }

    private com.evmero.protocol.model.enums.ETimeMode timeMode;

    public DeviceTimeSetting(int year, int month, int day, int hour, int minute, int second) {
        this.year = year;
        this.month = month;
        this.day = day;
        this.hour = hour;
        this.minute = minute;
        this.second = second;
    }

    public DeviceTimeSetting(int year, int month, int day, int hour, int minute, int second,
            com.evmero.protocol.model.enums.ETimeMode timeMode) {
        this(year, month, day, hour, minute, second);
        this.timeMode = timeMode;
    }

    public com.evmero.protocol.model.enums.ETimeMode getTimeMode() {
        return timeMode;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getHour() {
        return hour;
    }

    public void setHour(int hour) {
        this.hour = hour;
    }

    public int getSecond() {
        return second;
    }

    public void setSecond(int second) {
        this.second = second;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getMinute() {
        return minute;
    }

    public void setMinute(int minute) {
        this.minute = minute;
    }
}
