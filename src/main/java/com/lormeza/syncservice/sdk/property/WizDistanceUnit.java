/*
 * Pairs kilometer and mile distance units with codes 0 and 1, and converts both ways through
 * getValue and a static lookup table.
 */
package com.lormeza.syncservice.sdk.property;

import java.util.HashMap;
import java.util.Map;

public enum WizDistanceUnit {
    WIZ_KILOMETER(0),
    WIZ_MILE(1);

    private final int value;

    WizDistanceUnit(int value) {
        this.value = value;
    }

    public final int getValue() {
        return value;
    }

    private static final Map<Integer, WizDistanceUnit> map = new HashMap<>();

    static {
        for (WizDistanceUnit unit : WizDistanceUnit.values()) {
            map.put(unit.value, unit);
        }
    }

    /**
     * Codes other than 0 and 1 return null, so no unit is returned as a default.
     */
    public static WizDistanceUnit fromValue(int value) {
        return map.get(value);
    }
}
