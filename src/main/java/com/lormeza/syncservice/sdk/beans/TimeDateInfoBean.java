/*
 * Holds a date and time decoded from a 10-byte little-endian record: year at offsets 0-1, then
 * month, day, hour, minute, second and weekday at one byte each in offsets 2-7, and milliseconds
 * at 8-9. The getters and setters only store values; nothing here encodes them back into bytes.
 */
package com.lormeza.syncservice.sdk.beans;

import format.StringFormatter;

public class TimeDateInfoBean {
    int mYear;
    int mMonth;
    int mDay;
    int mHour;
    int mMin;
    int mSecond;
    int mWday;
    int mMs;

    /**
     * Needs at least 10 bytes, otherwise arraycopy throws. Single-byte fields are read as signed
     * Java bytes, so each holds -128 to 127.
     */
    public TimeDateInfoBean(byte[] bytes) {
        // shortBytes is reused for both two-byte fields. Its length must stay 2 so that
        // listToIntLittleEndian decodes it instead of returning 0.
        byte[] shortBytes = new byte[2];
        System.arraycopy(bytes, 0, shortBytes, 0, 2);
        mYear = DataTransferUtils.listToIntLittleEndian(shortBytes);
        mMonth = bytes[2];
        mDay = bytes[3];
        mHour = bytes[4];
        mMin = bytes[5];
        mSecond = bytes[6];
        mWday = bytes[7];
        System.arraycopy(bytes, 8, shortBytes, 0, 2);
        mMs = DataTransferUtils.listToIntLittleEndian(shortBytes);
    }

    /**
     * Leaves every field at 0, to be filled through the setters.
     */
    public TimeDateInfoBean() {
    }

    /**
     * Matches the number of bytes the byte constructor consumes. ActivityInfoBean uses it to slice
     * the date out of its body.
     */
    public static int getLength() {
        return 10;
    }

    public int getDay() {
        return mDay;
    }

    public int getHour() {
        return mHour;
    }

    public int getMin() {
        return mMin;
    }

    public int getMonth() {
        return mMonth;
    }

    public int getMs() {
        return mMs;
    }

    public int getSecond() {
        return mSecond;
    }

    public int getWday() {
        return mWday;
    }

    public int getYear() {
        return mYear;
    }

    public void setDay(int day) {
        mDay = day;
    }

    public void setHour(int hour) {
        mHour = hour;
    }

    public void setMin(int min) {
        mMin = min;
    }

    public void setMonth(int month) {
        mMonth = month;
    }

    public void setMs(int ms) {
        mMs = ms;
    }

    public void setSecond(int second) {
        mSecond = second;
    }

    public void setWday(int wday) {
        mWday = wday;
    }

    public void setYear(int year) {
        mYear = year;
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("TimeDateInfoBean{");
        stringBuilder.append("mYear=");
        stringBuilder.append(mYear);
        stringBuilder.append(", mMonth=");
        stringBuilder.append(mMonth);
        stringBuilder.append(", mDay=");
        stringBuilder.append(mDay);
        stringBuilder.append(", mHour=");
        stringBuilder.append(mHour);
        stringBuilder.append(", mMin=");
        stringBuilder.append(mMin);
        stringBuilder.append(", mSecond=");
        stringBuilder.append(mSecond);
        stringBuilder.append(", mWday=");
        stringBuilder.append(mWday);
        stringBuilder.append(", mMs=");
        return StringFormatter.appendAndBuild(stringBuilder, mMs, '}');
    }
}
