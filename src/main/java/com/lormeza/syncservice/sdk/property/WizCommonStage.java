/*
 * Marks a start or stop stage with codes 0 and 1, and converts both ways through getValue and a
 * static lookup table.
 */
package com.lormeza.syncservice.sdk.property;

import java.util.HashMap;
import java.util.Map;

public enum WizCommonStage {
    WIZ_START(0),
    WIZ_STOP(1);

    private final int value;

    WizCommonStage(int value) {
        this.value = value;
    }

    public final int getValue() {
        return value;
    }

    private static final Map<Integer, WizCommonStage> map = new HashMap<>();

    static {
        for (WizCommonStage op : WizCommonStage.values()) {
            map.put(op.value, op);
        }
    }

    /**
     * Codes other than 0 and 1 return null.
     */
    public static WizCommonStage fromValue(int value) {
        return map.get(value);
    }
}
