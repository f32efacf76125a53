/*
 * Immutable pair of two blood oxygen readings. Equality and hashing cover both ints, so two
 * readings with the same numbers behave as the same key in sets and maps; BloodPressureInfo builds
 * these from its two-byte samples.
 */
package app.device.protocol;

import app.annotation3.NonNull2;
import app.annotation3.Nullable2;

public final class BloodOxygen {
    public final int veinBloodOxygen;
    public final int arteryBloodOxygen;

    public BloodOxygen(int veinBloodOxygen, int arteryBloodOxygen) {
        super();
        this.veinBloodOxygen = veinBloodOxygen;
        this.arteryBloodOxygen = arteryBloodOxygen;
    }

    @Override
    public boolean equals(@Nullable2 Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof BloodOxygen)) {
            return false;
        } else {
            BloodOxygen bloodOxygen = (BloodOxygen) other;
            if (this.veinBloodOxygen != bloodOxygen.veinBloodOxygen) {
                return false;
            } else {
                return this.arteryBloodOxygen == bloodOxygen.arteryBloodOxygen;
            }
        }
    }

    @Override
    public int hashCode() {
        // Vein is weighted by 31 before artery is added, so equal readings hash alike; e.g. vein
        // 95 and artery 98 give 95*31+98 = 3043.
        return Integer.hashCode(this.veinBloodOxygen) * 31 + Integer.hashCode(this.arteryBloodOxygen);
    }

    @Override
    @NonNull2
    public String toString() {
        return "BloodOxygen(veinBloodOxygen"+"="+this.veinBloodOxygen+", arteryBloodOxygen"+"="+this.arteryBloodOxygen+")";
    }
}
