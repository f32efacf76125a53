/*
 * Immutable do-not-disturb window: an on/off flag with start and end hour and minute. equals and
 * hashCode cover all five fields.
 */
package app.device.protocol;

import app.annotation3.NonNull2;
import app.annotation3.Nullable2;

public final class DoNotDisturbSetting {
    public final int endHour;
    public final int endMinute;
    public final boolean enabled;
    public final int startHour;
    public final int startMinute;

    /**
     * Values are stored as given, with no range check and no check that start comes before end.
     */
    public DoNotDisturbSetting(boolean enabled, int startHour, int startMinute, int endHour, int endMinute) {
        this.enabled = enabled;
        this.startHour = startHour;
        this.startMinute = startMinute;
        this.endHour = endHour;
        this.endMinute = endMinute;
    }

    @Override
    public boolean equals(@Nullable2 Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DoNotDisturbSetting)) {
            return false;
        }
        DoNotDisturbSetting doNotDisturbSetting = (DoNotDisturbSetting) other;
        // Fields are compared in constructor order, and the first mismatch returns false.
        if (this.enabled != doNotDisturbSetting.enabled) {
            return false;
        }
        if (this.startHour != doNotDisturbSetting.startHour) {
            return false;
        }
        if (this.startMinute != doNotDisturbSetting.startMinute) {
            return false;
        }
        if (this.endHour != doNotDisturbSetting.endHour) {
            return false;
        }
        return this.endMinute == doNotDisturbSetting.endMinute;
    }

    @Override
    public int hashCode() {
        // The flag counts as 1 or 0, and Integer.hashCode returns each int unchanged. Enabled from
        // 22:00 to 07:00 folds to 1*31+22 = 53, then 1643, then 50940, then 1579140.
        return ((((((((this.enabled ? 1 : 0) * 31) + Integer.hashCode(this.startHour)) * 31) + Integer.hashCode(this.startMinute)) * 31) + Integer.hashCode(this.endHour)) * 31) + Integer.hashCode(this.endMinute);
    }

    @Override
    @NonNull2
    public String toString() {
        // The enabled flag is labeled "switch" here.
        return "DoNotDisturbSetting(switch=" + this.enabled + ", startHour=" + this.startHour + ", startMinute=" + this.startMinute + ", endHour=" + this.endHour + ", endMinute=" + this.endMinute + ")";
    }
}
