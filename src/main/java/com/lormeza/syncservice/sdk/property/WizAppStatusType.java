/*
 * Pairs the voice app off and on states with codes 0 and 1, and converts both ways through
 * getValue and a static lookup table.
 */
package com.lormeza.syncservice.sdk.property;

import java.util.HashMap;
import java.util.Map;

public enum WizAppStatusType {
    WIZ_VOICE_APP_STATUS_OFF(0),
    WIZ_VOICE_APP_STATUS_ON(1);

    private final int value;

    WizAppStatusType(int value) {
        this.value = value;
    }

    public final int getValue() {
        return value;
    }

    private static final Map<Integer, WizAppStatusType> map = new HashMap<>();

    static {
        for (WizAppStatusType type : WizAppStatusType.values()) {
            map.put(type.value, type);
        }
    }

    /**
     * Codes outside 0 and 1 return null, so callers need a null check before using the result.
     */
    public static WizAppStatusType fromValue(int value) {
        return map.get(value);
    }
}
