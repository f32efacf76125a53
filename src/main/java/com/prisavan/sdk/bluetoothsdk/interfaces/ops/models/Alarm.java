/*
 * Holds one alarm's settings and converts them between an Android Parcel, a byte array (a skipped
 * byte, an id byte, then TLV items) and a debug string. The week field is a bit mask of WeekDay
 * values: the has* methods test single bits and the set* day methods switch them. crc hashes the
 * toString text, so every field shown there feeds the checksum. generateId picks an id for a new
 * alarm from the ids already present in a list.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.ops.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.clearcut.BundleHashHelpers;

import app.dalnolix.callback.OsWidgetUtil;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import tlv.TlvItem;

public class Alarm implements Parcelable {

    /**
     * Rebuilds an Alarm through the Parcel constructor, and newArray gives a typed Alarm array.
     */
    public static final Parcelable.Creator<Alarm> CREATOR = new Parcelable.Creator() {
        public final Object createFromParcel(Parcel source) {
            return new Alarm(source);
        }

        public final Object[] newArray(int size) {
            return new Alarm[size];
        }
    };
    /**
     * The byte-array constructor reads this as one unsigned byte (0 to 255), and generateId hands
     * out values from 1 to 254.
     */
    private int id;
    private RepeatPeriodUnit repeatPeriodUnit = RepeatPeriodUnit.None;
    private int repeatPeriodValue;
    private boolean isOn;
    /**
     * Null means no date; writeToParcel stores null as 0, and the Parcel constructor turns any
     * non-positive time back into null.
     */
    private Date date;
    private String content;
    /**
     * Bit mask of WeekDay values, where 0 means no day is set; the byte-array constructor copies a
     * signed byte, so 0x80 becomes -128.
     */
    private int week;
    private int snooze;

    /**
     * Can be null after the default constructor or after a Parcel holding a null array;
     * getFirstTimePoint and getTimeStringForDebug check for both null and empty.
     */
    private List<TimePoint> timePointList;

    public Alarm() {
    }

    /**
     * Reads fields in the order writeToParcel writes them, so changing one order without the other
     * shifts every later field.
     */
    public Alarm(Parcel in) {
        id = in.readInt();
        repeatPeriodUnit = RepeatPeriodUnit.valueOf(in.readInt());
        repeatPeriodValue = in.readInt();
        isOn = in.readByte() != 0;
        long time = in.readLong();
        if (time > 0L) {
            date = new Date(time);
        }
        content = in.readString();
        week = in.readInt();
        snooze = in.readInt();
        // Restores the array written by writeArray, using TimePoint's class loader; a null array
        // comes back as a null list.
        timePointList = in.readArrayList(TimePoint.class.getClassLoader());
    }

    /**
     * Byte 0 is ignored, byte 1 is the id masked to unsigned (0xC8 gives 200), and the TLV items
     * start at index 2; with fewer than two bytes, copyOfRange throws IllegalArgumentException
     * because its start is past its end.
     */
    public Alarm(byte[] array) {
        if (array.length >= 2) {
            // 第二个字节是id
            id = array[1] & 0xFF;
        }

        // 其余字节是TLV
        timePointList = new ArrayList<>();
        // Items are applied in order, so a repeated type overwrites the earlier value, except type
        // 4, which appends one more time point each time; types 7 and above 8 are ignored.
        for (TlvItem item : (ArrayList<TlvItem>) TlvItem.parseAll(Arrays.copyOfRange(array, 2, array.length))) {
            byte[] b = item.value;
            switch (item.type) {
                case 1:
                    content = new String(b, StandardCharsets.UTF_8);
                    break;
                case 2:
                    week = b[0];
                    break;
                case 3:
                    // Only year, month and day are set; the fields are cleared first, so the time
                    // of day is midnight.
                    Calendar calendar = Calendar.getInstance();
                    calendar.clear();
                    // Year comes from value bytes 0 and 1, month from byte 2 and day from byte 3;
                    // the month is 1-based, so a month byte of 3 becomes Calendar month 2, which
                    // is March.
                    int year = OsWidgetUtil.bytesToIntRange(b, 0, 2);
                    int month = OsWidgetUtil.bytesToIntRange(b, 2, 3);
                    int day = OsWidgetUtil.bytesToIntRange(b, 3, 4);
                    calendar.set(year, month - 1, day);
                    date = calendar.getTime();
                    break;
                case 4:
                    // Builds a TimePoint from the first two value bytes, so three type-4 items
                    // give a list of three points.
                    TimePoint timePoint = new TimePoint(b[0], b[1]);
                    timePointList.add(timePoint);
                    break;
                case 5:
                    // The first value byte picks the unit and the second is the repeat count, kept
                    // as a signed byte.
                    repeatPeriodUnit = RepeatPeriodUnit.valueOf(b[0]);
                    repeatPeriodValue = b[1];
                    break;
                case 6:
                    // Only a positive signed byte means on, so 0 and the bytes 0x80 to 0xFF read
                    // as off.
                    isOn = b[0] > 0;
                    break;
                case 8:
                    snooze = b[0];
                    break;
                default:
            }
        }
    }

    /**
     * Marks every id in the list as used and returns the lowest free value from 1 to 254: ids {1,
     * 2, 4} give 3 and an empty list gives 1; when all 254 are taken it still returns 254.
     */
    public static int generateId(List<Alarm> list) {
        HashMap<Integer, Boolean> map = new HashMap();

        for (int i = 0; i < list.size(); ++i) {
            Alarm alarm = list.get(i);
            map.put(alarm.getId(), true);
        }

        for (int i = 1; i <= 254; ++i) {
            if (!map.containsKey(i)) {
                return i;
            }
        }

        return 254;
    }

    /**
     * The CRC16 is taken over the UTF-8 bytes of toString; that text includes Date.toString, which
     * uses the default time zone, so the same alarm can give different values under different
     * zones.
     */
    public int crc() {
        return OsWidgetUtil.bytesToIntLE(OsWidgetUtil.crc16(this.toString().getBytes(StandardCharsets.UTF_8)));
    }

    public int describeContents() {
        return 0;
    }

    public String getContent() {
        return this.content;
    }

    public Date getDate() {
        return this.date;
    }

    /**
     * Reads the date in the default time zone and returns 0 when there is no date; getMonth and
     * getYear work the same way.
     */
    public int getDay() {
        int day = 0;
        if (this.date != null) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(this.date);
            day = calendar.get(Calendar.DAY_OF_MONTH);
        }

        return day;
    }

    /**
     * Returns null when the list is null or empty, otherwise its first element.
     */
    public TimePoint getFirstTimePoint() {
        return this.timePointList != null && this.timePointList.size() != 0 ? this.timePointList.get(0) : null;
    }

    public int getId() {
        return this.id;
    }

    /**
     * Calendar months are 0-based, so 1 is added: a March date gives 3.
     */
    public int getMonth() {
        int month = 0;
        if (this.date != null) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(this.date);
            month = calendar.get(Calendar.MONTH) + 1;
        }

        return month;
    }

    public RepeatPeriodUnit getRepeatPeriodUnit() {
        return this.repeatPeriodUnit;
    }

    public int getRepeatPeriodValue() {
        return this.repeatPeriodValue;
    }

    public int getSnooze() {
        return this.snooze;
    }

    public List<TimePoint> getTimePointList() {
        return this.timePointList;
    }

    /**
     * Shows only the first time point, zero-padded, so hour 7 and minute 5 give "07:05"; with no
     * points it gives "--".
     */
    public String getTimeStringForDebug() {
        if (this.timePointList != null && this.timePointList.size() != 0) {
            TimePoint timePoint = this.timePointList.get(0);
            return String.format("%02d:%02d", timePoint.getHour(), timePoint.getMinute());
        }

        return "--";
    }

    public int getWeek() {
        return this.week;
    }

    /**
     * Appends days from Monday to Sunday, and every name but Mon gets a leading space, so a
     * Tuesday and Friday mask gives " Tues Fri"; a mask of 0 gives "--".
     */
    public String getWeekStringForDebug() {
        if (this.week == 0) {
            return "--";
        }

        StringBuilder builder = new StringBuilder();
        if (this.hasMonday()) {
            builder.append("Mon");
        }

        if (this.hasTuesday()) {
            builder.append(" Tues");
        }

        if (this.hasWednesday()) {
            builder.append(" Wed");
        }

        if (this.hasThursday()) {
            builder.append(" Thur");
        }

        if (this.hasFriday()) {
            builder.append(" Fri");
        }

        if (this.hasSaturday()) {
            builder.append(" Sat");
        }

        if (this.hasSunday()) {
            builder.append(" Sun");
        }

        return builder.toString();
    }

    public int getYear() {
        int year = 0;
        if (this.date != null) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(this.date);
            year = calendar.get(Calendar.YEAR);
        }

        return year;
    }

    /**
     * Each has* method ANDs week with that day's WeekDay value and tests for a positive result.
     */
    public boolean hasFriday() {
        return (this.week & WeekDay.Friday.getValue()) > 0;
    }

    public boolean hasMonday() {
        return (this.week & WeekDay.Monday.getValue()) > 0;
    }

    public boolean hasSaturday() {
        return (this.week & WeekDay.Saturday.getValue()) > 0;
    }

    public boolean hasSunday() {
        return (this.week & WeekDay.Sunday.getValue()) > 0;
    }

    public boolean hasThursday() {
        return (this.week & WeekDay.Thursday.getValue()) > 0;
    }

    public boolean hasTuesday() {
        return (this.week & WeekDay.Tuesday.getValue()) > 0;
    }

    public boolean hasWednesday() {
        return (this.week & WeekDay.Wednesday.getValue()) > 0;
    }

    public boolean isOn() {
        return this.isOn;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    /**
     * Each set* day method ORs the day's bit in or clears it with the complement mask, leaving the
     * other days as they were.
     */
    public void setFriday(boolean enable) {
        if (enable) {
            this.week |= WeekDay.Friday.getValue();
        } else {
            this.week &= ~WeekDay.Friday.getValue();
        }

    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMonday(boolean enable) {
        if (enable) {
            this.week |= WeekDay.Monday.getValue();
        } else {
            this.week &= ~WeekDay.Monday.getValue();
        }
    }

    public void setOn(boolean on) {
        this.isOn = on;
    }

    public void setRepeatPeriodUnit(RepeatPeriodUnit repeatPeriodUnit) {
        this.repeatPeriodUnit = repeatPeriodUnit;
    }

    public void setRepeatPeriodValue(int repeatPeriodValue) {
        this.repeatPeriodValue = repeatPeriodValue;
    }

    public void setSaturday(boolean enable) {
        if (enable) {
            this.week |= WeekDay.Saturday.getValue();
        } else {
            this.week &= ~WeekDay.Saturday.getValue();
        }

    }

    public void setSnooze(int snooze) {
        this.snooze = snooze;
    }

    public void setSunday(boolean enable) {
        if (enable) {
            this.week |= WeekDay.Sunday.getValue();
        } else {
            this.week &= ~WeekDay.Sunday.getValue();
        }

    }

    public void setThursday(boolean enable) {
        if (enable) {
            this.week |= WeekDay.Thursday.getValue();
        } else {
            this.week &= ~WeekDay.Thursday.getValue();
        }

    }

    /**
     * Replaces the list with a new one holding just this point, or with an empty list when the
     * point is null.
     */
    public void setTimePoint(TimePoint timePoint) {
        ArrayList timePointArrayList = new ArrayList();
        if (timePoint != null) {
            timePointArrayList.add(timePoint);
        }

        this.timePointList = timePointArrayList;
    }

    /**
     * Keeps the caller's list itself, not a copy, so later changes to that list show up in this
     * alarm.
     */
    public void setTimePointList(List<TimePoint> timePointList) {
        this.timePointList = timePointList;
    }

    public void setTuesday(boolean enable) {
        if (enable) {
            this.week |= WeekDay.Tuesday.getValue();
        } else {
            this.week &= ~WeekDay.Tuesday.getValue();
        }

    }

    public void setWednesday(boolean enable) {
        if (enable) {
            this.week |= WeekDay.Wednesday.getValue();
        } else {
            this.week &= ~WeekDay.Wednesday.getValue();
        }

    }

    public void setWeek(int week) {
        this.week = week;
    }

    /**
     * crc depends on this text, and week appears as day names rather than the raw mask, so any
     * change to the format changes every checksum.
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("Alarm{id=").append(this.id).append(", repeatPeriodUnit=").append(this.repeatPeriodUnit);
        builder.append(", repeatPeriodValue=").append(this.repeatPeriodValue).append(", on=").append(this.isOn);
        builder.append(", date=").append(this.date).append(", content='").append(this.content).append('\'');
        builder.append(", week=").append(this.getWeekStringForDebug()).append(", snooze=").append(this.snooze);
        builder.append(", timePointList=");
        return BundleHashHelpers.finishToString(builder, this.timePointList, '}');
    }

    /**
     * Must write in the order the Parcel constructor reads; a null date goes out as 0 and a null
     * list as a null array.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.getId());
        dest.writeInt(this.getRepeatPeriodUnit().getValue());
        dest.writeInt(this.getRepeatPeriodValue());
        dest.writeInt(this.isOn() ? 1 : 0);
        long time = this.getDate() != null ? this.getDate().getTime() : 0L;

        dest.writeLong(time);
        dest.writeString(this.getContent());
        dest.writeInt(this.getWeek());
        dest.writeInt(this.getSnooze());
        dest.writeArray(this.getTimePointList() != null ? this.getTimePointList().toArray() : null);

    }

}
