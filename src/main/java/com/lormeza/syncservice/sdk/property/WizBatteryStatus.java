/*
 * Names five battery states with codes 0 to 4 and converts between code and constant; the table is
 * filled once from values() when the enum class initializes.
 */
package com.lormeza.syncservice.sdk.property;

import java.util.HashMap;
import java.util.Map;

public enum WizBatteryStatus {
    WIZ_BATTERY_NORMAL_STATUS(0),
    WIZ_BATTERY_CHARGING_STATUS(1),
    WIZ_BATTERY_CHARGE_FULL_STATUS(2),
    WIZ_BATTERY_LOW_STATUS(3),
    WIZ_BATTERY_WAKEUP_STATUS(4);

    private final int value;

    WizBatteryStatus(int value) {
        this.value = value;
    }

    public final int getValue() {
        return value;
    }

    private static final Map<Integer, WizBatteryStatus> map = new HashMap<>();

    static {
        // Each status is stored under its own code, so fromValue(2) gives the full-charge
        // constant.
        for (WizBatteryStatus status : WizBatteryStatus.values()) {
            map.put(status.value, status);
        }
    }

    /**
     * A code above 4 or below 0 returns null instead of a constant.
     */
    public static WizBatteryStatus fromValue(int value) {
        return map.get(value);
    }
}
