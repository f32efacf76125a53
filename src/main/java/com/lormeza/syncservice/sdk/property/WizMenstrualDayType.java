/*
 * Names ten menstrual day kinds with codes 0 to 9, including corrected and calculated variants,
 * and converts code to constant through a static table.
 */
package com.lormeza.syncservice.sdk.property;

import java.util.HashMap;
import java.util.Map;

public enum WizMenstrualDayType {
    WIZ_MENSTRUAL_NORMAL_DAY(0),
    WIZ_MENSTRUAL_START_DAY(1),
    WIZ_MENSTRUAL_DURING_DAY(2),
    WIZ_MENSTRUAL_END_DAY(3),
    WIZ_MENSTRUAL_EASY_PREGNANT_DAY(4),
    WIZ_MENSTRUAL_EASY_OVULATION_DAY(5),
    WIZ_MENSTRUAL_CORRECTED_START_DAY(6),
    WIZ_MENSTRUAL_CORRECTED_DURING_DAY(7),
    WIZ_MENSTRUAL_CALCULATED_END_DAY_FROM_CORRECTED_START_DAY(8),
    WIZ_MENSTRUAL_CORRECTED_END_DAY(9);

    private final int value;

    WizMenstrualDayType(int value) {
        this.value = value;
    }

    public final int getValue() {
        return value;
    }

    private static final Map<Integer, WizMenstrualDayType> map = new HashMap<>();

    static {
        // Runs once when the class initializes, after all ten constants exist, and stores each
        // constant under its code.
        for (WizMenstrualDayType daySleepType : WizMenstrualDayType.values()) {
            map.put(daySleepType.value, daySleepType);
        }
    }

    /**
     * Codes outside 0 to 9 return null, while fromValue(6) gives the corrected start day constant.
     */
    public static WizMenstrualDayType fromValue(int value) {
        return map.get(value);
    }
}
