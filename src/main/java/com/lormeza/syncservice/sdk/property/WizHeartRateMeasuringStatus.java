/*
 * Reports heart rate measuring progress with codes 0 to 7: 0 while measuring, 1 once completed,
 * and 2 to 7 for the error, busy, timeout, not wearing, power save and charging cases. Code and
 * constant convert both ways through a static table.
 */
package com.lormeza.syncservice.sdk.property;

import java.util.HashMap;
import java.util.Map;

public enum WizHeartRateMeasuringStatus {
    WIZ_HEART_RATE_MEASURING(0),
    WIZ_HEART_RATE_MEASURE_COMPLETED(1),
    WIZ_HEART_RATE_MEASURE_COMMON_ERROR(2),
    WIZ_HEART_RATE_MEASURE_DEVICE_BUSY(3),
    WIZ_HEART_RATE_MEASURE_TIMEOUT(4),
    WIZ_HEART_RATE_MEASURE_NOT_WEARING(5),
    WIZ_HEART_RATE_MEASURE_IN_POWER_SAVE_MODE(6),
    WIZ_HEART_RATE_MEASURE_IN_CHARGING(7),
    ;

    private final int value;

    WizHeartRateMeasuringStatus(int value) {
        this.value = value;
    }

    public final int getValue() {
        return value;
    }

    private static final Map<Integer, WizHeartRateMeasuringStatus> map = new HashMap<>();

    static {
        for (WizHeartRateMeasuringStatus status : WizHeartRateMeasuringStatus.values()) {
            map.put(status.value, status);
        }
    }

    /**
     * Codes above 7 or below 0 return null rather than the common error constant.
     */
    public static WizHeartRateMeasuringStatus fromValue(int value) {
        return map.get(value);
    }
}
