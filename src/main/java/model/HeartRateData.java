package model;

/**
 * One heart-rate reading: the minute of the day, the rate, the day key (yyyyMMdd) and the
 * reading's day and time key.
 */
public class HeartRateData {
    public int time;
    public int heartRate;
    public String calendar;
    public String calendarTime;

    public HeartRateData(int time, int heartRate, String calendar, String calendarTime) {
        this.time = time;
        this.heartRate = heartRate;
        this.calendar = calendar;
        this.calendarTime = calendarTime;
    }
}
