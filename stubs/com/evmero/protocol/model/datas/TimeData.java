// Stand-in for com.evmero.protocol.model.datas.TimeData of the watch vendor SDK (not available here): the date and
// time of a watch record, with the text forms its callers read. Months are 1-based.
package com.evmero.protocol.model.datas;

import java.util.Calendar;
import java.util.Locale;

public class TimeData {
    public int year;
    public int month;
    public int day;
    public int hour;
    public int minute;
    public int second;

    public TimeData() {
    }

    public TimeData(int hour, int minute) {
        this.hour = hour;
        this.minute = minute;
    }

    public TimeData(int year, int month, int day, int hour) {
        this(year, month, day, hour, 0, 0);
    }

    public TimeData(int year, int month, int day, int hour, int minute) {
        this(year, month, day, hour, minute, 0);
    }

    public TimeData(int year, int month, int day, int hour, int minute, int second) {
        this.year = year;
        this.month = month;
        this.day = day;
        this.hour = hour;
        this.minute = minute;
        this.second = second;
    }

    public static int getSysYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    public static int getSysHour() {
        return Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
    }

    public static int getSysMiute() {
        return Calendar.getInstance().get(Calendar.MINUTE);
    }

    public void setCurrentTime() {
        Calendar now = Calendar.getInstance();
        year = now.get(Calendar.YEAR);
        month = now.get(Calendar.MONTH) + 1;
        day = now.get(Calendar.DAY_OF_MONTH);
        hour = now.get(Calendar.HOUR_OF_DAY);
        minute = now.get(Calendar.MINUTE);
        second = now.get(Calendar.SECOND);
    }

    public String getDateForDb() {
        return String.format(Locale.ENGLISH, "%04d-%02d-%02d", year, month, day);
    }

    public String getDateAndClockForDb() {
        return getDateForDb() + String.format(Locale.ENGLISH, " %02d:%02d", hour, minute);
    }

    public String getDateAndClockAndSecondForDb() {
        return getDateAndClockForDb() + String.format(Locale.ENGLISH, ":%02d", second);
    }

    public String getDateAndClockForSleep() {
        return getDateAndClockForDb();
    }

    public String getDateAndClockForSleepSecond() {
        return getDateAndClockAndSecondForDb();
    }

    /** The moment in the phone's time zone, in milliseconds since 1970. */
    public long getTime() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, day, hour, minute, second);
        return calendar.getTimeInMillis();
    }

    public int getYear() { return year; }
    public void setYear(int year) { this.year = year; }
    public int getMonth() { return month; }
    public void setMonth(int month) { this.month = month; }
    public int getDay() { return day; }
    public void setDay(int day) { this.day = day; }
    public int getHour() { return hour; }
    public void setHour(int hour) { this.hour = hour; }
    public int getMinute() { return minute; }
    public void setMinute(int minute) { this.minute = minute; }
    public int getSecond() { return second; }
    public void setSecond(int second) { this.second = second; }

    @Override
    public String toString() {
        return getDateAndClockAndSecondForDb();
    }
}
