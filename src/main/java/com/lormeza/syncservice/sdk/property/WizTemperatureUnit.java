/*
 * Converts temperature unit codes, 0 for Celsius and 1 for Fahrenheit, to enum constants through a
 * code-keyed map filled once, and back via getValue.
 */
package com.lormeza.syncservice.sdk.property;

import java.util.HashMap;
import java.util.Map;

public enum WizTemperatureUnit {
    WIZ_CELSIUS(0), WIZ_FAHRENHEIT(1);

    private final int value;

    WizTemperatureUnit(int value) {
        this.value = value;
    }

    private static final Map<Integer, WizTemperatureUnit> map = new HashMap<Integer, WizTemperatureUnit>();

    static {
        for (WizTemperatureUnit e : WizTemperatureUnit.values()) {
            map.put(e.value, e);
        }
    }

    /**
     * Returns null for any other code.
     */
    public static WizTemperatureUnit fromValue(int value) {
        return map.get(value);
    }

    public final int getValue() {
        return value;
    }
}
