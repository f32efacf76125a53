/*
 * Immutable set of alarm-style repeat flags: one once-only flag plus one flag for each weekday.
 * equals and hashCode both use all eight fields, so equal instances always hash the same.
 */
package app.device.protocol;

import app.annotation3.NonNull2;
import app.annotation3.Nullable2;

public final class CircleMode {
    public final boolean friday;
    public final boolean monday;
    public final boolean onceTime;
    public final boolean saturday;
    public final boolean sun;
    public final boolean thursday;
    public final boolean tuesday;
    public final boolean wednesday;

    /**
     * Takes arguments in the order onceTime, then Sunday through Saturday, which is not the order
     * the fields are declared in. Callers must follow the parameter order.
     */
    public CircleMode(boolean onceTime, boolean sun, boolean monday, boolean tuesday, boolean wednesday, boolean thursday, boolean friday, boolean saturday) {
        this.onceTime = onceTime;
        this.sun = sun;
        this.monday = monday;
        this.tuesday = tuesday;
        this.wednesday = wednesday;
        this.thursday = thursday;
        this.friday = friday;
        this.saturday = saturday;
    }

    @Override
    public boolean equals(@Nullable2 Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CircleMode)) {
            return false;
        }
        CircleMode circleMode = (CircleMode) other;
        // Fields are compared in constructor order, and the first mismatch returns false.
        if (this.onceTime != circleMode.onceTime) {
            return false;
        }
        if (this.sun != circleMode.sun) {
            return false;
        }
        if (this.monday != circleMode.monday) {
            return false;
        }
        if (this.tuesday != circleMode.tuesday) {
            return false;
        }
        if (this.wednesday != circleMode.wednesday) {
            return false;
        }
        if (this.thursday != circleMode.thursday) {
            return false;
        }
        if (this.friday != circleMode.friday) {
            return false;
        }
        return this.saturday == circleMode.saturday;
    }

    @Override
    public int hashCode() {
        // Each flag counts as 1 or 0 and is folded with a multiplier of 31 in constructor order.
        // With only saturday set the hash is 1, and with only friday set it is 31.
        return ((((((((((((((this.onceTime ? 1 : 0) * 31) + (this.sun ? 1 : 0)) * 31) + (this.monday ? 1 : 0)) * 31) + (this.tuesday ? 1 : 0)) * 31) + (this.wednesday ? 1 : 0)) * 31) + (this.thursday ? 1 : 0)) * 31) + (this.friday ? 1 : 0)) * 31) + (this.saturday ? 1 : 0);
    }

    @Override
    @NonNull2
    public String toString() {
        // The labels (Mon, Tues, thur and so on) differ from the field names, so this text cannot
        // be mapped back to fields by name.
        return "CircleMode(onceTime=" + this.onceTime + ", sun=" + this.sun + ", Mon=" + this.monday + ", Tues=" + this.tuesday + ", wed=" + this.wednesday + ", thur=" + this.thursday + ", fri=" + this.friday + ", Sat=" + this.saturday + ')';
    }
}
