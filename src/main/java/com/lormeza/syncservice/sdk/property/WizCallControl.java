/*
 * Pairs refusing and accepting a call with codes 0 and 1, and converts both ways through getValue
 * and a static lookup table.
 */
package com.lormeza.syncservice.sdk.property;

import java.util.HashMap;
import java.util.Map;

public enum WizCallControl {
    WIZ_CALL_CONTROL_REFUSE(0),
    WIZ_CALL_CONTROL_ACCEPT(1),
    ;

    private final int value;

    WizCallControl(int value) {
        this.value = value;
    }

    public final int getValue() {
        return value;
    }

    private static final Map<Integer, WizCallControl> map = new HashMap<>();

    static {
        // Each constant's code has to stay distinct, since put keeps only the last constant stored
        // under a repeated key.
        for (WizCallControl item : WizCallControl.values()) {
            map.put(item.value, item);
        }
    }

    public static WizCallControl fromValue(int value) {
        return map.get(value);
    }
}
