// Stands in for the MelriTec SDK's alarm model (in no file): an alarm's id, repeat days (low 7 bits),
// on/off, date (month counted from 0), time and label. adjust() dates a one-time alarm to its next
// ring before it is sent. It goes into a Parcel field by field (the schedule model appends its type)
// and clones as a plain field copy.
package com.pritezo.melritec.sdk.v2.model.settings;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Calendar;

public class FcAlarm implements Parcelable, Cloneable {
    private int id;
    private int repeat;
    private boolean enabled;
    private int year;
    private int month;
    private int day;
    private int hour;
    private int minute;
    private String label;

    public FcAlarm(int id) {
        this.id = id;
    }

    /** Reads the fields in the order writeToParcel writes them. */
    protected FcAlarm(Parcel in) {
        id = in.readInt();
        repeat = in.readInt();
        enabled = in.readInt() != 0;
        year = in.readInt();
        month = in.readInt();
        day = in.readInt();
        hour = in.readInt();
        minute = in.readInt();
        label = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(repeat);
        dest.writeInt(enabled ? 1 : 0);
        dest.writeInt(year);
        dest.writeInt(month);
        dest.writeInt(day);
        dest.writeInt(hour);
        dest.writeInt(minute);
        dest.writeString(label);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public FcAlarm clone() throws CloneNotSupportedException {
        return (FcAlarm) super.clone();
    }

    /** A one-time alarm (no repeat day) rings next today at its time, or tomorrow once that has passed. */
    public void adjust() {
        if ((repeat & 0x7F) != 0) {
            return;
        }
        Calendar now = Calendar.getInstance();
        Calendar ring = (Calendar) now.clone();
        ring.set(Calendar.HOUR_OF_DAY, hour);
        ring.set(Calendar.MINUTE, minute);
        ring.set(Calendar.SECOND, 0);
        ring.set(Calendar.MILLISECOND, 0);
        if (!ring.after(now)) {
            ring.add(Calendar.DAY_OF_MONTH, 1);
        }
        year = ring.get(Calendar.YEAR);
        month = ring.get(Calendar.MONTH);
        day = ring.get(Calendar.DAY_OF_MONTH);
    }

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public int getRepeat() { return repeat; }
    public void setRepeat(int repeat) { this.repeat = repeat; }
    public boolean isEnabled() { return enabled; }
    public void setEnabled(boolean enabled) { this.enabled = enabled; }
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
    public String getLabel() { return label; }
    public void setLabel(String label) { this.label = label; }
}
