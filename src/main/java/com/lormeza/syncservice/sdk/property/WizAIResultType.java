/*
 * Pairs the two voice result outcomes with integer codes 0 and 1, and converts both ways through
 * getValue and a lookup in a static table.
 */
package com.lormeza.syncservice.sdk.property;

import java.util.HashMap;
import java.util.Map;

public enum WizAIResultType {
    WIZ_VOICE_RESULT_SUCCESS(0),
    WIZ_VOICE_RESULT_FAILED(1);

    private final int value;

    WizAIResultType(int value) {
        this.value = value;
    }

    public final int getValue() {
        return value;
    }

    /**
     * Declared before the static block so that it is already assigned when the loop fills it.
     */
    private static final Map<Integer, WizAIResultType> map = new HashMap<>();

    static {
        for (WizAIResultType type : WizAIResultType.values()) {
            map.put(type.value, type);
        }
    }

    /**
     * Any code other than 0 or 1 finds no key, so this returns null rather than throwing.
     */
    public static WizAIResultType fromValue(int value) {
        return map.get(value);
    }
}
