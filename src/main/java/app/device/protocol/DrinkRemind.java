/*
 * Immutable drink-reminder settings: an on/off flag, start and end hour and minute, and three
 * further values named circleTime, remindInterval and remindTime. equals compares all eight
 * fields, and hashCode folds them in the same order, so equal objects hash alike.
 */
package app.device.protocol;

import app.annotation3.NonNull2;
import app.annotation3.Nullable2;

public final class DrinkRemind {
    public final int circleTime;
    public final int endHour;
    public final int endMinute;
    public final boolean enabled;
    /**
     * This is the only long field, so it is hashed with Long.hashCode rather than
     * Integer.hashCode.
     */
    public final long remindInterval;
    public final int remindTime;
    public final int startHour;
    public final int startMinute;

    /**
     * Stores every argument as given, with no range check and no check that start comes before
     * end.
     */
    public DrinkRemind(boolean enabled, int startHour, int startMinute, int endHour, int endMinute, int circleTime, long remindInterval, int remindTime) {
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
    public boolean equals(@Nullable2 Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DrinkRemind)) {
            return false;
        }
        DrinkRemind drinkRemind = (DrinkRemind) other;
        // Fields are compared in constructor order, and the first mismatch returns false.
        if (this.enabled != drinkRemind.enabled) {
            return false;
        }
        if (this.startHour != drinkRemind.startHour) {
            return false;
        }
        if (this.startMinute != drinkRemind.startMinute) {
            return false;
        }
        if (this.endHour != drinkRemind.endHour) {
            return false;
        }
        if (this.endMinute != drinkRemind.endMinute) {
            return false;
        }
        if (this.circleTime != drinkRemind.circleTime) {
            return false;
        }
        if (this.remindInterval != drinkRemind.remindInterval) {
            return false;
        }
        return this.remindTime == drinkRemind.remindTime;
    }

    @Override
    public int hashCode() {
        // Fields are folded in constructor order with a multiplier of 31, with the flag counting
        // as 1 or 0. Long.hashCode XORs the upper and lower 32 bits, so a remindInterval of 30
        // contributes 30.
        return ((((((((((((((this.enabled ? 1 : 0) * 31) + Integer.hashCode(this.startHour)) * 31) + Integer.hashCode(this.startMinute)) * 31) + Integer.hashCode(this.endHour)) * 31) + Integer.hashCode(this.endMinute)) * 31) + Integer.hashCode(this.circleTime)) * 31) + Long.hashCode(this.remindInterval)) * 31) + Integer.hashCode(this.remindTime);
    }

    @Override
    @NonNull2
    public String toString() {
        // The enabled flag is labeled "switch" here.
        return "DrinkRemind(switch=" + this.enabled + ", startHour=" + this.startHour + ", startMinute=" + this.startMinute + ", endHour=" + this.endHour + ", endMinute=" + this.endMinute + ", circleTime=" + this.circleTime + ", remindInterval=" + this.remindInterval + ", remindTime=" + this.remindTime + ")";
    }
}
