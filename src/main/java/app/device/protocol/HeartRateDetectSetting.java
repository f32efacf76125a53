/*
 * Holds one heart-rate detection schedule as an immutable value: an on/off flag, a start and end
 * time given as hour and minute, a detection interval, and a real-time report flag. The
 * constructor only stores its arguments and checks no ranges, so callers must pass valid times
 * themselves. Two instances are equal exactly when all seven fields match, and hashCode mixes the
 * same seven fields, so equal objects hash alike.
 */
package app.device.protocol;

import app.annotation3.NonNull2;
import app.annotation3.Nullable2;

public final class HeartRateDetectSetting {
    public final boolean enabled;
    public final int startHour;
    public final int startMinute;
    public final int endHour;
    public final int endMinute;
    public final int detectInterval;
    public final boolean realTimeReportSwitch;


    public HeartRateDetectSetting(boolean enabled, int startHour, int startMinute,
                                  int endHour, int endMinute, int detectInterval,
                                  boolean realTimeReportSwitch) {
        this.enabled = enabled;
        this.startHour = startHour;
        this.startMinute = startMinute;
        this.endHour = endHour;
        this.endMinute = endMinute;
        this.detectInterval = detectInterval;
        this.realTimeReportSwitch = realTimeReportSwitch;
    }

    @Override
    public boolean equals(@Nullable2 Object o) {
        if (this == o) return true;
        // A null argument or an object of any other class fails this instanceof test, so equals
        // returns false instead of throwing.
        if (!(o instanceof HeartRateDetectSetting)) return false;

        HeartRateDetectSetting that = (HeartRateDetectSetting) o;

        if (enabled != that.enabled) return false;
        if (startHour != that.startHour) return false;
        if (startMinute != that.startMinute) return false;
        if (endHour != that.endHour) return false;
        if (endMinute != that.endMinute) return false;
        if (detectInterval != that.detectInterval) return false;
        return realTimeReportSwitch == that.realTimeReportSwitch;
    }

    @Override
    public int hashCode() {
        // Each boolean counts as 1 or 0, and each later field is folded in as 31 * result + field;
        // for example, enabled true with startHour 8 gives 31 * 1 + 8 = 39 before startMinute is
        // added.
        int result = (enabled ? 1 : 0);
        result = 31 * result + startHour;
        result = 31 * result + startMinute;
        result = 31 * result + endHour;
        result = 31 * result + endMinute;
        result = 31 * result + detectInterval;
        result = 31 * result + (realTimeReportSwitch ? 1 : 0);

        return result;
    }

    @NonNull2
    @Override
    public String toString() {
        // The enabled flag is printed under the label switch.
        return "HeartRateDetectSetting(" +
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
                ", detectInterval=" +
                detectInterval +
                ", realTimeReportSwitch=" +
                realTimeReportSwitch + ')';
    }
}
