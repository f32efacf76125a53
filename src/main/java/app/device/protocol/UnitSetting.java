/*
 * Immutable set of six unit-choice bytes for length, temperature, pressure, weight, time and
 * speed. equals and hashCode both cover every field in constructor order, so equal settings hash
 * alike.
 */
package app.device.protocol;

import app.annotation3.NonNull2;
import app.annotation3.Nullable2;

public final class UnitSetting {
    public final byte lengthUnitType;
    public final byte pressureUnitsType;
    public final byte speedType;
    public final byte temperatureUnitType;
    public final byte timeUnitType;
    public final byte weightUnitType;

    /**
     * The parameter order is length, temperature, pressure, weight, time, speed. This differs from
     * the order the fields are declared in, so callers must follow the parameters.
     */
    public UnitSetting(byte lengthUnitType, byte temperatureUnitType, byte pressureUnitsType, byte weightUnitType, byte timeUnitType, byte speedType) {
        this.lengthUnitType = lengthUnitType;
        this.temperatureUnitType = temperatureUnitType;
        this.pressureUnitsType = pressureUnitsType;
        this.weightUnitType = weightUnitType;
        this.timeUnitType = timeUnitType;
        this.speedType = speedType;
    }

    @Override
    public boolean equals(@Nullable2 Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UnitSetting)) {
            return false;
        }
        UnitSetting unitSetting = (UnitSetting) other;
        // The first byte that differs returns false.
        if (this.lengthUnitType != unitSetting.lengthUnitType) {
            return false;
        }
        if (this.temperatureUnitType != unitSetting.temperatureUnitType) {
            return false;
        }
        if (this.pressureUnitsType != unitSetting.pressureUnitsType) {
            return false;
        }
        if (this.weightUnitType != unitSetting.weightUnitType) {
            return false;
        }
        if (this.timeUnitType != unitSetting.timeUnitType) {
            return false;
        }
        return this.speedType == unitSetting.speedType;
    }

    @Override
    public int hashCode() {
        // Each byte adds its own value, so with only speedType 1 set the hash is 1, and with only
        // timeUnitType 1 set it is 31.
        return (((((((((Byte.hashCode(this.lengthUnitType) * 31) + Byte.hashCode(this.temperatureUnitType)) * 31) + Byte.hashCode(this.pressureUnitsType)) * 31) + Byte.hashCode(this.weightUnitType)) * 31) + Byte.hashCode(this.timeUnitType)) * 31) + Byte.hashCode(this.speedType);
    }

    @Override
    @NonNull2
    public String toString() {
        // Bytes print as signed numbers.
        return "UnitSetting(lengthUnitType=" + this.lengthUnitType + ", temperatureUnitType=" + this.temperatureUnitType + ", pressureUnitsType=" + this.pressureUnitsType + ", weightUnitType=" + this.weightUnitType + ", timeUnitType=" + this.timeUnitType + ", speedType=" + this.speedType + ")";
    }
}
