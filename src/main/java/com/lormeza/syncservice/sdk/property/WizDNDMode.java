/*
 * Pairs the all-day and certain-period DND modes with codes 0 and 1, and converts both ways
 * through getValue and a static lookup table.
 */
package com.lormeza.syncservice.sdk.property;

import java.util.HashMap;
import java.util.Map;

public enum WizDNDMode {
    WIZ_DND_MODE_ALL_DAY(0),
    WIZ_DND_MODE_CERTAIN_PERIOD(1);

    private final int value;

    WizDNDMode(int value) {
        this.value = value;
    }

    public final int getValue() {
        return value;
    }

    private static final Map<Integer, WizDNDMode> map = new HashMap<>();

    static {
        // Runs after both constants exist, because enum constants are initialized before the
        // static members declared after them.
        for (WizDNDMode daySleepType : WizDNDMode.values()) {
            map.put(daySleepType.value, daySleepType);
        }
    }

    /**
     * Codes other than 0 and 1 return null.
     */
    public static WizDNDMode fromValue(int value) {
        return map.get(value);
    }
}
