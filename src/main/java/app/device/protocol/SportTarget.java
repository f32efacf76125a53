/*
 * Immutable pair of a sport type and a long step target, with value equality over both fields.
 */
package app.device.protocol;

import app.annotation3.NonNull2;
import app.annotation3.Nullable2;

public final class SportTarget {
    public final int sportType;
    public final long step;

    public SportTarget(int sportType, long step) {
        super();
        this.sportType = sportType;
        this.step = step;
    }

    @Override
    public boolean equals(@Nullable2 Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof SportTarget)) {
            return false;
        } else {
            SportTarget sportTarget = (SportTarget) other;
            if (this.sportType != sportTarget.sportType) {
                return false;
            } else {
                // Step is compared as a long, so targets above the int range still compare
                // exactly.
                return this.step == sportTarget.step;
            }
        }
    }

    @Override
    public int hashCode() {
        // Long.hashCode folds the 64-bit step into an int; e.g. type 1 and step 10000 give
        // 31+10000 = 10031.
        return Integer.hashCode(this.sportType) * 31 + Long.hashCode(this.step);
    }

    @Override
    @NonNull2
    public String toString() {
        return "SportTarget(sportType"+"="+this.sportType+", step"+"="+this.step+")";
    }
}
