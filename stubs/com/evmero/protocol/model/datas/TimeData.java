// Stand-in for com.evmero.protocol.model.datas.TimeData of the watch vendor SDK (not available here); only the members its callers use.
package com.evmero.protocol.model.datas;

public class TimeData {
    private int month;
    private int year;
    private int day;
    private byte second;
    private byte minute;
    private byte hour;
    private String dateAndClockForDb;
    private String dateForDb;
    private java.util.Date dateAndClockForSleepSecond;
    private String dateAndClockAndSecondForDb;

    public TimeData() {
    }

    public TimeData(int p0, int p1) {
    }

    public TimeData(int p0, int p1, int p2, int p3) {
    }

    public TimeData(Object p0, Object p1, int p2, int p3, int p4) {
    }

    public TimeData(int p0, int p1, int p2, int p3, int p4, int p5) {
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public byte getSecond() {
        return second;
    }

    public void setSecond(byte second) {
        this.second = second;
    }

    public byte getMinute() {
        return minute;
    }

    public void setMinute(byte minute) {
        this.minute = minute;
    }

    public byte getHour() {
        return hour;
    }

    public void setHour(byte hour) {
        this.hour = hour;
    }

    public String getDateAndClockForDb() {
        return dateAndClockForDb;
    }

    public void setDateAndClockForDb(String dateAndClockForDb) {
        this.dateAndClockForDb = dateAndClockForDb;
    }

    public String getDateForDb() {
        return dateForDb;
    }

    public void setDateForDb(String dateForDb) {
        this.dateForDb = dateForDb;
    }

    public java.util.Date getDateAndClockForSleepSecond() {
        return dateAndClockForSleepSecond;
    }

    public void setDateAndClockForSleepSecond(java.util.Date dateAndClockForSleepSecond) {
        this.dateAndClockForSleepSecond = dateAndClockForSleepSecond;
    }

    public String getDateAndClockAndSecondForDb() {
        return dateAndClockAndSecondForDb;
    }

    public void setDateAndClockAndSecondForDb(String dateAndClockAndSecondForDb) {
        this.dateAndClockAndSecondForDb = dateAndClockAndSecondForDb;
    }

    public static int getSysYear() {
        return 0;
    }

    public static int getSysHour() {
        return 0;
    }

    public static String getSysHour;

    public static int getSysMiute() {
        return 0;
    }

    public static String getSysMiute;

    public void setCurrentTime() {

    }
}
