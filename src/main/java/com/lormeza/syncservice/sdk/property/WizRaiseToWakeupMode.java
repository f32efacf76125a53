/*
 * Converts between the integer codes 0 and 1 for a raise-to-wake mode and enum constants, using a
 * code-keyed map that is filled once in the static block when the class loads.
 */
package com.lormeza.syncservice.sdk.property;

import java.util.HashMap;
import java.util.Map;

public enum WizRaiseToWakeupMode {
    WIZ_RAISE_TO_WAKEUP_MODE_ALL_DAY(0), WIZ_RAISE_TO_WAKEUP_MODE_CERTAIN_PERIOD(1);

    private final int value;

    WizRaiseToWakeupMode(int value) {
        this.value = value;
    }

    private static final Map<Integer, WizRaiseToWakeupMode> map = new HashMap<Integer, WizRaiseToWakeupMode>();

    static {
        for (WizRaiseToWakeupMode e : WizRaiseToWakeupMode.values()) {
            map.put(e.value, e);
        }
    }

    /**
     * Any code other than 0 or 1 returns null, so callers must check the result.
     */
    public static WizRaiseToWakeupMode fromValue(int value) {
        return map.get(value);
    }

    public final int getValue() {
        return value;
    }
}
