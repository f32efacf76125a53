/*
 * A value class with no fields. toString always reports value 0 and date 0, and hashCode is a
 * fixed number.
 */
package health.bloodmarker;

import org.jetbrains.annotations.NotNull;
import app.annotation3.r_2;

// Every instance has value 0 and date 0, so all instances are equal.
public final class BloodMarkerBean {

    @Override
    @NotNull
    public String toString() {
        return "BloodMarkerBean(value=0, date=0)";
    }

    @Override
    public boolean equals(@r_2 Object other) {
        if (this == other) return true;
        if (!(other instanceof BloodMarkerBean)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // This evaluates to 0 * 31 + 0 = 0, so every instance has hash code 0, which matches
        // equals.
        return Integer.hashCode(0) * 31 + Long.hashCode(0L);
    }
}
