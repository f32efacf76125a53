/*
 * Immutable holder for a goal's minimum, maximum and default value, with value-based equals,
 * hashCode and toString. The constructor does not check that min ≤ default ≤ max, so any three
 * floats are accepted.
 */
package app.goal;

import app.annotation3.NonNull2;
import app.annotation3.Nullable2;

public final class GoalConfig {
    public final float min;
    public final float max;
    public final float defaultValue;

    public GoalConfig(float min, float max, float defaultValue) {
        this.min = min;
        this.max = max;
        this.defaultValue = defaultValue;
    }

    @Override
    public boolean equals(@Nullable2 Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof GoalConfig)) {
            return false;
        }
        GoalConfig goalConfig = (GoalConfig) other;
        // Float.compare counts NaN as equal to NaN and 0.0f as different from -0.0f, unlike ==,
        // which keeps equals consistent with the bit-based Float.hashCode below.
        return Float.compare(this.min, goalConfig.min) == 0 && Float.compare(this.max, goalConfig.max) == 0 && Float.compare(this.defaultValue, goalConfig.defaultValue) == 0;
    }

    @Override
    public int hashCode() {
        // Each earlier sum is multiplied by 31, so field order matters: (1, 2, 3) and (3, 2, 1)
        // generally hash differently.
        return (((Float.hashCode(this.min) * 31) + Float.hashCode(this.max)) * 31) + Float.hashCode(this.defaultValue);
    }

    @Override
    @NonNull2
    public String toString() {
        return "GoalConfig(min=" + this.min + ", max=" + this.max + ", default=" + this.defaultValue + ")";
    }
}
