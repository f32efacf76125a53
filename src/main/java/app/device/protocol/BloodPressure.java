/*
 * Immutable pair of diastolic and systolic readings with value equality over both ints, so two
 * readings with the same numbers are interchangeable in collections.
 */
package app.device.protocol;

import app.annotation3.NonNull2;
import app.annotation3.Nullable2;

public final class BloodPressure {
    public final int diastolicPressure;
    public final int systolicPressure;

    public BloodPressure(int diastolicPressure, int systolicPressure) {
        super();
        this.diastolicPressure = diastolicPressure;
        this.systolicPressure = systolicPressure;
    }

    @Override
    public boolean equals(@Nullable2 Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof BloodPressure)) {
            return false;
        } else {
            BloodPressure bloodPressure = (BloodPressure) other;
            // Diastolic is checked first; a mismatch in either value makes the objects unequal.
            if (this.diastolicPressure != bloodPressure.diastolicPressure) {
                return false;
            } else {
                return this.systolicPressure == bloodPressure.systolicPressure;
            }
        }
    }

    @Override
    public int hashCode() {
        // Diastolic is weighted by 31 before systolic is added, e.g. 80 and 120 give 80*31+120 =
        // 2600, so swapping the two values changes the hash.
        return Integer.hashCode(this.diastolicPressure) * 31 + Integer.hashCode(this.systolicPressure);
    }

    @Override
    @NonNull2
    public String toString() {
        return "BloodPressure(diastolicPressure"+"="+this.diastolicPressure+", systolicPressure"+"="+this.systolicPressure+")";
    }
}
