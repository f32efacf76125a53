/*
 * Holds the time window for waking the screen on a wrist raise as an immutable value: an on/off
 * flag plus start and end hour and minute. No range checks are done, so values are stored as
 * given. Equality compares all five fields, and hashCode folds the same five with a factor of 31,
 * so equal settings always hash alike.
 */
package app.device.protocol;

import app.annotation3.NonNull2;
import app.annotation3.Nullable2;

public final class RaiseWristScreenOnSetting {
    public final boolean enabled;
    public final int startHour;
    public final int startMinute;
    public final int endHour;
    public final int endMinute;

    public RaiseWristScreenOnSetting(boolean enabled, int startHour, int startMinute,
                                     int endHour, int endMinute) {
        this.enabled = enabled;
        this.startHour = startHour;
        this.startMinute = startMinute;
        this.endHour = endHour;
        this.endMinute = endMinute;
    }

    @Override
    public boolean equals(@Nullable2 Object o) {
        if (this == o) return true;
        if (!(o instanceof RaiseWristScreenOnSetting)) return false;

        RaiseWristScreenOnSetting that = (RaiseWristScreenOnSetting) o;

        if (enabled != that.enabled) return false;
        if (startHour != that.startHour) return false;
        if (startMinute != that.startMinute) return false;
        if (endHour != that.endHour) return false;
        return endMinute == that.endMinute;
    }

    @Override
    public int hashCode() {
        // For enabled true with a window of 7:30 to 22:00, the hash builds 1, 38, 1208, 37470 and
        // finally 1161570.
        int result = (enabled ? 1 : 0);
        result = 31 * result + startHour;
        result = 31 * result + startMinute;
        result = 31 * result + endHour;
        result = 31 * result + endMinute;

        return result;
    }

    @NonNull2
    @Override
    public String toString() {
        // The enabled flag is printed under the label switch.
        return "RaiseWristScreenOnSetting(" +
                "switch=" +
                enabled +
                ", startHour=" +
                startHour +
                ", startMinute=" +
                startMinute +
                ", endHour=" +
                endHour +
                ", endMinute=" +
                endMinute + ')';
    }
}
