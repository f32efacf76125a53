/*
 * Builds the fixed seven-byte payload that sets the watch's date, time and time zone from values
 * given through init or the setters, one byte per value in the order year, month, day, hour,
 * minute, second, zone. fromList is empty, so received data never changes the fields, and
 * getVersion and getLength report 0 and 7.
 */
package com.lormeza.syncservice.sdk.beans.deviceinfo;

import com.lormeza.syncservice.sdk.beans.HeadBean;

/**
 * 手表本地时间设置
 */
public class DataAndTimeBean extends HeadBean {

    int mYear;
    int mMonth;
    int mDay;
    int mHour;
    int mMinute;
    int mSecond;
    int mTimeZone;
    int version = 0;
    int length = 1 + 1 + 1 + 1 + 1 + 1 + 1;

    public DataAndTimeBean() {
        super();
    }

    public DataAndTimeBean(byte[] dataList) {
        super(dataList);
    }

    @Override
    public byte[] getPayLoad() {
        byte[] payLoad = new byte[length];
        // The year goes out as an offset from 1900, so 2024 becomes 124; the cast keeps only the
        // low eight bits, so the offset fits one byte only for years 1900 to 2155.
        payLoad[0] = (byte) (mYear - 1900);
        payLoad[1] = (byte) mMonth;
        payLoad[2] = (byte) mDay;
        payLoad[3] = (byte) mHour;
        payLoad[4] = (byte) mMinute;
        payLoad[5] = (byte) mSecond;
        // A negative zone keeps its two's-complement bits, so -5 goes out as 0xFB.
        payLoad[6] = (byte) mTimeZone;
        return payLoad;
    }

    /**
     * Received bytes are ignored, leaving every field as it was.
     */
    @Override
    public void fromList(byte[] dataList) {

    }

    public int getYear() {
        return mYear;
    }

    public void setYear(int year) {
        this.mYear = year;
    }

    public int getMonth() {
        return mMonth;
    }

    public void setMonth(int month) {
        this.mMonth = month;
    }

    public int getDay() {
        return mDay;
    }

    public void setDay(int day) {
        this.mDay = day;
    }

    public int getHour() {
        return mHour;
    }

    public void setHour(int hour) {
        this.mHour = hour;
    }

    public int getMinute() {
        return mMinute;
    }

    public void setMinute(int minute) {
        this.mMinute = minute;
    }

    public int getSecond() {
        return mSecond;
    }

    public void setSecond(int second) {
        this.mSecond = second;
    }

    public int getTimeZone() {
        return mTimeZone;
    }

    public void setTimeZone(int timeZone) {
        this.mTimeZone = timeZone;
    }

    public void init(int year, int month, int day, int hour, int minute, int second, int timeZone) {
        this.mYear = year;
        this.mMonth = month;
        this.mDay = day;
        this.mHour = hour;
        this.mMinute = minute;
        this.mSecond = second;
        this.mTimeZone = timeZone;
    }

    @Override
    public int getVersion() {
        return version;
    }

    @Override
    public int getLength() {
        return length;
    }

    @Override
    public String toString() {
        return "DataAndTimeBean{" +
                "mYear=" + mYear +
                ", mMonth=" + mMonth +
                ", mDay=" + mDay +
                ", mHour=" + mHour +
                ", mMinute=" + mMinute +
                ", mSecond=" + mSecond +
                ", mTimeZone=" + mTimeZone +
                '}';
    }
}
