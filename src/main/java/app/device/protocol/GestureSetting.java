/*
 * Immutable pair of gesture option bytes, with equals and hashCode covering both.
 */
package app.device.protocol;

import app.annotation3.NonNull2;
import app.annotation3.Nullable2;

public final class GestureSetting {
    public final byte circleWristDrinkRemind;
    public final byte raiseWristScreenOn;

    /**
     * Takes raiseWristScreenOn first, although that field is declared second.
     */
    public GestureSetting(byte raiseWristScreenOn, byte circleWristDrinkRemind) {
        this.raiseWristScreenOn = raiseWristScreenOn;
        this.circleWristDrinkRemind = circleWristDrinkRemind;
    }

    @Override
    public boolean equals(@Nullable2 Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof GestureSetting)) {
            return false;
        }
        GestureSetting gestureSetting = (GestureSetting) other;
        if (this.raiseWristScreenOn != gestureSetting.raiseWristScreenOn) {
            return false;
        }
        return this.circleWristDrinkRemind == gestureSetting.circleWristDrinkRemind;
    }

    @Override
    public int hashCode() {
        // Byte.hashCode returns the byte's own value, so raiseWristScreenOn 1 and
        // circleWristDrinkRemind 0 give 31.
        return (Byte.hashCode(this.raiseWristScreenOn) * 31) + Byte.hashCode(this.circleWristDrinkRemind);
    }

    @Override
    @NonNull2
    public String toString() {
        return "GestureSetting(raiseWristScreenOn=" + this.raiseWristScreenOn + ", circleWristDrinkRemind=" + this.circleWristDrinkRemind + ")";
    }
}
