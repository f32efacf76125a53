/*
 * Holds which reminder actions are on as four immutable flags: shake, ring, light and another
 * action. Equality compares all four flags.
 */
package app.device.protocol;

import app.annotation3.NonNull2;
import app.annotation3.Nullable2;

public final class RemindMode {
    public final boolean shake;
    public final boolean ring;
    public final boolean light;
    public final boolean otherAction;

    public RemindMode(boolean shake,
                      boolean ring,
                      boolean light,
                      boolean otherAction) {
        this.shake = shake;
        this.ring = ring;
        this.light = light;
        this.otherAction = otherAction;
    }

    @Override
    public boolean equals(@Nullable2 Object o) {
        if (this == o) return true;
        if (!(o instanceof RemindMode)) return false;

        RemindMode that = (RemindMode) o;

        // The flags are compared in declaration order, and the first difference returns false.
        if (shake != that.shake) return false;
        if (ring != that.ring) return false;
        if (light != that.light) return false;
        return otherAction == that.otherAction;
    }

    @Override
    public int hashCode() {
        // Each flag counts as 0 or 1, with weights of 29791, 961, 31 and 1, so each of the 16 flag
        // combinations gets a distinct hash; all four true gives 29791 + 961 + 31 + 1 = 30784.
        int result = (shake ? 1 : 0);
        result = 31 * result + (ring ? 1 : 0);
        result = 31 * result + (light ? 1 : 0);
        result = 31 * result + (otherAction ? 1 : 0);

        return result;
    }

    @NonNull2
    @Override
    public String toString() {
        return "RemindMode(" +
                "shake=" +
                shake +
                ", ring=" +
                ring +
                ", light=" +
                light +
                ", otherAction=" +
                otherAction + ')';
    }
}
