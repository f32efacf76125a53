/*
 * Distinguishes a query from a set operation by codes 0 and 1, and converts both ways through
 * getValue and a static lookup table.
 */
package com.lormeza.syncservice.sdk.property;

import java.util.HashMap;
import java.util.Map;

public enum WizCommonOperate {
    WIZ_OPERATE_QUERY(0),
    WIZ_OPERATE_SET(1);

    private final int value;

    WizCommonOperate(int value) {
        this.value = value;
    }

    public final int getValue() {
        return value;
    }

    private static final Map<Integer, WizCommonOperate> map = new HashMap<>();

    static {
        for (WizCommonOperate operate : WizCommonOperate.values()) {
            map.put(operate.value, operate);
        }
    }

    /**
     * Any other code returns null, including 2, which only the extended operation enum defines.
     */
    public static WizCommonOperate fromValue(int value) {
        return map.get(value);
    }
}
