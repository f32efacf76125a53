/*
 * Names three gender codes, 0 for SECRET, 1 for female and 2 for male, and converts code to
 * constant through a static table.
 */
package com.lormeza.syncservice.sdk.property;

import java.util.HashMap;
import java.util.Map;

public enum WizGender {
    SECRET(0),
    FEMALE(1),
    MALE(2);

    private final int value;

    WizGender(int value) {
        this.value = value;
    }

    public final int getValue() {
        return value;
    }

    private static final Map<Integer, WizGender> map = new HashMap<>();

    static {
        for (WizGender gender : WizGender.values()) {
            map.put(gender.value, gender);
        }
    }

    /**
     * Codes outside 0 to 2 return null, not SECRET.
     */
    public static WizGender fromValue(int value) {
        return map.get(value);
    }
}
