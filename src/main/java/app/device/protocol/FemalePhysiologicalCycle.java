/*
 * Immutable female-cycle record: a type byte plus a start and an end date, each stored as separate
 * year, month and day ints. equals and hashCode cover all seven fields in constructor order, so
 * equal records hash alike.
 */
package app.device.protocol;

import app.annotation3.NonNull2;
import app.annotation3.Nullable2;

public final class FemalePhysiologicalCycle {
    public final int endDay;
    public final int endMonth;
    public final int endYear;
    public final int startDay;
    public final int startMonth;
    public final int startYear;
    public final byte physiologicalType;

    /**
     * The type comes first, then the start date, then the end date. Nothing checks that the dates
     * are valid or that the end is not before the start.
     */
    public FemalePhysiologicalCycle(byte physiologicalType, int startYear, int startMonth, int startDay, int endYear, int endMonth, int endDay) {
        this.physiologicalType = physiologicalType;
        this.startYear = startYear;
        this.startMonth = startMonth;
        this.startDay = startDay;
        this.endYear = endYear;
        this.endMonth = endMonth;
        this.endDay = endDay;
    }

    @Override
    public boolean equals(@Nullable2 Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FemalePhysiologicalCycle)) {
            return false;
        }
        FemalePhysiologicalCycle femalePhysiologicalCycle = (FemalePhysiologicalCycle) other;
        // The first field that differs returns false.
        if (this.physiologicalType != femalePhysiologicalCycle.physiologicalType) {
            return false;
        }
        if (this.startYear != femalePhysiologicalCycle.startYear) {
            return false;
        }
        if (this.startMonth != femalePhysiologicalCycle.startMonth) {
            return false;
        }
        if (this.startDay != femalePhysiologicalCycle.startDay) {
            return false;
        }
        if (this.endYear != femalePhysiologicalCycle.endYear) {
            return false;
        }
        if (this.endMonth != femalePhysiologicalCycle.endMonth) {
            return false;
        }
        return this.endDay == femalePhysiologicalCycle.endDay;
    }

    @Override
    public int hashCode() {
        // Byte.hashCode returns the byte's own value, so a negative type contributes a negative
        // start. With type 2 and all other fields 0, the hash is 2 multiplied by 31 six times.
        return (((((((((((Byte.hashCode(this.physiologicalType) * 31) + Integer.hashCode(this.startYear)) * 31) + Integer.hashCode(this.startMonth)) * 31) + Integer.hashCode(this.startDay)) * 31) + Integer.hashCode(this.endYear)) * 31) + Integer.hashCode(this.endMonth)) * 31) + Integer.hashCode(this.endDay);
    }

    @Override
    @NonNull2
    public String toString() {
        // Prints the type as a signed byte.
        return "FemalePhysiologicalCycle(physiologicalType=" + this.physiologicalType + ", startYear=" + this.startYear + ", startMonth=" + this.startMonth + ", startDay=" + this.startDay + ", endYear=" + this.endYear + ", endMonth=" + this.endMonth + ", endDay=" + this.endDay + ")";
    }
}
