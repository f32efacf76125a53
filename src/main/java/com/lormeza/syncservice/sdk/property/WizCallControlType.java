/*
 * Pairs rejecting and accepting a call with codes 0 and 1; getValue gives the code and fromValue
 * looks it up in a static table.
 */
package com.lormeza.syncservice.sdk.property;

import java.util.HashMap;
import java.util.Map;

public enum WizCallControlType {
    WIZ_CALL_CONTROL_REJECT(0),
    WIZ_CALL_CONTROL_ACCEPT(1),
    ;

    private final int value;

    WizCallControlType(int value) {
        this.value = value;
    }

    public final int getValue() {
        return value;
    }

    private static final Map<Integer, WizCallControlType> map = new HashMap<>();

    static {
        for (WizCallControlType item : WizCallControlType.values()) {
            map.put(item.value, item);
        }
    }

    /**
     * A code other than 0 or 1 has no entry, so the result is null.
     */
    public static WizCallControlType fromValue(int value) {
        return map.get(value);
    }
}
