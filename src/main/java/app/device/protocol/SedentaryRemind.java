/*
 * Holds a sedentary reminder setting as an immutable value: an on/off flag, a start and end time
 * of day as hour and minute, plus circleTime, remindInterval and remindTime, whose units the code
 * does not fix. The constructor stores its arguments without checks. Equality compares all eight
 * fields, and hashCode mixes the same eight, so equal reminders hash alike.
 */
package app.device.protocol;

import app.annotation3.NonNull2;
import app.annotation3.Nullable2;

public final class SedentaryRemind {
    public final boolean enabled;
    public final int startHour;
    public final int startMinute;
    public final int endHour;
    public final int endMinute;
    public final int circleTime;
    /**
     * This is kept as a long, unlike the other numeric fields, so it is hashed with Long.hashCode
     * below.
     */
    public final long remindInterval;//提醒间隔
    public final int remindTime;

    public SedentaryRemind(boolean enabled, int startHour, int startMinute, int endHour,
                           int endMinute, int circleTime, long remindInterval, int remindTime) {
        this.enabled = enabled;
        this.startHour = startHour;
        this.startMinute = startMinute;
        this.endHour = endHour;
        this.endMinute = endMinute;
        this.circleTime = circleTime;
        this.remindInterval = remindInterval;
        this.remindTime = remindTime;
    }

    @Override
    public boolean equals(@Nullable2 Object o) {
        if (this == o) return true;
        if (!(o instanceof SedentaryRemind)) return false;

        SedentaryRemind that = (SedentaryRemind) o;

        if (enabled != that.enabled) return false;
        if (startHour != that.startHour) return false;
        if (startMinute != that.startMinute) return false;
        if (endHour != that.endHour) return false;
        if (endMinute != that.endMinute) return false;
        if (circleTime != that.circleTime) return false;
        if (remindInterval != that.remindInterval) return false;
        return remindTime == that.remindTime;
    }

    @Override
    public int hashCode() {
        int result = (enabled ? 1 : 0);
        result = 31 * result + startHour;
        result = 31 * result + startMinute;
        result = 31 * result + endHour;
        result = 31 * result + endMinute;
        result = 31 * result + circleTime;
        // Long.hashCode xors the upper and lower 32 bits, so a remindInterval of 60 contributes
        // 60, while -1 contributes 0.
        result = 31 * result + Long.hashCode(remindInterval);
        // Integer.hashCode returns the int unchanged, the same as adding remindTime directly.
        result = 31 * result + Integer.hashCode(remindTime);

        return result;
    }

    @NonNull2
    @Override
    public String toString() {
        // The enabled flag is printed under the label switch.
        return "SedentaryRemind(" +
                "switch=" +
                enabled +
                ", startHour=" +
                startHour +
                ", startMinute=" +
                startMinute +
                ", endHour=" +
                endHour +
                ", endMinute=" +
                endMinute +
                ", circleTime=" +
                circleTime +
                ", remindInterval=" +
                remindInterval +
                ", remindTime=" +
                remindTime + ')';
    }
}
