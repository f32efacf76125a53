/*
 * Immutable blood oxygen detection schedule: an on/off flag, a start and an end time as hour and
 * minute, a detection interval and a real-time report flag. Two settings are equal only when all
 * seven fields match. hashCode folds the same seven fields, so equal settings hash alike. No range
 * checks run, so hours, minutes and interval are stored exactly as given.
 */
package app.device.protocol;

import androidx.transition.g0_2;

import app.annotation3.NonNull2;
import app.annotation3.Nullable2;

public final class BloodOxygenDetectSetting {
    public final boolean enabled;
    public final int startHour;
    public final int startMinute;
    public final int endHour;
    public final int endMinute;
    public final int detectInterval;
    public final boolean realTimeReportSwitch;

    public BloodOxygenDetectSetting(boolean enabled, int startHour, int startMinute, int endHour, int endMinute, int detectInterval, boolean realTimeReportSwitch) {
        super();
        this.enabled = enabled;
        this.startHour = startHour;
        this.startMinute = startMinute;
        this.endHour = endHour;
        this.endMinute = endMinute;
        this.detectInterval = detectInterval;
        this.realTimeReportSwitch = realTimeReportSwitch;
    }

    @Override
    public boolean equals(@Nullable2 Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof BloodOxygenDetectSetting)) {
            return false;
        } else {
            BloodOxygenDetectSetting setting = (BloodOxygenDetectSetting) other;
            // Fields are compared in declaration order and the first mismatch returns false; a new
            // field must be added both here and in hashCode to keep the two consistent.
            if (this.enabled != setting.enabled) {
                return false;
            } else if (this.startHour != setting.startHour) {
                return false;
            } else if (this.startMinute != setting.startMinute) {
                return false;
            } else if (this.endHour != setting.endHour) {
                return false;
            } else if (this.endMinute != setting.endMinute) {
                return false;
            } else if (this.detectInterval != setting.detectInterval) {
                return false;
            } else {
                return this.realTimeReportSwitch == setting.realTimeReportSwitch;
            }
        }
    }

    @Override
    public int hashCode() {
        // Booleans count as 0 or 1. The enabled flag seeds the hash times 31, each int field is
        // then passed through g0_2.d with the running value in field order, and the report flag is
        // added last.
        int result = this.enabled ? 1 : 0;
        int hash = g0_2.d(this.startHour, result * 31);
        hash = g0_2.d(this.startMinute, hash);
        hash = g0_2.d(this.endHour, hash);
        hash = g0_2.d(this.endMinute, hash);
        hash = g0_2.d(this.detectInterval, hash);
        return hash + (this.realTimeReportSwitch ? 1 : 0);
    }

    @Override
    @NonNull2
    public String toString() {
        // The enabled field is printed under the label "switch".
        return "BloodOxygenDetectSetting(switch"+"="+this.enabled+", startHour"+"="+this.startHour+", startMinute"+"="+this.startMinute+", endHour"+"="+this.endHour+", endMinute"+"="+this.endMinute+", detectInterval"+"="+this.detectInterval+", realTimeReportSwitch"+"="+this.realTimeReportSwitch+")";
    }
}
